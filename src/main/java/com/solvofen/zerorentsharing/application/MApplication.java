/*
 * Keeps the running Application in a static field for code that has no Context, and reads the
 * login flag from the default shared preferences.
 */
package com.solvofen.zerorentsharing.application;

import android.app.Application;
import android.preference.PreferenceManager;

import com.solvofen.zerorentsharing.utils.ConstantUtils;

public class MApplication extends Application {

    private static MApplication instance;

    public static MApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
    }

    /**
     * The login state that the login screen stores under ConstantUtils.isLogin.
     */
    public boolean isLogin() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(ConstantUtils.isLogin, false);
    }
}
