/*
 * Reads and writes the single locally stored WalletInfo row through the default Realm.
 */
package app.module.data.manager;

import app.data.model.WalletInfo;
import io.realm.Realm;

/**
 * The wallet kept on the device (one WalletInfo row): read it, or save it after spending gold.
 */
public class WalletManager {

    /** The stored wallet, or an empty one (no gold) when none is stored. */
    public static WalletInfo getWalletInfo() {
        // Every call opens its own instance of the default Realm and closes it before returning.
        Realm realm = Realm.getDefaultInstance();
        WalletInfo stored = realm.where(WalletInfo.class).findFirst();
        // copyFromRealm detaches the row so the wallet stays readable after the Realm is closed
        // below; with no row stored, a new unmanaged WalletInfo is returned.
        WalletInfo wallet = stored == null ? new WalletInfo() : realm.copyFromRealm(stored);
        realm.close();
        return wallet;
    }

    public static void saveWalletInfo(final WalletInfo wallet) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Runs synchronously inside the transaction on the calling thread; the wallet
                // passed in stays unmanaged.
                realm.insertOrUpdate(wallet);
            }
        });
        realm.close();
    }
}
