package com.pingan.baselibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import lib.base.common.AppContextHolder;

/**
 * The app's key-value settings, kept in one SharedPreferences file.
 */
public class PropertiesUtil {
    public enum SpKey {
        USER_LOGIN_TOKEN, AGREE_AGREEMENT, LAST_COMBO_GIFT
    }

    private static final PropertiesUtil INSTANCE = new PropertiesUtil();

    public static PropertiesUtil getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return AppContextHolder.getContext().getSharedPreferences("properties", Context.MODE_PRIVATE);
    }

    public String getString(SpKey key, String def) {
        return sp().getString(key.name(), def);
    }

    public boolean getBoolean(SpKey key, boolean def) {
        return sp().getBoolean(key.name(), def);
    }

    public void setString(SpKey key, String value) {
        sp().edit().putString(key.name(), value).apply();
    }

    public void remove(SpKey key) {
        sp().edit().remove(key.name()).apply();
    }
}
