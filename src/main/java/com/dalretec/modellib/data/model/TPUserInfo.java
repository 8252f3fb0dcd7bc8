package com.dalretec.modellib.data.model;

/**
 * The base of the third-party account profiles (WeChat, QQ) that ThirdPartyLogin signs in with.
 * ThirdPartyLogin reads the fields of the subclass, so the base holds none.
 */
public class TPUserInfo {
}
