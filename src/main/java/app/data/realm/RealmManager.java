package app.data.realm;

import android.content.Context;

import app.profile.a0;
import app.profile.g3;
import app.profile.j3;
import app.profile.m3;
import app.profile.r3;
import app.profile.u3;

public class RealmManager {
    public static g3 realm;

    public static void init(Context context) {
        g3.b(context);
        // Each block upgrades one step and then advances oldVersion, so one call runs every later
        // block in turn. For example, a file at version 7 runs the blocks for 7, 8, 9, 10 and 11.
        // Blocks must stay in ascending order. An oldVersion below 2 matches no block, so nothing
        // is changed.
        m3 migration = new m3() {
            @Override
            public void a(a0 realm, long oldVersion, long newVersion) {
                u3 schema = realm.m();
                if (oldVersion == 2) {
                    r3 initConfigSchema = schema.c("InitConfig");
                    if (!initConfigSchema.h("is_open_club")) {
                        initConfigSchema.a("is_open_club", String.class);
                    }
                    r3 systemSettingsSchema = schema.c("SystemSettings");
                    if (!systemSettingsSchema.h("is_say_hello")) {
                        systemSettingsSchema.a("is_say_hello", String.class);
                    }
                    // Moves 2 on to 3 so that the next block also runs in this same call.
                    oldVersion++;
                }
                //增加好友打招呼字段
                if (oldVersion == 3 || oldVersion == 4) {
                    r3 friendSchema = schema.c("Friend");
                    if (!friendSchema.h("index_say_hello")) {
                        friendSchema.a("index_say_hello", String.class);
                    }
                    // Assigned rather than incremented, so that both 3 and 4 land on 5.
                    oldVersion = 5;
                }
                //增加个人是否支付字段
                if (oldVersion == 5) {
                    r3 userInfoSchema = schema.c("UserInfo");
                    if (!userInfoSchema.h("is_pay")) {
                        userInfoSchema.a("is_pay", String.class);
                    }

                    if (!userInfoSchema.h("index_say_hello")) {
                        userInfoSchema.a("index_say_hello", String.class);
                    }

                    if (!userInfoSchema.h("guardian_icon_url")) {
                        r3 iconInfoSchema = schema.c("UserInfo_Guardian_Icon");
                        userInfoSchema.b("guardian_icon_url", iconInfoSchema);
                    }
                    oldVersion++;
                }
                if (oldVersion == 6) {
                    r3 friendSchema = schema.c("Friend");
                    if (!friendSchema.h("nickname_color")) {
                        friendSchema.a("nickname_color", String.class);
                    }
                    // UserTag is created once here and attached to both Friend and UserInfo below.
                    // It must exist before either of them refers to it.
                    r3 userTagSchema = schema.b("UserTag");
                    userTagSchema.a("tag", String.class);
                    userTagSchema.a("bg_color", String.class);
                    friendSchema.a("user_tags", userTagSchema);

                    r3 userInfoSchema = schema.c("UserInfo");
                    if (!userInfoSchema.h("chat_rate_text")) {
                        userInfoSchema.a("chat_rate_text", String.class);
                    }
                    r3 iconInfoSchema = schema.c("IconInfo");
                    userInfoSchema.a("vip_tag", iconInfoSchema);
                    userInfoSchema.a("user_tags", userTagSchema);


                    // These three new types are built first because the InitConfig fields added
                    // below point to them.
                    r3 noticeSchema = schema.b("NoticeConfig");
                    noticeSchema.a("is_show", String.class);
                    noticeSchema.a("msg_one", String.class);
                    noticeSchema.a("msg_two", String.class);

                    r3 extensionInfoSchema = schema.b("InitConfig_ExtInfo");
                    extensionInfoSchema.a("notice_url", String.class);

                    r3 beautySchema = schema.b("InitConfig_Beauty");
                    beautySchema.a("tisdkkey", String.class);
                    beautySchema.a("defaultSe", String.class);

                    r3 initConfigSchema = schema.c("InitConfig");
                    initConfigSchema.b("sys_notice", noticeSchema);
                    initConfigSchema.b("ext_info", extensionInfoSchema);
                    initConfigSchema.b("beauty", beautySchema);
                    initConfigSchema.a("chat_btn", String.class);
                    initConfigSchema.a("chat_notice", String.class);
                    oldVersion++;
                }
                if (oldVersion == 7) {
                    r3 initConfigSchema = schema.c("InitConfig");
                    initConfigSchema.a("face_analyze", String.class);
                    oldVersion++;
                }
                if (oldVersion == 8) {
                    r3 initConfigSchema = schema.c("InitConfig");
                    initConfigSchema.a("hangup_not_income", String.class);
                    oldVersion++;
                }
                if (oldVersion == 9) {
                    r3 userDynamicSchema = schema.c("DynamicInfo");
                    userDynamicSchema.a("total", String.class);

                    r3 labelSchema = schema.c("LabelInfo");
                    labelSchema.a("copy", String.class);

                    r3 menuSchema = schema.c("MenuEntity");
                    menuSchema.a("id", String.class);
                    menuSchema.a("img_src", String.class);
                    menuSchema.a("img_link", String.class);
                    menuSchema.a("btn", String.class);

                    r3 guardstatSchema = schema.c("UserInfo_Guardstat");
                    guardstatSchema.a("follows", String.class);
                    guardstatSchema.a("funs", String.class);

                    // The tag type is created before UserVerifyEntity because that entity refers
                    // to it.
                    r3 userVerifyTagSchema = schema.b("UserVerifyTagEntity");
                    userVerifyTagSchema.a("url", String.class);
                    userVerifyTagSchema.a("desc", String.class);
                    userVerifyTagSchema.a("w", int.class);
                    userVerifyTagSchema.a("h", int.class);

                    r3 userVerifyEntitySchema = schema.b("UserVerifyEntity");
                    userVerifyEntitySchema.a("target", String.class);
                    userVerifyEntitySchema.a("tag", userVerifyTagSchema);

                    // LabelEntity is created before UserExtension, which uses it for both expects
                    // and hobby.
                    r3 LabelEntitySchema = schema.b("LabelEntity");
                    LabelEntitySchema.a("id", String.class);
                    LabelEntitySchema.a("name", String.class);

                    r3 userExtension = schema.b("UserExtension");
                    userExtension.a("height", String.class);
                    userExtension.a("weight", String.class);
                    userExtension.a("profession", String.class);
                    userExtension.a("expects", LabelEntitySchema);
                    userExtension.a("hobby", LabelEntitySchema);

                    r3 userInfo = schema.c("UserInfo");
                    userInfo.b("extension", userExtension);
                    userInfo.b("userVerifyEntity", userVerifyEntitySchema);
                    userInfo.a("constellation", String.class);
                    userInfo.a("online", int.class);

                    r3 friendSchema = schema.c("Friend");
                    friendSchema.a("update_time", String.class);
                    friendSchema.a("extend_attr", String.class);

                    r3 tabSchema = schema.c("InitConfig_Tab");
                    tabSchema.a("style", String.class);

                    oldVersion++;
                }
                if (oldVersion == 10) {
                    r3 userInfoSchema = schema.c("UserInfo");
                    userInfoSchema.a("we_chat_status", String.class);
                    oldVersion++;
                }
                // This is the last step, so oldVersion is not advanced. A new step after it needs
                // an increment added here first.
                if (oldVersion == 11) {
                    r3 userInfoSchema = schema.c("UserInfo");
                    userInfoSchema.a("we_chat", String.class);
                }
            }
        };

        // Keep 12 in step with the migration above, whose last block handles 11. The persistent
        // data lives under the name rabbit.realm, separate from the in-memory instance below.
        j3 configuration = new j3.a_2().b("rabbit.realm")
                .a(12)
                .a(migration).a();
        g3.g(configuration);
    }

    // Lazily created in-memory realm
    public static g3 getRealm() {
        // An instance is created only while the field is null. After that, every call returns the
        // same one.
        if (realm == null)
            realm = g3.d(new j3.a_2().b("inMem.realm").d().a());
        return realm;
    }
}
