package com.dalretec.modellib.data.model;

/**
 * The reply of UserApi.getSupeiIndexText (supei/supei_index_text). No caller reads a member of it
 * yet.
 */
public class FastTextBean {
}
