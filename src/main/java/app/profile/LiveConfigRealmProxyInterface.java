/*
 * Declares the accessor pair of every stored LiveConfig field: several mode and display values,
 * two ints, and two linked objects.
 */
package app.profile;

import app.data.model.ShotConfig;
import app.data.model.VideoInfo;

/**
 * The accessors of LiveConfig (its Realm proxy interface).
 */
public interface LiveConfigRealmProxyInterface {
    /**
     * liveMode is a String, while liveModeLower further down links a VideoInfo row.
     */
    String realmGet$liveMode();
    void realmSet$liveMode(String liveMode);
    String realmGet$superiShow();
    void realmSet$superiShow(String superiShow);
    String realmGet$superiFreePop();
    void realmSet$superiFreePop(String superiFreePop);
    /**
     * liveShow and limited are ints; the other scalar fields are Strings.
     */
    int realmGet$liveShow();
    void realmSet$liveShow(int liveShow);
    int realmGet$limited();
    void realmSet$limited(int limited);
    String realmGet$qq();
    void realmSet$qq(String qq);
    /**
     * pron holds a ShotConfig; its setter names the parameter shotConfig.
     */
    ShotConfig realmGet$pron();
    void realmSet$pron(ShotConfig shotConfig);
    /**
     * The setter takes a VideoInfo, matching the getter below.
     */
    void realmSet$liveModeLower(VideoInfo videoInfo);
    VideoInfo realmGet$liveModeLower();
}
