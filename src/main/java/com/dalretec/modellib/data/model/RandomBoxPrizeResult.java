package com.dalretec.modellib.data.model;

/**
 * The reply of UserApi.openRandomBox (box/openBoxApi). No caller reads a member of it yet.
 */
public class RandomBoxPrizeResult {
}
