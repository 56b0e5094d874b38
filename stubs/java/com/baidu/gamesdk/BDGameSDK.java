/*
 * Stand-in for the Baidu game SDK (sign-in and billing), which is not rebuilt here. It answers at
 * once, on the caller's thread:
 * - init: 0 when the setting has an app id above 0 and a key, else -1;
 * - login: loginResultCode (0, signed in, by default), with a uid and token made here;
 * - pay: payResultCode, which is -31 (not paid) unless a test sets it.
 * The listeners it is handed, and the float view and announcement requests, are kept here for
 * tests to fire and read.
 */
package com.baidu.gamesdk;

import android.app.Activity;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {

    public static int loginResultCode = 0;
    public static int payResultCode = -31;

    public static IResponse<Void> initListener = null;
    public static IResponse<Void> changeAccountListener = null;
    public static IResponse<Void> sessionInvalidListener = null;
    public static boolean floatViewShown = false;
    public static int announcementRequests = 0;

    private static String uid = null;
    private static String token = null;

    public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> listener) {
        initListener = listener;
        boolean valid = setting.appId > 0 && setting.appKey != null && !setting.appKey.isEmpty();
        listener.onResponse(valid ? 0 : -1, valid ? "init success" : "init failed", null);
    }

    public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
        changeAccountListener = listener;
    }

    public static void setSessionInvalidListener(IResponse<Void> listener) {
        sessionInvalidListener = listener;
    }

    /**
     * Signs in at once with no screen, unlike the real SDK, whose login shows its own sign-in UI.
     */
    public static void login(IResponse<Void> listener) {
        if (loginResultCode == 0) {
            uid = UUID.randomUUID().toString();
            token = UUID.randomUUID().toString();
        }
        listener.onResponse(loginResultCode, "login", null);
    }

    public static boolean isLogined() {
        return uid != null;
    }

    public static String getLoginUid() {
        return uid;
    }

    public static String getLoginAccessToken() {
        return token;
    }

    public static void logout() {
        uid = null;
        token = null;
    }

    /**
     * Answers with payResultCode and shows no checkout, unlike the real SDK's payment screen.
     */
    public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> listener) {
        listener.onResponse(payResultCode, "pay", order);
    }

    public static void showFloatView(Activity activity) {
        floatViewShown = true;
    }

    public static void closeFloatView(Activity activity) {
        floatViewShown = false;
    }

    public static void getAnnouncementInfo(Activity activity) {
        announcementRequests++;
    }

    public static void destroy() {
    }
}
