package com.dalretec.modellib.data.model.gift;

/**
 * The extra gift attached to a gift message ("reward"). No caller reads a member of it yet.
 */
public class GiftReward {
}
