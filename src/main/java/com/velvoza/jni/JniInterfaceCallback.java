/*
 * Declares operations an implementing class performs on request: device and locale queries,
 * display size, a positioned web view, URLs, mail and share, remote and local push, fast-IP
 * lookup, analytics events, and per-vendor login, purchase and UI calls grouped by section
 * comments. Most are void, so any outcome has no return path here. JniInterfaceApi declares
 * matching success and failure methods for several of them, such as qihooLoginSuccess for
 * qihooLogin. A few return a value directly, such as the General getters, the Baidu calls, the
 * Google help calls and the advertising queries.
 */
package com.velvoza.jni;

import java.util.ArrayList;

public interface JniInterfaceCallback {

    /*General*/
    String getAppVer();
    String getAndroidVer();
    String getLanguage();
    String getCountry();
    String getTimeZone();
    String getTimeZoneID();
    String getModel();
    String getChannel();
    String getSource();
    String getUUID();
    /**
     * Display width and height come back as ints, separate from the winWidth and winHeight passed
     * to showWebView.
     */
    int getDisplayWidth();
    int getDisplayHeight();
    /**
     * Position and size are plain ints, in the game window of winWidth by winHeight.
     */
    void showWebView(String url, int x, int y, int width, int height, int winWidth, int winHeight);
    void refreshWebView();
    void hideWebView();
    void openUrl(String url);
    void restart();
    void gotoReview();
    void exitApp();
    void sendMail(String recipientMail, String mailSubject, String mailText);
    void share(String title, String subject, String text);
    void startPush();
    void stopPush();
    /**
     * alertSecond and interval are ints. AlarmReceiver acts only on an ID above 0 together with a
     * MESSAGE, and treats ID 9000 as a relaunch.
     */
    void startLocalPush(int alertSecond, String alertBody, int id, int interval);
    void stopLocalPush(int id);
    /**
     * Returns nothing; JniInterfaceApi declares getIpByDomainSuccess, carrying one address String,
     * and getIpByDomainFailed, carrying none.
     */
    void getIpByDomain(String domain);
    void showOfferwall();
    void setOfferWallUserId(String userId);

    /*Cmcc*/
    void cmccPurchase(String paycode, int action, String keys);

    /*Cycle*/
    void cyPurchase(String id, String name, String desc, String code, double price, String currency);

    /*Facebook*/
    void facebookConnect();
    String facebookGetGraphRequestIDForSendingUser();
    void facebookFeed(String toName, String caption, String desc, String link, String urlPhoto);
    void facebookInvite(String invitedUserIDs);

    /*GooglePlus*/
    void googleplusConnect();
    void googleplusSignOut();

    /*Umeng*/
    void customPurchase(String id, String name, String count, String price);
    void setUserId(String key, String value);
    void sendStarEvent(int level, int count);
    void sendLevelEvent(int level, int score);
    void sendRegistEvent();
    void sendLoginEvent();
    void sendPurchaseEvent(String goodsId, String goodsName, String itemNumber, String price);
    void sendScreenViewEvent(String id);
    void event1(String label, String extra);
    void event2(String label);

    /*Baidu*/
    boolean bdInit(String appId, String sid);
    boolean bdLogin();
    /**
     * Money is a String here, whereas BDSDK.pay takes a long total that must be above zero, so a
     * caller has to convert it.
     */
    boolean bdPurchase(String money, String did, String subject, String extra);

    /*Tapjoy*/
    void initTapjoy(String appId, String key);
    /**
     * Takes a list of candidate addresses plus the domain, while JniInterfaceApi.setFastIp takes a
     * single address String.
     */
    void getFastIp(ArrayList<String> ipList, String domain);

    /*Alipay*/
    void alipayPurchase(String did, String subject, String body, String price);

    /*Qihoo*/
    void qihooLogin();
    /**
     * Takes eleven Strings by position, so callers must keep the argument order exactly as
     * declared.
     */
    void qihooPurchase(String url, String price, String item, String type, String exchange, String description, String jason, String uid, String username, String queryuid, String extdata);
    void qihooAntiAddictionQuery(String name);
    void qihooRealNameRegister(String name);
    void qihooExit();

    /*Samsung*/
    void samsungPurchase(String itemId, String name);

    /*Weixin*/
    void weixinShareText(String msg);
    void weixinShareUrl(String name, String msg, String url);

    /*LJ*/
    void ljLogin();
    /**
     * Amount and price are ints here, unlike the String prices most other purchase calls take.
     */
    void ljPurchase(int amount, String cargoid, int price, String gamename, String gameext);
    void ljLogout();

    /*Uc*/
    void ucInit();
    void ucLogin();
    void ucPurchase(String cpId, String amount, String did, String name);
    void ucShowFloatButton();
    void ucDismissFloatButton();
    void ucExit();
    /**
     * The game zone id is an int, while its name and the role fields are Strings.
     */
    void ucSubmitExtendData(String roleId, String roleLevel, String roleName, int gameZoneId, String gameZoneName);

    /*Huawei*/
    void huaweiLogin();
    void huaweiPurchase(String applicationId, String cpId, String appName, String did, String amount);

    /*Google*/
    void googleUpdateTitle(int count);
    boolean getConnectState();
    boolean showFAQs();
    boolean showConversation();

    /*Paypal*/
    void paypalPurchase(String url, String clientId, String productId);
    void paypalPurchaseResponse(String paymentId);

    /*Amazon*/
    void amazonPurchase(String productId);
    void amazonPurchaseResponse(String appUserId, String transId);

    /*GooglePlay*/
    void gpUpdateSkuDetails(String key);
    void gpPurchase(String productId);
    void gpPurchaseResponse(String expansionList, String productIdList);
    String getGoogleAdvertisingID();
    /**
     * Returns an int rather than a boolean, so the caller gets a numeric flag.
     */
    int isLimitGoogleAdTrackingEnabled();

    /*Oppo*/
    void oppoLogin();
    void oppoPurchase(String orderNumber, String productDesc, String productName, String price, String callbackUrl);
    void oppoShowSprite();
    void oppoDismissSprite();
}
