package com.dalretec.modellib.data.model;

/**
 * One user of NearbyApi.getLeaveRecommend (viewinfo/leave_app_recommend). No caller reads a member
 * of it yet.
 */
public class LeaveRecommendInfo {
}
