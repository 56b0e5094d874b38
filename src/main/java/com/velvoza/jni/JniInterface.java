/*
 * Declares the boundary between Java and the native game: no method here has a Java body, and each
 * is bound at run time to a function in the loaded library. Traffic runs both ways. Getters such
 * as cmccGetKey or ucGetGameId let Java read values the native side holds. The …Success, …Failed
 * and …Cancel methods push the outcome of a login, purchase or other step into the game. All
 * callers share the one object from getInstance, and calling any of these before the library is
 * loaded throws UnsatisfiedLinkError.
 */
package com.velvoza.jni;

/**
 * The game layer's side of JniInterfaceApi: every call is a native method of the library "game",
 * which Lance loads. init hands the game the callback it calls back into Java through.
 */
public class JniInterface implements JniInterfaceApi {

    /**
     * Stays null until the first getInstance call, and nothing else assigns it.
     */
    private static JniInterface mInstance = null;

    /**
     * Creates the single instance lazily on the first call and returns that same object
     * afterwards; with the constructor private, this is the only way to get one.
     */
    public static JniInterface getInstance() {
        if (mInstance == null) {
            mInstance = new JniInterface();
        }
        return mInstance;
    }

    /**
     * Private so that no second instance can be made outside getInstance.
     */
    private JniInterface() {
    }

    /**
     * Returns nothing, unlike the other calls, so the native side has no way to report here
     * whether it kept the callback.
     */
    public native void init(JniInterfaceCallback callback);

    /*General*/
    @Override
    public native boolean setLanguage(String language);
    /**
     * Sends all four identity strings in one call; the Utility id getters return "" rather than
     * null when an id can't be read, so values taken from them are never null.
     */
    @Override
    public native boolean setDeviceInfo(String deviceId, String macAddress, String androidId, String key);
    /**
     * The failure report carries no detail; only the success form passes the resolved address, as
     * text.
     */
    @Override
    public native boolean getIpByDomainFailed();
    @Override
    public native boolean getIpByDomainSuccess(String ipAddress);
    @Override
    public native boolean setFastIp(String ipAddress);
    /**
     * Forwards the activity's window-focus change as a plain flag, true when focus is gained.
     */
    @Override
    public native boolean handleOnWindowFocusChanged(boolean hasFocus);

    /*Cmcc*/
    @Override
    public native String cmccGetKey();
    /**
     * String getters like this one carry values from the native side to Java, while the boolean
     * methods of each group report results the other way.
     */
    @Override
    public native String cmccGetId();
    @Override
    public native boolean cmccPurchaseFailed();
    /**
     * The price arrives here as a String together with a pay code, whereas cyPurchaseSuccess takes
     * a double price and a currency.
     */
    @Override
    public native boolean cmccPurchaseSuccess(String resultCode, String price, String payCode);

    /*Cycle*/
    @Override
    public native boolean cyPurchaseFailed();
    @Override
    public native boolean cyPurchaseSuccess(String orderId, String currency, double price);

    /*Qihoo*/
    @Override
    public native boolean qihooRealNameRegisterFinish();
    /**
     * resultCode is passed through as an int with no interpretation on the Java side.
     */
    @Override
    public native boolean qihooAntiAddictionIntentFinish(int resultCode);
    @Override
    public native boolean qihooLoginFailed();
    @Override
    public native boolean qihooLoginCancel();
    @Override
    public native boolean qihooLoginSuccess(String token);
    @Override
    public native boolean qihooPurchaseFailed();
    @Override
    public native boolean qihooPurchaseSuccess();
    @Override
    public native boolean qihooExit();

    /*Facebook*/
    @Override
    public native boolean facebookGetUserInfoResult(String userInfo);
    @Override
    public native boolean facebookFeedResult(int resultCode);
    /**
     * invitedUserIDs arrives as one string rather than an array, so any splitting is left to the
     * native side.
     */
    @Override
    public native boolean facebookInviteResult(int resultCode, String invitedUserIDs);

    /*GooglePlus*/
    @Override
    public native boolean googleplusGetUserInfoResult(String userInfo);

    /*Samsung*/
    @Override
    public native boolean samsungPurchaseFailed();
    @Override
    public native boolean samsungPurchaseSuccess(String tid);

    /*LJ*/
    @Override
    public native boolean ljLoginFailed();
    @Override
    public native boolean ljLoginSuccess(String userId, String nickname, String sessionId, String funcode);
    @Override
    public native boolean ljPurchaseFailed();
    @Override
    public native boolean ljPurchaseSuccess();
    @Override
    public native boolean ljLogoutSuccess();

    /*Baidu*/
    @Override
    public native boolean bdInitFailed();
    @Override
    public native boolean bdInitSuccess();
    @Override
    public native boolean bdLoginFailed();
    @Override
    public native boolean bdLoginSuccess(String uid, String token);
    @Override
    public native boolean bdPurchaseFailed();
    @Override
    public native boolean bdPurchaseSuccess();

    /*Uc*/
    @Override
    public native int ucGetGameId();
    /**
     * These int getters and ucGetNoticeUrl are not cached in Java, so every call crosses into
     * native code again.
     */
    @Override
    public native int ucGetCpId();
    @Override
    public native int ucGetServerId();
    @Override
    public native String ucGetNoticeUrl();
    @Override
    public native boolean ucInitSuccess();
    @Override
    public native boolean ucInitFailed();
    @Override
    public native boolean ucLoginSuccess(String sid);
    @Override
    public native boolean ucLoginFailed();
    @Override
    public native boolean ucLoginCancel();
    @Override
    public native boolean ucPurchaseSuccess(String orderId);
    @Override
    public native boolean ucPurchaseFailed();
    @Override
    public native boolean ucExit();

    /*Weixin*/
    @Override
    public native boolean weixinShareResult(int result);

    /*Huawei*/
    @Override
    public native String huaweiGetApplicationID();
    @Override
    public native String huaweiGetPrivateKey();
    @Override
    public native String huaweiGetCpId();
    @Override
    public native String huaweiGetUserID();
    @Override
    public native String huaweiGetUserName();
    @Override
    public native String huaweiNoticeUrl();
    /**
     * The key strings returned by these getters are held on the native side and fetched on each
     * call.
     */
    @Override
    public native String huaweiGetRsaPrivate();
    @Override
    public native String huaweiGetRsaPublic();
    @Override
    public native boolean huaweiLoginSuccess(String playerId, String playerLevel);
    @Override
    public native boolean huaweiLoginCancel();
    @Override
    public native boolean huaweiLoginFailed();
    @Override
    public native boolean huaweiPurchaseSuccess();
    @Override
    public native boolean huaweiPurchaseFailed();

    /*Paypal*/
    @Override
    public native String paypalGetClientId();
    @Override
    public native boolean paypalPurchaseSuccess(String paymentId);
    @Override
    public native boolean paypalPurchaseFailed();

    /*Amazon*/
    @Override
    public native boolean amazonPurchaseSuccess(String receiptId, String userId);
    @Override
    public native boolean amazonPurchaseFailed();

    /*Alipay*/
    @Override
    public native String alipayGetPartnerID();
    @Override
    public native String alipaySellerID();
    @Override
    public native String alipayGetPrivateKey();
    @Override
    public native String alipayGetPublicKey();
    @Override
    public native String alipayNoticeUrl();
    @Override
    public native boolean alipayPurchaseSuccess();
    @Override
    public native boolean alipayPurchaseFailed();

    /*GooglePlay*/
    @Override
    public native boolean gpUpdateSkuDetailsSuccess(String skuDetails);
    @Override
    public native boolean gpUpdateSkuDetailsFailed();
    /**
     * A successful purchase is reported with the order id and the purchase token as two separate
     * strings.
     */
    @Override
    public native boolean gpPurchaseSuccess(String orderId, String token);
    @Override
    public native boolean gpPurchaseFailed();
    @Override
    public native String gpGetKey();

    /*Oppo*/
    @Override
    public native String oppoGetAppKey();
    @Override
    public native String oppoGetAppSecret();
    @Override
    public native String oppoNoticeUrl();
    @Override
    public native boolean oppoLoginSuccess(String userId, String token);
    @Override
    public native boolean oppoLoginFailed();
    @Override
    public native boolean oppoLoginCancel();
    @Override
    public native boolean oppoPurchaseSuccess();
    @Override
    public native boolean oppoPurchaseFailed();

    /*OfferWall*/
    @Override
    public native boolean setOfferWallPoints(int points);
    /**
     * Offer-wall points and flag reach the game as plain ints, with no range check in Java.
     */
    @Override
    public native boolean setOfferWallFlag(int flag);
}
