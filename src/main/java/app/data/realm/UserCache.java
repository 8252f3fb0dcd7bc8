/*
 * Keeps the login user, profile and app configuration in memory, loading each lazily from the
 * default realm on the first get and writing through to it on save. Each getter stores a detached
 * copyFromRealm result, so the cached object outlives the short-lived realm instance it came from.
 * Save methods set the field and then replace the stored record inside a transaction, and clearAll
 * empties both the records and the fields. Friend records live in RealmManager's in-memory realm
 * instead, while FlowerPopInfo is read from the default realm on every call with no field cache.
 */
package app.data.realm;

import com.dalretec.modellib.data.model.FlowerPopInfo;

import app.data.model.AppConfig;
import app.data.model.LoginUser;
import app.data.model.UserInfo3;
import app.data.model.UserProfile2;

import io.realm.Realm;
import io.realm.RealmResults;

public class UserCache {
    /**
     * The field is public so that RealmManager.init can reset it to null.
     */
    public static UserCache instance;

    public static UserCache getInstance() {
        if (instance == null) {
            synchronized (UserCache.class) {
                // Checking again inside the lock keeps two threads that passed the outer check
                // from both constructing an instance.
                if (instance == null) {
                    instance = new UserCache();
                }
            }
        }
        return instance;
    }

    public LoginUser loginUser;
    public UserProfile2 userProfile;
    public AppConfig appConfig;

    public LoginUser getLoginUser() {
        // With no stored record, the field stays null, so each later call queries again; the copy
        // is detached, which keeps it usable after close.
        if (loginUser == null) {
            Realm realm = Realm.getDefaultInstance();
            LoginUser copy = realm.where(LoginUser.class).findFirst();
            if (copy != null)
                loginUser = realm.copyFromRealm(copy);
            realm.close();
        }
        return loginUser;
    }

    public UserProfile2 getUserProfile() {
        if (userProfile == null) {
            Realm realm = Realm.getDefaultInstance();
            UserProfile2 copy = realm.where(UserProfile2.class).findFirst();
            if (copy != null)
                userProfile = realm.copyFromRealm(copy);
            realm.close();
        }
        return userProfile;
    }


    /**
     * Only a vip of exactly 1 counts. The app configuration holds no VIP data, so this reads the
     * cached profile; a missing profile gives false.
     */
    public boolean isVip(){
        UserProfile2 profile = getUserProfile();
        return profile != null && profile.vip == 1;
    }

    public AppConfig getAppConfig() {
        if (appConfig == null) {
            Realm realm = Realm.getDefaultInstance();
            AppConfig copy = realm.where(AppConfig.class).findFirst();
            if (copy != null)
                appConfig = realm.copyFromRealm(copy);
            realm.close();
        }
        return appConfig;
    }

    public void saveLoginUser(LoginUser value) {
        // With a null value, the field is cleared but nothing is written. Otherwise, the field is
        // replaced inside the transaction by value.getCacheCopy(), while the original value is the
        // object inserted.
        loginUser = value;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (value == null) return;
                UserCache.this.loginUser = value.getCacheCopy();
                realm.insertOrUpdate(value);
            }
        });
        realm.close();
    }

    /**
     * The old profile record is removed before the new one is written. A null appConfig leaves the
     * cached configuration as it was.
     */
    public void saveUserProfileAndAppConfig(UserProfile2 value, AppConfig appConfig) {
        userProfile = value;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the first stored profile is deleted before insertOrUpdate, which keeps a
                // single record when one existed.
                UserProfile2 copy = realm.where(UserProfile2.class).findFirst();
                if (copy != null)
                    copy.delete();
                realm.insertOrUpdate(value);

                if (appConfig != null) {
                    // Stores the configuration inside the same callback as the profile, so both
                    // writes share it.
                    UserCache.this.storeAppConfig(appConfig);
                }
            }
        });
        realm.close();
    }


    public void saveAppConfig(AppConfig value) {
        // The cache holds the same object that buildIconMenu is called on, so the memory copy and
        // the stored record both reflect that call.
        appConfig = value;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                AppConfig copy = realm.where(AppConfig.class).findFirst();
                if (copy != null)
                    copy.delete();
                if (value != null) {
                    value.buildIconMenu();
                    realm.insertOrUpdate(value);
                }
            }
        });
        realm.close();
    }


    /**
     * Opens no transaction of its own. Its only caller is the callback in
     * saveUserProfileAndAppConfig.
     */
    private void storeAppConfig(AppConfig value) {
        appConfig = value;
        // On the same thread, getDefaultInstance returns a reference-counted handle to the realm
        // already in a transaction, so these writes join the caller's transaction, and close only
        // drops the count.
        Realm realm = Realm.getDefaultInstance();
        AppConfig copy = realm.where(AppConfig.class).findFirst();
        if (copy != null)
            copy.delete();
        // Any existing record is deleted even when value is null, which leaves none stored.
        if (value != null) {
            value.buildIconMenu();
            realm.insertOrUpdate(value);
        }
        realm.close();
    }


    public void clearAll() {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // FlowerPopInfo and the in-memory friend records are left untouched. The fields
                // are nulled inside the transaction, so later getters query again and find
                // nothing.
                realm.delete(LoginUser.class);
                realm.delete(UserProfile2.class);
                realm.delete(AppConfig.class);
                UserCache.this.loginUser = null;
                UserCache.this.userProfile = null;
                UserCache.this.appConfig = null;
            }
        });
        realm.close();
    }

    public void saveFlowerPopInfo(FlowerPopInfo flowerPopInfo) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                FlowerPopInfo copy = realm.where(FlowerPopInfo.class).findFirst();
                // Whichever branch runs, exactly one FlowerPopInfo record remains afterwards: the
                // existing one is deleted, then any others, before the new one is written.
                if (copy != null) {
                    copy.delete();
                    realm.delete(FlowerPopInfo.class);
                    realm.insertOrUpdate(flowerPopInfo);
                } else {
                    realm.insert(flowerPopInfo);
                }
            }
        });
        realm.close();
    }

    /**
     * Each call queries again and returns a detached copy, or null when nothing is stored.
     */
    public FlowerPopInfo getFlowerPopInfo() {
        Realm realm = Realm.getDefaultInstance();
        FlowerPopInfo copy = realm.where(FlowerPopInfo.class).findFirst();
        if (copy != null)
            copy = realm.copyFromRealm(copy);
        realm.close();
        return copy;
    }

    public UserInfo3 findFriend(String userid) {
        // The lookup runs against the in-memory realm by userId, and only the first match is
        // copied out; it returns null when there is none.
        RealmResults<UserInfo3> userInfos = RealmManager.getRealm().where(UserInfo3.class).equalTo("userId", userid).findAll();
        UserInfo3 copy = null;
        if (!userInfos.isEmpty()) {
            copy = userInfos.first();
        }
        if (copy != null) {
            copy = RealmManager.getRealm().copyFromRealm(copy);
        }
        return copy;
    }

    public void deleteFriendsByUserId(String userid) {
        // Every record with that userId is removed, and the shared in-memory instance is
        // deliberately left open.
        RealmManager.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<UserInfo3> userInfos = realm.where(UserInfo3.class).equalTo("userId", userid).findAll();
                if (!userInfos.isEmpty()) {
                    for (UserInfo3 userInfo : userInfos) {
                        userInfo.delete();
                    }
                }
            }
        });
    }
}
