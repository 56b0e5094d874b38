/*
 * Declares calls, grouped by the platform or service named in each section comment, that report
 * outcomes such as init, login, purchase, share and exit results. It also declares calls that read
 * per-service settings like keys, ids and notice URLs. Every method is either a getter returning a
 * String or int, or a call returning boolean. Nothing here fixes how an implementation uses the
 * values or what its boolean result means.
 */
package com.velvoza.jni;

public interface JniInterfaceApi {

    /*General*/
    boolean setLanguage(String language);
    /**
     * Takes all four device strings in one call; Lance calls a method of this name on JniInterface
     * with the device id, MAC address and Android ID read through Utility.
     */
    boolean setDeviceInfo(String deviceId, String macAddress, String androidId, String key);
    boolean getIpByDomainFailed();
    /**
     * Pairs with getIpByDomainFailed above: success carries one resolved address as a String, and
     * failure carries nothing.
     */
    boolean getIpByDomainSuccess(String ipAddress);
    boolean setFastIp(String ipAddress);
    boolean handleOnWindowFocusChanged(boolean hasFocus);

    /*Cmcc*/
    String cmccGetKey();
    String cmccGetId();
    boolean cmccPurchaseFailed();
    /**
     * Price arrives as a String here, while cyPurchaseSuccess below takes it as a double together
     * with a currency.
     */
    boolean cmccPurchaseSuccess(String resultCode, String price, String payCode);

    /*Cycle*/
    boolean cyPurchaseFailed();
    boolean cyPurchaseSuccess(String orderId, String currency, double price);

    /*Qihoo*/
    boolean qihooRealNameRegisterFinish();
    /**
     * Takes the raw int result code instead of separate success and failure calls.
     */
    boolean qihooAntiAddictionIntentFinish(int resultCode);
    boolean qihooLoginFailed();
    boolean qihooLoginCancel();
    boolean qihooLoginSuccess(String token);
    boolean qihooPurchaseFailed();
    boolean qihooPurchaseSuccess();
    boolean qihooExit();

    /*Facebook*/
    boolean facebookGetUserInfoResult(String userInfo);
    boolean facebookFeedResult(int resultCode);
    /**
     * Invited user IDs travel as one String, not a list, just as facebookInvite in
     * JniInterfaceCallback takes them.
     */
    boolean facebookInviteResult(int resultCode, String invitedUserIDs);

    /*GooglePlus*/
    boolean googleplusGetUserInfoResult(String userInfo);

    /*Samsung*/
    boolean samsungPurchaseFailed();
    boolean samsungPurchaseSuccess(String tid);

    /*LJ*/
    boolean ljLoginFailed();
    boolean ljLoginSuccess(String userId, String nickname, String sessionId, String funcode);
    boolean ljPurchaseFailed();
    boolean ljPurchaseSuccess();
    boolean ljLogoutSuccess();

    /*Baidu*/
    boolean bdInitFailed();
    boolean bdInitSuccess();
    boolean bdLoginFailed();
    /**
     * Takes uid before token, the same order in which BDSDK.BDSDKCallback.onLoginSuccess hands
     * them over.
     */
    boolean bdLoginSuccess(String uid, String token);
    boolean bdPurchaseFailed();
    boolean bdPurchaseSuccess();

    /*Uc*/
    int ucGetGameId();
    int ucGetCpId();
    int ucGetServerId();
    String ucGetNoticeUrl();
    boolean ucInitSuccess();
    boolean ucInitFailed();
    boolean ucLoginSuccess(String sid);
    boolean ucLoginFailed();
    boolean ucLoginCancel();
    boolean ucPurchaseSuccess(String orderId);
    boolean ucPurchaseFailed();
    boolean ucExit();

    /*Weixin*/
    boolean weixinShareResult(int result);

    /*Huawei*/
    String huaweiGetApplicationID();
    String huaweiGetPrivateKey();
    String huaweiGetCpId();
    String huaweiGetUserID();
    String huaweiGetUserName();
    String huaweiNoticeUrl();
    String huaweiGetRsaPrivate();
    String huaweiGetRsaPublic();
    boolean huaweiLoginSuccess(String playerId, String playerLevel);
    boolean huaweiLoginCancel();
    boolean huaweiLoginFailed();
    boolean huaweiPurchaseSuccess();
    boolean huaweiPurchaseFailed();

    /*Paypal*/
    String paypalGetClientId();
    boolean paypalPurchaseSuccess(String paymentId);
    boolean paypalPurchaseFailed();

    /*Amazon*/
    boolean amazonPurchaseSuccess(String receiptId, String userId);
    boolean amazonPurchaseFailed();

    /*Alipay*/
    String alipayGetPartnerID();
    String alipaySellerID();
    String alipayGetPrivateKey();
    String alipayGetPublicKey();
    String alipayNoticeUrl();
    boolean alipayPurchaseSuccess();
    boolean alipayPurchaseFailed();

    /*GooglePlay*/
    boolean gpUpdateSkuDetailsSuccess(String skuDetails);
    boolean gpUpdateSkuDetailsFailed();
    /**
     * Success carries both an order id and a token, while sku details above arrive as one String.
     */
    boolean gpPurchaseSuccess(String orderId, String token);
    boolean gpPurchaseFailed();
    String gpGetKey();

    /*Oppo*/
    String oppoGetAppKey();
    String oppoGetAppSecret();
    String oppoNoticeUrl();
    boolean oppoLoginSuccess(String userId, String token);
    boolean oppoLoginFailed();
    boolean oppoLoginCancel();
    boolean oppoPurchaseSuccess();
    boolean oppoPurchaseFailed();

    /*OfferWall*/
    boolean setOfferWallPoints(int points);
    boolean setOfferWallFlag(int flag);
}
