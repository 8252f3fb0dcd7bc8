package com.dalretec.modellib.data.model;

/**
 * One call record of UserApi.getCallLog (user_call_log/get_call), listed by CallRecordFragment. No
 * caller reads a member of it yet.
 */
public class CallRecordEntity {
}
