/*
 * Application class that loads the native "game" library when the class initialises. On creation
 * it stores itself as the static context, initialises JniInterface with GameWindow's callback,
 * sets the language and pushes device identifiers. A failed library load is printed and rethrown,
 * so the app stops instead of running without native code.
 */
package com.velvoza.lance;

import android.content.Context;

import com.baidu.gamesdk.BDGameApplication;
import com.velvoza.jni.JniInterface;
import com.velvoza.log.LogOut;
import com.velvoza.utility.Utility;

/**
 * Lance entry point
 */
public class Lance extends BDGameApplication {

    static {
        try {
            System.loadLibrary("game");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            throw e;
        }
    }

    private static Context mContext = null;
    private final static String TAG = Lance.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        LogOut.debug(TAG, "onCreate() start");
        // Must be set before _initDeviceId, which reads the device, MAC and Android IDs through
        // this context.
        mContext = this;
        this._initJni();
        this._initLanguage();
        this._initDeviceId();
        LogOut.debug(TAG, "onCreate() end");
    }

    private void _initJni() {
        JniInterface.getInstance().init(GameWindow.mJniInterfaceCallback);
    }

    private void _initLanguage() {
        LogOut.debug(TAG, "_initLanguage() start");
        // The language is fixed to zh whatever the device locale is.
        String lan = "zh";
        JniInterface.getInstance().setLanguage(lan);
        LogOut.debug(TAG, "_initLanguage() end");
    }

    private void _initDeviceId() {
        LogOut.debug(TAG, "_initDeviceId() start");
        final String device = Utility.getDeviceId(Lance.mContext);
        final String mac = Utility.getMacAddr(Lance.mContext);
        final String androidId = Utility.getAndroidID(Lance.mContext);
        final String key = "";
        JniInterface.getInstance().setDeviceInfo(device, mac, androidId, key);
        LogOut.debug(TAG, "_initDeviceId() end");
    }
}
