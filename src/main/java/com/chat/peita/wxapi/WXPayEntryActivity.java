package com.chat.peita.wxapi;

/**
 * The pay screen where WeChat delivers pay results for this app: WeChat opens
 * {applicationId}.wxapi.WXPayEntryActivity, and this is the module's WXPayEntryActivity under that
 * name (start it with extra "product" or "payargs").
 */
public class WXPayEntryActivity extends com.dalretec.apppublicmodule.thirdparty.wx.WXPayEntryActivity {
}
