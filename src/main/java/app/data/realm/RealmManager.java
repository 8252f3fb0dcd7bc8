/*
 * Sets up Realm for the app. init registers the context, drops the UserCache singleton and
 * installs a default on-disk configuration at schema version 12. That configuration's migration
 * upgrades older files step by step. The migration moves a local counter upward from the file's
 * stored version, and each block adds what that version lacked, then advances the counter so that
 * the next block runs in the same pass. Separately, getRealm keeps one lazily opened in-memory
 * realm in a static field, which UserCache uses for friend lookups and deletions.
 */
package app.data.realm;

import android.content.Context;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmManager {
    public static Realm realm;

    public static void init(Context context) {
        Realm.init(context);
        // Nulling the singleton makes the next UserCache.getInstance build a fresh object, so its
        // lazily filled fields are read again through the configuration installed below.
        UserCache.instance = null;
        RealmMigration migration = new RealmMigration() {
            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                RealmSchema schema = realm.getSchema();
                // A stored version below 2 matches none of the blocks, so such a file gets no
                // changes from this method.
                if (oldVersion == 2) {
                    RealmObjectSchema initConfigSchema = schema.get("InitConfig");
                    // The hasField guards keep a rerun from failing, because Realm's addField
                    // throws when the field already exists.
                    if (!initConfigSchema.hasField("is_open_club")) {
                        initConfigSchema.addField("is_open_club", String.class);
                    }
                    RealmObjectSchema systemSettingsSchema = schema.get("SystemSettings");
                    if (!systemSettingsSchema.hasField("is_say_hello")) {
                        systemSettingsSchema.addField("is_say_hello", String.class);
                    }
                    // The counter is incremented rather than the method returning, so a version-2
                    // file falls through every later block: 2 to 3, then 5, 6, 7, and on up to 11.
                    oldVersion++;
                }
                //增加好友打招呼字段
                if (oldVersion == 3 || oldVersion == 4) {
                    RealmObjectSchema friendSchema = schema.get("Friend");
                    if (!friendSchema.hasField("index_say_hello")) {
                        friendSchema.addField("index_say_hello", String.class);
                    }
                    oldVersion = 5;
                }
                //增加个人是否支付字段
                if (oldVersion == 5) {
                    RealmObjectSchema userInfoSchema = schema.get("UserInfo");
                    if (!userInfoSchema.hasField("is_pay")) {
                        userInfoSchema.addField("is_pay", String.class);
                    }

                    if (!userInfoSchema.hasField("index_say_hello")) {
                        userInfoSchema.addField("index_say_hello", String.class);
                    }

                    if (!userInfoSchema.hasField("guardian_icon_url")) {
                        // The link targets UserInfo_Guardian_Icon through schema.get, so that
                        // class must already be in the file.
                        RealmObjectSchema iconInfoSchema = schema.get("UserInfo_Guardian_Icon");
                        userInfoSchema.addRealmObjectField("guardian_icon_url", iconInfoSchema);
                    }
                    oldVersion++;
                }
                if (oldVersion == 6) {
                    RealmObjectSchema friendSchema = schema.get("Friend");
                    if (!friendSchema.hasField("nickname_color")) {
                        friendSchema.addField("nickname_color", String.class);
                    }
                    // From this block on, additions carry no hasField guard, and schema.create
                    // also fails if the class exists, so these steps rely on the file truly being
                    // at the version being checked.
                    RealmObjectSchema userTagSchema = schema.create("UserTag");
                    userTagSchema.addField("tag", String.class);
                    userTagSchema.addField("bg_color", String.class);
                    // The single UserTag class created above is the element type of both
                    // Friend.user_tags and, further down, UserInfo.user_tags.
                    friendSchema.addRealmListField("user_tags", userTagSchema);

                    RealmObjectSchema userInfoSchema = schema.get("UserInfo");
                    if (!userInfoSchema.hasField("chat_rate_text")) {
                        userInfoSchema.addField("chat_rate_text", String.class);
                    }
                    RealmObjectSchema iconInfoSchema = schema.get("IconInfo");
                    // vip_tag links to the existing IconInfo class, while user_tags reuses the
                    // UserTag schema created earlier in this same block.
                    userInfoSchema.addRealmListField("vip_tag", iconInfoSchema);
                    userInfoSchema.addRealmListField("user_tags", userTagSchema);


                    RealmObjectSchema noticeSchema = schema.create("NoticeConfig");
                    noticeSchema.addField("is_show", String.class);
                    noticeSchema.addField("msg_one", String.class);
                    noticeSchema.addField("msg_two", String.class);

                    RealmObjectSchema extensionInfoSchema = schema.create("InitConfig_ExtInfo");
                    extensionInfoSchema.addField("notice_url", String.class);

                    RealmObjectSchema beautySchema = schema.create("InitConfig_Beauty");
                    beautySchema.addField("tisdkkey", String.class);
                    beautySchema.addField("defaultSe", String.class);

                    // InitConfig can only get its three object links after NoticeConfig,
                    // InitConfig_ExtInfo and InitConfig_Beauty have been created just above.
                    RealmObjectSchema initConfigSchema = schema.get("InitConfig");
                    initConfigSchema.addRealmObjectField("sys_notice", noticeSchema);
                    initConfigSchema.addRealmObjectField("ext_info", extensionInfoSchema);
                    initConfigSchema.addRealmObjectField("beauty", beautySchema);
                    initConfigSchema.addField("chat_btn", String.class);
                    initConfigSchema.addField("chat_notice", String.class);
                    oldVersion++;
                }
                if (oldVersion == 7) {
                    RealmObjectSchema initConfigSchema = schema.get("InitConfig");
                    initConfigSchema.addField("face_analyze", String.class);
                    oldVersion++;
                }
                if (oldVersion == 8) {
                    RealmObjectSchema initConfigSchema = schema.get("InitConfig");
                    initConfigSchema.addField("hangup_not_income", String.class);
                    oldVersion++;
                }
                if (oldVersion == 9) {
                    // Creation order matters in this block: UserVerifyTagEntity must exist before
                    // UserVerifyEntity lists it, and LabelEntity before UserExtension lists it
                    // twice.
                    RealmObjectSchema userDynamicSchema = schema.get("DynamicInfo");
                    userDynamicSchema.addField("total", String.class);

                    RealmObjectSchema labelSchema = schema.get("LabelInfo");
                    labelSchema.addField("copy", String.class);

                    RealmObjectSchema menuSchema = schema.get("MenuEntity");
                    menuSchema.addField("id", String.class);
                    menuSchema.addField("img_src", String.class);
                    menuSchema.addField("img_link", String.class);
                    menuSchema.addField("btn", String.class);

                    RealmObjectSchema guardstatSchema = schema.get("UserInfo_Guardstat");
                    guardstatSchema.addField("follows", String.class);
                    guardstatSchema.addField("funs", String.class);

                    RealmObjectSchema userVerifyTagSchema = schema.create("UserVerifyTagEntity");
                    userVerifyTagSchema.addField("url", String.class);
                    userVerifyTagSchema.addField("desc", String.class);
                    // The int.class fields are primitive and therefore required, unlike the String
                    // fields, which Realm makes nullable.
                    userVerifyTagSchema.addField("w", int.class);
                    userVerifyTagSchema.addField("h", int.class);

                    RealmObjectSchema userVerifyEntitySchema = schema.create("UserVerifyEntity");
                    userVerifyEntitySchema.addField("target", String.class);
                    userVerifyEntitySchema.addRealmListField("tag", userVerifyTagSchema);

                    RealmObjectSchema LabelEntitySchema = schema.create("LabelEntity");
                    LabelEntitySchema.addField("id", String.class);
                    LabelEntitySchema.addField("name", String.class);

                    RealmObjectSchema userExtension = schema.create("UserExtension");
                    userExtension.addField("height", String.class);
                    userExtension.addField("weight", String.class);
                    userExtension.addField("profession", String.class);
                    // expects and hobby are two separate lists that share the one LabelEntity
                    // class.
                    userExtension.addRealmListField("expects", LabelEntitySchema);
                    userExtension.addRealmListField("hobby", LabelEntitySchema);

                    // UserInfo links to UserExtension and UserVerifyEntity, so both must be
                    // created earlier in this block.
                    RealmObjectSchema userInfo = schema.get("UserInfo");
                    userInfo.addRealmObjectField("extension", userExtension);
                    userInfo.addRealmObjectField("userVerifyEntity", userVerifyEntitySchema);
                    userInfo.addField("constellation", String.class);
                    userInfo.addField("online", int.class);

                    RealmObjectSchema friendSchema = schema.get("Friend");
                    friendSchema.addField("update_time", String.class);
                    friendSchema.addField("extend_attr", String.class);

                    RealmObjectSchema tabSchema = schema.get("InitConfig_Tab");
                    tabSchema.addField("style", String.class);

                    oldVersion++;
                }
                if (oldVersion == 10) {
                    RealmObjectSchema userInfoSchema = schema.get("UserInfo");
                    userInfoSchema.addField("we_chat_status", String.class);
                    oldVersion++;
                }
                // No increment follows this block, because nothing after it reads the counter.
                if (oldVersion == 11) {
                    RealmObjectSchema userInfoSchema = schema.get("UserInfo");
                    userInfoSchema.addField("we_chat", String.class);
                }
            }
        };

        // Realm calls migrate only when an existing rabbit.realm file stores a version lower than
        // 12, passing 12 as newVersion; the step for version 11 brings the schema up to that
        // level.
        RealmConfiguration configuration = new RealmConfiguration.Builder().name("rabbit.realm")
                .schemaVersion(12)
                .migration(migration).build();
        // From here on, every Realm.getDefaultInstance call, including every one in UserCache,
        // opens rabbit.realm with this migration.
        Realm.setDefaultConfiguration(configuration);
    }

    // Lazily created in-memory realm
    public static Realm getRealm() {
        // This is an in-memory realm with no schema version or migration, so its data ends with
        // the process. The instance is cached and never closed, and Realm instances are confined
        // to the thread that opened them.
        if (realm == null)
            realm = Realm.getInstance(new RealmConfiguration.Builder().name("inMem.realm").inMemory().build());
        return realm;
    }
}
