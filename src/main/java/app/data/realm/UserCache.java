package app.data.realm;

import com.dalretec.modellib.data.model.FlowerPopInfo;

import app.data.model.AppConfig;
import app.data.model.LoginUser;
import app.data.model.UserInfo3;
import app.core.lib.data.model.UserProfile2;

import app.profile.g3;
import app.profile.t3;

/**
 * A process-wide holder that keeps one in-memory copy of each cached record. Each getter reads
 * storage only while its field is null.
 */
public class UserCache {
    public static UserCache instance;

    /**
     * Created at most once, under the class lock.
     */
    public static UserCache getInstance() {
        if (instance == null) {
            synchronized (UserCache.class) {
                if (instance == null) {
                    instance = new UserCache();
                }
            }
        }
        return instance;
    }

    public LoginUser initConfig;
    public UserProfile2 systemSettings;
    public AppConfig userInfo;

    public LoginUser getInitConfig() {
        // When storage holds no record, the field stays null and every call queries again. Once it
        // is set, later changes in storage are not seen until a save or clearAll replaces it.
        if (initConfig == null) {
            g3 realm = g3.y();
            LoginUser copy = realm.d(LoginUser.class).g();
            if (copy != null)
                initConfig = realm.a(copy);
            realm.close();
        }
        return initConfig;
    }

    public UserProfile2 getSystemSettings() {
        if (systemSettings == null) {
            g3 realm = g3.y();
            UserProfile2 copy = realm.d(UserProfile2.class).g();
            if (copy != null)
                systemSettings = realm.a(copy);
            realm.close();
        }
        return systemSettings;
    }


    /**
     * Only a status of exactly 1 counts. A missing user or missing VIP info gives false.
     */
    public boolean isVip(){
        if(userInfo == null){
            getUserInfo();
        }
        return userInfo != null && userInfo.getVipInfo()!=null && userInfo.getVipInfo().getStatus() == 1;
    }

    public AppConfig getUserInfo() {
        if (userInfo == null) {
            g3 realm = g3.y();
            AppConfig copy = realm.d(AppConfig.class).g();
            if (copy != null)
                userInfo = realm.a(copy);
            realm.close();
        }
        return userInfo;
    }

    public void saveInitConfig(LoginUser value) {
        // The field is first set to the value and then replaced by its cache copy inside the
        // callback. A null value leaves the field null and writes nothing.
        initConfig = value;
        g3 realm = g3.y();
        realm.b(new g3.f_2() {
            @Override
            public void a(g3 realm) {
                if (value == null) return;
                UserCache.this.initConfig = value.getCacheCopy();
                realm.e(value);
            }
        });
        realm.close();
    }

    /**
     * The old settings record is removed before the new one is written. A null userInfo leaves the
     * cached user as it was.
     */
    public void saveSystemSettingsAndUser(UserProfile2 value, AppConfig userInfo) {
        systemSettings = value;
        g3 realm = g3.y();
        realm.b(new g3.f_2() {
            @Override
            public void a(g3 realm) {
                UserProfile2 copy = realm.d(UserProfile2.class).g();
                if (copy != null)
                    copy.delete();
                realm.e(value);

                if (userInfo != null) {
                    // Stores the user inside the same callback as the settings, so both writes
                    // share it.
                    UserCache.this.storeUserInfo(userInfo);
                }
            }
        });
        realm.close();
    }


    public void saveUserInfo(AppConfig value) {
        userInfo = value;
        g3 realm = g3.y();
        realm.b(new g3.f_2() {
            @Override
            public void a(g3 realm) {
                AppConfig copy = realm.d(AppConfig.class).g();
                if (copy != null)
                    copy.delete();
                if (value != null) {
                    value.buildIconMenu();
                    realm.e(value);
                }
            }
        });
        realm.close();
    }


    /**
     * Opens no transaction of its own. Its only caller is the callback in
     * saveSystemSettingsAndUser.
     */
    private void storeUserInfo(AppConfig value) {
        userInfo = value;
        g3 realm = g3.y();
        AppConfig copy = realm.d(AppConfig.class).g();
        if (copy != null)
            copy.delete();
        // Any existing record is deleted even when value is null, which leaves no stored user.
        if (value != null) {
            value.buildIconMenu();
            realm.e(value);
        }
    }


    /**
     * Removes all three cached types and clears the fields, so the next get reads storage again.
     */
    public void clearAll() {
        final g3 realm = g3.y();
        realm.a(new g3.f_2() {
            @Override
            public void a(g3 realm) {
                realm.b(LoginUser.class);
                realm.b(UserProfile2.class);
                realm.b(AppConfig.class);
                UserCache.this.initConfig = null;
                UserCache.this.systemSettings = null;
                UserCache.this.userInfo = null;
            }
        });
        realm.close();
    }

    public void saveFlowerPopInfo(FlowerPopInfo flowerPopInfo) {
        g3 realm = g3.y();
        realm.a(new g3.f_2() {
            @Override
            public void a(g3 realm) {
                FlowerPopInfo copy = realm.d(FlowerPopInfo.class).g();
                // When a record already exists, it is deleted and the type is cleared before the
                // new value is written. Otherwise the value is written through a different call.
                if (copy != null) {
                    copy.delete();
                    realm.b(FlowerPopInfo.class);
                    realm.e(flowerPopInfo);
                } else {
                    realm.d(flowerPopInfo);
                }
            }
        });
        realm.close();
    }

    public FlowerPopInfo getFlowerPopInfo() {
        g3 realm = g3.y();
        FlowerPopInfo copy = realm.d(FlowerPopInfo.class).g();
        if (copy != null)
            copy = realm.a(copy);
        realm.close();
        return copy;
    }

    /**
     * Looks up the shared in-memory instance from RealmManager, not the one the other methods
     * open. It returns the first match, or null when there is none.
     */
    public UserInfo3 findFriend(String userid) {
        t3<UserInfo3> userInfos = RealmManager.getRealm().d(UserInfo3.class).d("userid", userid).e();
        UserInfo3 copy = null;
        if (!userInfos.isEmpty()) {
            copy = userInfos.a();
        }
        if (copy != null) {
            copy = RealmManager.getRealm().a(copy);
        }
        return copy;
    }

    /**
     * Removes every record with this userid, not only the first.
     */
    public void deleteFriendsByUserId(String userid) {
        RealmManager.getRealm().a(new g3.f_2() {
            @Override
            public void a(g3 realm) {
                t3<UserInfo3> userInfos = realm.d(UserInfo3.class).d("userid", userid).e();
                if (!userInfos.isEmpty()) {
                    for (UserInfo3 userInfo : userInfos) {
                        userInfo.delete();
                    }
                }
            }
        });
    }
}
