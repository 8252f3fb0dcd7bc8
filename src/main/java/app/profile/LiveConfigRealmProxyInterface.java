package app.profile;

import app.data.model.ShotConfig;
import app.data.model.VideoInfo;

/**
 * The accessors of LiveConfig (its Realm proxy interface).
 */
public interface LiveConfigRealmProxyInterface {
    String x1();
    void X0(String liveMode);
    String r2();
    void D0(String superiShow);
    String t5();
    void u1(String superiFreePop);
    int S2();
    void g0(int liveShow);
    int f3();
    void K(int limited);
    String e2();
    void B0(String qq);
    ShotConfig T1();
    void a(ShotConfig shotConfig);
    void a(VideoInfo videoInfo);
    VideoInfo K3();
}
