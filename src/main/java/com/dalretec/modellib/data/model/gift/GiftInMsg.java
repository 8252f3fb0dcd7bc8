package com.dalretec.modellib.data.model.gift;

/**
 * The gift carried by a gift message: the same object as a shop Gift.
 */
public class GiftInMsg extends Gift {
}
