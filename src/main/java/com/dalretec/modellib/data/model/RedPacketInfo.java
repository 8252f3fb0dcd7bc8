package com.dalretec.modellib.data.model;

/**
 * The reply of UserApi.putRedPackets (putpackets). No caller reads a member of it yet.
 */
public class RedPacketInfo {
}
