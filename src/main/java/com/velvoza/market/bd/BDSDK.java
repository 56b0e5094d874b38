/*
 * Wraps the Baidu game SDK behind a lazily created singleton. init builds the SDK settings, starts
 * SDK init and registers account-switch and session-expiry listeners, then creates the ad and
 * analytics pages. login and pay start SDK flows whose result codes the anonymous listeners turn
 * into BDSDKCallback calls. The callback stored by init is shared by every listener, so results
 * are dropped while it is null, and init has to run first for any callback to fire. The resume,
 * pause, stop and destory methods forward lifecycle events to the pages and the SDK.
 */
package com.velvoza.market.bd;

import android.app.Activity;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.velvoza.log.LogOut;

public class BDSDK {

    /**
     * Created on the first getInstance call and kept in this static field from then on; the
     * constructor only logs.
     */
    private static BDSDK mInstance = null;
    private final static String TAG = BDSDK.class.getName();

    /**
     * Set only by init and read by every listener; while it is null, each listener discards its
     * result.
     */
    private BDSDKCallback mCallback = null;
    /**
     * The ad and analytics pages exist only after init has run past every SDK call, and until then
     * the lifecycle methods skip them.
     */
    private ActivityAdPage mAdPage = null;
    private ActivityAnalytics mAnalyticsPage = null;

    public static BDSDK getInstance() {
        LogOut.debug(TAG, "getInstance() start");
        if (mInstance == null) {
            LogOut.debug(TAG, "getInstance() create instance");
            mInstance = new BDSDK();
        }
        LogOut.debug(TAG, "getInstance() end");
        return mInstance;
    }

    private BDSDK() {
        LogOut.debug(TAG, "BDSDK() start");
        LogOut.debug(TAG, "BDSDK() end");
    }

    /**
     * Returns true when the arguments pass and every setup step runs without throwing; whether the
     * SDK itself initialised arrives later through onInitSuccess or onInitFailed. A null activity
     * or key, or an appId of zero or below, returns false and leaves the stored callback as it
     * was.
     */
    public boolean init(Activity act, int appId, String appKey, boolean isDebug, int orientation, BDSDKCallback callback) {
        LogOut.debug(TAG, "init() start");
        boolean result = false;
        if (act != null && appId > 0 && appKey != null) {
            try {
                // Stored before any listener is registered, so a response delivered during setup
                // already finds it.
                this.mCallback = callback;

                // 设置开发参数
                BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();

                // 设置百度游戏的APP_ID
                mBDGameSDKSetting.setAppID(appId);

                // 设置百度游戏的APP_KEY
                mBDGameSDKSetting.setAppKey(appKey);

                if (isDebug) { // 测试环境
                    mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.DEBUG);
                } else { // 正式环境
                    mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
                }

                // Only 0 selects portrait; 1, -1 or any other value gives landscape.
                if (orientation == 0) { // 竖屏
                    mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);
                } else { // 横屏
                    mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
                }
                // 初始化百度游戏聚合SDK
                BDGameSDK.init(act, mBDGameSDKSetting, new IResponse<Void>() {
                    @Override
                    public void onResponse(int resultCode, String resultDesc, Void extraData) {
                        // Code 0 is the only success; every other code, for example -1, reports
                        // onInitFailed.
                        switch(resultCode) {
                            case 0:// 初始化成功
                                if (mCallback != null) {
                                    mCallback.onInitSuccess();
                                }
                                break;
                            default: // 初始化失败
                                if (mCallback != null) {
                                    mCallback.onInitFailed();
                                }
                                break;
                        }
                    }
                });

                BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
                    @Override
                    public void onResponse(int resultCode, String resultDesc, Void extraData) {
                        // On 0 the uid and token are read back from the SDK rather than taken from
                        // the response; -21 and -20 map to failed and cancel, and any other code
                        // produces no callback.
                        switch (resultCode) {
                            case 0:// 切换账号成功
                                if (mCallback != null) {
                                    String uid = BDGameSDK.getLoginUid();
                                    String token = BDGameSDK.getLoginAccessToken();
                                    mCallback.onSwitchUserSuccess(uid, token);
                                }
                                break;
                            case -21: // 切换账号失败
                                if (mCallback != null) {
                                    mCallback.onSwitchUserFailed();
                                }
                                break;
                            case -20: // 用户取消
                                if (mCallback != null) {
                                    mCallback.onSwitchUserCancel();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
                    @Override
                    public void onResponse(int resultCode, String resultDesc, Void extraData) {
                        // Only code 0 counts as an expired session, and other codes are ignored.
                        switch (resultCode) {
                            case 0: // session过期
                                if (mCallback != null) {
                                    mCallback.onSessionInvalid();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                // If an earlier step throws, these pages stay null and init returns false, but
                // listeners registered before the throw stay in place.
                mAdPage = new ActivityAdPage(act, mAdListener);
                mAnalyticsPage = new ActivityAnalytics(act);

                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        LogOut.debug(TAG, "init() end");
        return result;
    }

    /**
     * Because this is a field initialiser, the listener exists when init hands it to
     * ActivityAdPage; closing the ad page triggers no action.
     */
    private ActivityAdPage.Listener mAdListener = new ActivityAdPage.Listener() {
        @Override
        public void onClose() {
        }
    };

    /**
     * Returns true once the login request is handed to the SDK without throwing. The outcome comes
     * later through the callback, with -20 as cancel and any other non-zero code as failure.
     */
    public boolean login() {
        LogOut.debug(TAG, "login() start");
        boolean result = false;
        try {
            BDGameSDK.login(new IResponse<Void>() {
                @Override
                public void onResponse(int resultCode, String resultDesc, Void extraData) {
                    switch (resultCode) {
                        case 0:// 登陆成功
                            if (mCallback != null) {
                                // The token is read first but passed second, matching the
                                // uid-then-token order of onLoginSuccess.
                                String token = BDGameSDK.getLoginAccessToken();
                                String uid = BDGameSDK.getLoginUid();
                                mCallback.onLoginSuccess(uid, token);
                            }
                            break;
                        case -20: // 登陆的时候，用户取消
                            if (mCallback != null) {
                                mCallback.onLoginCancel();
                            }
                            break;
                        default: // 登陆失败
                            if (mCallback != null) {
                                mCallback.onLoginFailed();
                            }
                            break;
                    }
                }
            });

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogOut.debug(TAG, "login() end");
        return result;
    }

    public boolean isLogin() {
        LogOut.debug(TAG, "isLogin() start");
        LogOut.debug(TAG, "isLogin() end");
        return BDGameSDK.isLogined();
    }

    /**
     * Returns null when no user is logged in, so callers must check before using it.
     */
    public String getLoginUid() {
        LogOut.debug(TAG, "getLoginUid() start");
        String uid = null;
        if (isLogin()) {
            uid = BDGameSDK.getLoginUid();
        }
        LogOut.debug(TAG, "getLoginUid() end");
        return uid;
    }

    public void logout() {
        LogOut.debug(TAG, "logout() start");
        LogOut.debug(TAG, "logout() end");

        BDGameSDK.logout();
    }

    /**
     * Requires a price above zero and a non-null did; subject and extra are passed on even when
     * null. Per the comment below, the price is in fen, so 600 charges 6.00 yuan. Returns true
     * once the order is submitted, not when it is paid.
     */
    public boolean pay(long price, String did, String subject, String extra) {
        LogOut.debug(TAG, "pay() start");
        boolean result = false;
        if (price > 0 && did != null) {
            try {
                // 创建百度游戏支付接口参数
                PayOrderInfo payOrderInfo = new PayOrderInfo();

                // 设置百度游戏的商品订单号
                payOrderInfo.setCooperatorOrderSerial(did);

                // 设置百度游戏支付时显示的商品名称
                payOrderInfo.setProductName(subject);

                // 设置百度游戏支付的总价，单位为分
                payOrderInfo.setTotalPriceCent(price);

                payOrderInfo.setRatio(1);

                // 设置百度游戏支付时的商品的自定义发送内容
                payOrderInfo.setExtInfo(extra);

                BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {
                    @Override
                    public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
                        // Both -30 and -31 report onPayFailed, 0 reports onPaySuccess, and any
                        // other code produces no callback.
                        switch (resultCode) {
                            case 0:  // 支付成功
                                if (mCallback != null) {
                                    mCallback.onPaySuccess();
                                }
                                break;
                            case -30:
                                if (mCallback != null) {
                                    mCallback.onPayFailed();
                                }
                                break;
                            case -31:   // 支付的时候，支付失败
                                if (mCallback != null) {
                                    mCallback.onPayFailed();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogOut.debug(TAG, "pay(): params error!");
        }
        LogOut.debug(TAG, "pay() end");
        return result;
    }

    /**
     * The float view and announcement calls do nothing when the activity is null.
     */
    public void showFloatView(Activity act) {
        LogOut.debug(TAG, "showFloatView() start");
        if (act != null) {
            BDGameSDK.showFloatView(act);
        }
        LogOut.debug(TAG, "showFloatView() end");
    }

    public void closeFloatView(Activity act) {
        LogOut.debug(TAG, "closeFloatView() start");
        if (act != null) {
            BDGameSDK.closeFloatView(act);
        }
        LogOut.debug(TAG, "closeFloatView() end");
    }

    public void getAnnouncementInfo(Activity act) {
        LogOut.debug(TAG, "getAnnouncementInfo() start");
        if (act != null) {
            BDGameSDK.getAnnouncementInfo(act);
        }
        LogOut.debug(TAG, "getAnnouncementInfo() end");
    }

    /**
     * Tears down the ad page before destroying the SDK; the analytics page gets no destroy call.
     */
    public void destory() {
        LogOut.debug(TAG, "destory() start");
        if (mAdPage != null) {
            mAdPage.onDestroy();
        }
        BDGameSDK.destroy();
        LogOut.debug(TAG, "destory() end");
    }

    public void resume() {
        LogOut.debug(TAG, "resume() start");
        if (mAdPage != null) {
            mAdPage.onResume();
        }
        if (mAnalyticsPage != null) {
            mAnalyticsPage.onResume();
        }
        LogOut.debug(TAG, "resume() end");
    }

    public void pause() {
        LogOut.debug(TAG, "pause() start");
        if (mAdPage != null) {
            mAdPage.onPause();
        }
        if (mAnalyticsPage != null) {
            mAnalyticsPage.onPause();
        }
        LogOut.debug(TAG, "pause() end");
    }

    /**
     * Unlike pause and resume, stop forwards only to the ad page.
     */
    public void stop() {
        LogOut.debug(TAG, "stop() start");
        if (mAdPage != null) {
            mAdPage.onStop();
        }
        LogOut.debug(TAG, "stop() end");
    }

    /**
     * Implemented by the caller of init; its methods run from the SDK listeners above, and uid and
     * token always arrive in that order.
     */
    public interface BDSDKCallback {
        void onInitSuccess();
        void onInitFailed();
        void onLoginSuccess(String uid, String token);
        void onLoginFailed();
        void onLoginCancel();
        void onSwitchUserSuccess(String uid, String token);
        void onSwitchUserFailed();
        void onSwitchUserCancel();
        void onSessionInvalid();
        void onPaySuccess();
        void onPayFailed();
        void onPayCancel();
    }
}
