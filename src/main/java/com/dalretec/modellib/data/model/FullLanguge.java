package com.dalretec.modellib.data.model;

/**
 * One entry of the greeting list (UserApi.getSayHelloList). No caller reads a member of it yet.
 */
public class FullLanguge {
}
