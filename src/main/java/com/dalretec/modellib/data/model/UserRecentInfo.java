package com.dalretec.modellib.data.model;

/**
 * One user of UserApi.getQingmiList (qingmi). No caller reads a member of it yet.
 */
public class UserRecentInfo {
}
