/*
 * Hosts the cocos2d-x GL view and serves the native game through one static JniInterfaceCallback:
 * native code calls its methods, and results go back either as return values or as later calls on
 * JniInterface.getInstance(). All state lives in static fields: the current activity in mInstance,
 * the overlay WebView and its container, the fastest-IP probe counters, and two flags that gate
 * the BDSDK init report. onCreate must have run before any callback method, because nearly every
 * method dereferences mInstance. BDSDK is initialised in onCreate, and the lifecycle methods
 * forward pause, resume, stop and destroy to it.
 */
package com.velvoza.lance;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.velvoza.jni.JniInterface;
import com.velvoza.jni.JniInterfaceCallback;
import com.velvoza.lance.baidu.BuildConfig;
import com.velvoza.log.LogOut;
import com.velvoza.market.bd.BDSDK;
import com.velvoza.utility.Comment;
import com.velvoza.utility.HttpAsync;
import com.velvoza.utility.Utility;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Activity whose single instance is published through the static mInstance. The callback object
 * below is static, so it keeps working with whichever GameWindow last ran onCreate. Most of its
 * methods only log their start and end, and they return nothing or a fixed value.
 */
public class GameWindow extends Cocos2dxActivity {
	// 常量
	private final static int ONE_SECOND_MILLISECOND = 1000;
	// 通知间隔类型-无
	private final static int PUSH_INTERVAL_TYPE_NONE = 0;
	// 通知间隔类型-纪元
	private final static int PUSH_INTERVAL_TYPE_ERA = 1;
	// 通知间隔类型-年
	private final static int PUSH_INTERVAL_TYPE_YEAR = 2;
	// 通知间隔类型-月
	private final static int PUSH_INTERVAL_TYPE_MONTH = 3;
	// 通知间隔类型-日
	private final static int PUSH_INTERVAL_TYPE_DAY = 4;
	// 通知间隔类型-时
	private final static int PUSH_INTERVAL_TYPE_HOUR = 5;
	// 通知间隔类型-分
	private final static int PUSH_INTERVAL_TYPE_MINUTE = 6;
	// 通知间隔类型-秒
	private final static int PUSH_INTERVAL_TYPE_SECOND = 7;
	// 通知间隔类型-周
	private final static int PUSH_INTERVAL_TYPE_WEEK = 8;
	// 通知间隔类型-工作日
	private final static int PUSH_INTERVAL_TYPE_WEEKDAY = 9;

	// 实例
	static GameWindow mInstance = null;

	// 渠道
	private static String mChannel = "unknow";

	//窗口容器
	static LinearLayout mLayoutWebViewBase = null;
	// 网页视图
	static WebView mWebView = null;

	/**
	 * 回调
	 */
	public static JniInterfaceCallback mJniInterfaceCallback = new JniInterfaceCallback() {
		// Hands the URL to Utility.startBrowser with the current activity. A false result is only
		// logged, and nothing is reported back to native code.
		@Override
		public void openUrl(String value) {
			LogOut.debug(TAG, "mJniInterfaceCallback::openUrl() start");
			if (!Utility.startBrowser(mInstance, value)) {
				LogOut.error(TAG, "mJniInterfaceCallback::openUrl(): open url failed!");
			}
			LogOut.debug(TAG, "mJniInterfaceCallback::openUrl() end");
		}

		@Override
		public void gotoReview() {
			LogOut.debug(TAG, "mJniInterfaceCallback::gotoReview() start");
			// The package name passed here is the running app's own, so the review target always
			// matches the installed package.
			if (!Comment.startGooglePlayComment(mInstance, mInstance.getPackageName())) {
				LogOut.error(TAG, "mJniInterfaceCallback::gotoReview(): review failed!");
			}
			LogOut.debug(TAG, "mJniInterfaceCallback::gotoReview() end");
		}

		@Override
		public void exitApp() {
			LogOut.debug(TAG, "mJniInterfaceCallback::exitApp() start");
			// finish() is called before killing the process so the activity goes through its
			// normal close. killProcess on our own pid then ends every component of the app,
			// including any pending UI work.
			mInstance.finish();
			Process.killProcess(Process.myPid());
			LogOut.debug(TAG, "mJniInterfaceCallback::exitApp() end");
		}

		@Override
		public String getUUID() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getUUID() start");
			// A fresh random UUID is produced on every call and is not stored, so two calls never
			// return the same value from this method.
			String result =  UUID.randomUUID().toString();
			LogOut.debug(TAG, "mJniInterfaceCallback::getUUID() end");
			return result;
		}

		@Override
		public String getAndroidVer() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getAndroidVer() start");
			// The value is the user-visible release string of the OS, such as "13", and not the
			// numeric API level.
			String result = android.os.Build.VERSION.RELEASE;
			LogOut.debug(TAG, "mJniInterfaceCallback::getAndroidVer() end");
			return result;
		}

		// Returns the versionName of this package. It stays null if the package lookup throws, so
		// native callers must handle a null string.
		@Override
		public String getAppVer() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getAppVer() start");
			String version = null;
			try{
				//首先拿到包管理器,包管理器可以获取到项目中所有内容的相关信息
				PackageManager packageManager = mInstance.getPackageManager();
				PackageInfo packageInfo = packageManager.getPackageInfo(mInstance.getPackageName(), 0);
				//获取版本名
				version = packageInfo.versionName;

			}catch(Exception e){

				e.printStackTrace();
			}
			LogOut.debug(TAG, "mJniInterfaceCallback::getAppVer() end");
			return version;
		}

		// event1 and event2 take their arguments but only log, and no data goes anywhere.
		@Override
		public void event1(String value1, String value2) {
			LogOut.debug(TAG, "mJniInterfaceCallback::event1() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::event1() end");
		}

		@Override
		public void event2(String value) {
			LogOut.debug(TAG, "mJniInterfaceCallback::event2() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::event2() end");
		}

		// Places a WebView over the GL view at a rectangle given in the game's design resolution
		// (winWidth × winHeight). A null or empty url is only logged. The view work is posted to
		// the UI thread because this method can be entered from the native side.
		@Override
		public void showWebView(final String url, final int x, final int y, final int width, final int height,
								final int winWidth, final int winHeight) {
			LogOut.debug(TAG, "mJniInterfaceCallback::showWebView() start");
			if( url != null && url.length() > 0 ) {
				mInstance.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The container and WebView are built only when no container exists. A
						// second showWebView while one is shown reuses both, moves them to the new
						// rectangle and loads the new url.
						if( mLayoutWebViewBase == null ) {
							mLayoutWebViewBase = new LinearLayout(mInstance);
							ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
							// addContentView stacks the full-screen container on top of the
							// existing content, so the WebView draws above the GL surface.
							mInstance.addContentView(mLayoutWebViewBase, params);
							if (mWebView == null) {
								mWebView = new WebView(mInstance);
								mLayoutWebViewBase.addView(mWebView);
							}
						}
						// 数据	
						float fy = winHeight - y - height;
						// y is measured from the bottom of the design window, while Android
						// margins count from the top. fy flips the rectangle's top edge, for
						// example winHeight 640, y 50, height 100 gives fy 490.
						float fx = x;
						// 获取显示宽高
						int displayWidth = 0;
						int displayHeight = 0;
						// If the metrics lookup throws, both sizes stay 0, and every scale factor
						// below becomes 0.
						try {
							DisplayMetrics dm = new DisplayMetrics();
							mInstance.getWindowManager().getDefaultDisplay().getMetrics(dm);
							displayWidth = dm.widthPixels;
							displayHeight = dm.heightPixels;
						} catch (Exception e) {
							e.printStackTrace();
						}
						// 计算变化
						float tx = 0;
						float ty = 0;
						float scale = 1.0f;
						// This is an aspect-fit of the design window into the display. The smaller
						// ratio wins and the leftover space on the other axis is split evenly as a
						// border.
						float wx = (float)displayWidth / (float)winWidth;
						float wy = (float)displayHeight / (float)winHeight;
						// Example: display 1920×1080, design 960×640 gives wx 2 and wy 1.6875.
						// Height limits, so scale is 1.6875 and tx is (1920 − 1620)/2 = 150.
						if( wx > wy ) { //以高度为准
							scale = wy;
							tx = (displayWidth - winWidth*wy) / 2.0f;
							ty = 0;
						} else { //以宽度为准
							scale = wx;
							tx = 0;
							ty = (displayHeight - winHeight*wx) / 2.0f;
						}
						// 更改窗口属性
						fy *= scale;
						fx *= scale;
						// The cast holds because the WebView was added to a LinearLayout, which
						// gives its children LinearLayout.LayoutParams.
						LinearLayout.LayoutParams pp = (LinearLayout.LayoutParams)mWebView.getLayoutParams();
						pp.leftMargin = (int)(fx + tx);
						pp.topMargin = (int)(fy + ty);
						pp.width = (int)(width * scale);
						pp.height = (int)(height * scale);

						mWebView.setLayoutParams(pp);
						// The transparent background lets the game frame show through any
						// transparent areas of the page.
						mWebView.setBackgroundColor(Color.TRANSPARENT); //背景透明
						// 获取设置对象
						WebSettings settings = mWebView.getSettings();
						// 不使用缓存
						settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
						// 是否允许缓存
						settings.setAppCacheEnabled(false);
						// 支持js
						settings.setJavaScriptEnabled(true);
						settings.setJavaScriptCanOpenWindowsAutomatically(true);
						// 加载需要显示的网页
						mWebView.loadUrl(url);	
					}
				});
			} else {
				LogOut.error(TAG, "mJniInterfaceCallback::showWebView(): url is null!");
			}
			LogOut.debug(TAG, "mJniInterfaceCallback::showWebView() end");
		}

		@Override
		public void hideWebView() {
			LogOut.debug(TAG, "mJniInterfaceCallback::hideWebView() start");
			// Does nothing when no container exists. The container is taken off the window and the
			// WebView destroyed before the fields are cleared, and with both null the next
			// showWebView builds a fresh container and WebView.
			mInstance.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if( mLayoutWebViewBase != null ) {
						// 删除webview
						mLayoutWebViewBase.removeAllViews();
						((ViewGroup)mLayoutWebViewBase.getParent()).removeView(mLayoutWebViewBase);
						if (mWebView != null) {
							mWebView.stopLoading();
							mWebView.clearView();
							mWebView.destroy();
						}
						mWebView = null;
						mLayoutWebViewBase = null;
					}
				}
			});
			LogOut.debug(TAG, "mJniInterfaceCallback::hideWebView() end");
		}

		@Override
		public void refreshWebView() {
			LogOut.debug(TAG, "mJniInterfaceCallback::refreshWebView() start");
			// Runs on the UI thread. It does nothing when hideWebView has cleared mWebView or
			// showWebView was never called.
			mInstance.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if( mWebView !=null ) {
						mWebView.reload();
					}
				}
			});
			LogOut.debug(TAG, "mJniInterfaceCallback::refreshWebView() end");
		}

		// Reads the UMENG_CHANNEL meta-data entry on every call and does not use the cached
		// mChannel. A missing key gives "unknow". So does a missing meta-data bundle, whose
		// NullPointerException is caught by the general catch, and so does a failed package
		// lookup.
		@Override
		public String getChannel() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getChannel() start");
			String defaultChannel = "unknow";
			try {
				ApplicationInfo info = mInstance.getPackageManager().getApplicationInfo(mInstance.getPackageName(), PackageManager.GET_META_DATA);
				String channel = info.metaData.getString("UMENG_CHANNEL");
				if (channel == null) {  
					channel = defaultChannel;
				}
				defaultChannel = channel;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			LogOut.debug(TAG, "mJniInterfaceCallback::getChannel() end");
			return defaultChannel;
		}

		// Always reports "zh", whatever the device locale is, while getCountry below does follow
		// the default Locale.
		@Override
		public String getLanguage() {
			return "zh";
		}

		@Override
		public String getCountry() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getCountry() start");
			// The result is the country code of the default Locale, and it can be an empty string
			// when that locale has no country.
			String country = Locale.getDefault().getCountry();
			LogOut.debug(TAG, "mJniInterfaceCallback::getCountry() end");
			return country;
		}

		@Override
		public String getModel() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getModel() start");
			String model = Build.MODEL;
			LogOut.debug(TAG, "mJniInterfaceCallback::getModel() end");
			return model;
		}

		// Returns the default display size in pixels, or 0 if the lookup throws. showWebView uses
		// the same metrics to compute its scale.
		@Override
		public int getDisplayWidth() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getDisplayWidth() start");
			int width = 0;
			try {
				DisplayMetrics dm = new DisplayMetrics();
				mInstance.getWindowManager().getDefaultDisplay().getMetrics(dm);
				width = dm.widthPixels;
			} catch (Exception e) {
				e.printStackTrace();
			}
			LogOut.debug(TAG, "mJniInterfaceCallback::getDisplayWidth() end");
			return width;
		}

		@Override
		public int getDisplayHeight() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getDisplayHeight() start");
			int height = 0;
			try {
				DisplayMetrics dm = new DisplayMetrics();
				mInstance.getWindowManager().getDefaultDisplay().getMetrics(dm);
				height = dm.heightPixels;				
			} catch (Exception e) {
				e.printStackTrace();
			}
			LogOut.debug(TAG, "mJniInterfaceCallback::getDisplayHeight() end");
			return height;
		}

		// Online means the mobile network or Wi-Fi network reports connected. Each probe has its
		// own try, so a failure in one still lets the other decide. With no ConnectivityManager
		// the result is false.
		@Override
		public boolean getConnectState() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getConnectState() start");
			boolean result = false;
			boolean result1 = false;
			boolean result2 = false;
			//获取连接管理器  
			ConnectivityManager cm = (ConnectivityManager) mInstance.getSystemService(Context.CONNECTIVITY_SERVICE);
			if ( cm != null ) {
				try {
					NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					if (mobileInfo != null) {
						result1 = mobileInfo.isConnected();
					}
				} catch (Exception e) {
					result1 = false;
					e.printStackTrace();
				}
				try {
					NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					if (wifiInfo != null) {
						result2 = wifiInfo.isConnected();
					}
				} catch (Exception e) {
					result2 = false;
					e.printStackTrace();
				}
				// A non-short-circuit OR of two booleans already computed, giving true if either
				// network is connected.
				result = result1 | result2;
			}
			LogOut.debug(TAG, "mJniInterfaceCallback::getConnectState() end");
			return result;
		}

		@Override
		public void sendMail(String recipientMail, String mailSubject, String mailText) {
			LogOut.debug(TAG, "mJniInterfaceCallback::sendMail() start");
			// The single recipient is wrapped in a one-element array for Comment.sendMail. A
			// failure is only logged.
			if (!Comment.sendMail(mInstance, new String[]{recipientMail}, mailSubject, mailText)) {
				LogOut.error(TAG, "JniInterfaceCallback::sendMail(): sendmail failed!");
			}
			LogOut.debug(TAG, "mJniInterfaceCallback::sendMail() end");
		}

		// Schedules an alarm that fires alertSecond seconds from now and delivers id and alertBody
		// to AlarmReceiver. The interval code is turned into a repeat period in milliseconds by
		// the switch below.
		@Override
		public void startLocalPush(int alertSecond, String alertBody, int id, int interval) {
			LogOut.debug(TAG, "mJniInterfaceCallback::startLocalPush() start");
			int interValMillisSecond = 0;
			// 转换类型
			switch( interval ) {
			case PUSH_INTERVAL_TYPE_NONE: {
				interValMillisSecond = 0;
			}break;
			case PUSH_INTERVAL_TYPE_HOUR: {
				interValMillisSecond = ONE_SECOND_MILLISECOND * 60 * 60;
			}break;
			case PUSH_INTERVAL_TYPE_MINUTE: {
				interValMillisSecond = ONE_SECOND_MILLISECOND * 60;
			}break;
			case PUSH_INTERVAL_TYPE_SECOND: {
				interValMillisSecond = ONE_SECOND_MILLISECOND;
			}break;
			case PUSH_INTERVAL_TYPE_DAY: {
				interValMillisSecond = ONE_SECOND_MILLISECOND * 60 * 60 * 24;
			}break;
			case PUSH_INTERVAL_TYPE_WEEK: {
				interValMillisSecond = ONE_SECOND_MILLISECOND * 60 * 60 * 24 * 7;
			}break;
			// ERA, YEAR, MONTH, WEEKDAY and any unknown code land here and leave the period at 0,
			// the same value as NONE.
			default: {
			}break;
			}
			// 建立广播
			Intent intent = new Intent(mInstance, AlarmReceiver.class);
			// Action and request code are both id, so each id gets its own PendingIntent and
			// stopLocalPush can rebuild a matching one; extras take no part in that match.
			// FLAG_UPDATE_CURRENT puts this call's extras into an existing matching PendingIntent.
			intent.setAction(String.valueOf(id));
			intent.putExtra("ID", id);
			intent.putExtra("MESSAGE", alertBody); 
			PendingIntent pendingIntent = PendingIntent.getBroadcast(mInstance, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// 开启定时
			AlarmManager alarmManager = (AlarmManager)mInstance.getSystemService(Context.ALARM_SERVICE);
			// The delay is computed in long, so an alert more than about 24.8 days ahead does not
			// overflow int.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, 
					System.currentTimeMillis() + (long)alertSecond*ONE_SECOND_MILLISECOND,
					interValMillisSecond, 
					pendingIntent);
			LogOut.debug(TAG, "mJniInterfaceCallback::startLocalPush() end");
		}

		// Rebuilds an Intent with the same component and the same action String.valueOf(id), and
		// passes id as the request code. The PendingIntent therefore matches the one
		// startLocalPush registered for that id, and cancel removes that alarm only. Alarms for
		// other ids stay scheduled.
		@Override
		public void stopLocalPush(int id) {
			LogOut.debug(TAG, "mJniInterfaceCallback::stopLocalPush() start");
			AlarmManager alarmManager = (AlarmManager)mInstance.getSystemService(Context.ALARM_SERVICE);
			Intent intent = new Intent(mInstance,AlarmReceiver.class);
			intent.setAction(String.valueOf(id));
			PendingIntent pendingIntent = PendingIntent.getBroadcast(mInstance, id,intent,0);
			alarmManager.cancel(pendingIntent);
			LogOut.debug(TAG, "mJniInterfaceCallback::stopLocalPush() end");
		}

		// startPush and stopPush only log their entry and exit.
		@Override
		public void startPush() {
			LogOut.debug(TAG, "mJniInterfaceCallback::startPush() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::startPush() end");
		}

		@Override
		public void stopPush() {
			LogOut.debug(TAG, "mJniInterfaceCallback::stopPush() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::stopPush() end");
		}

		@Override
		public void restart() {
			LogOut.debug(TAG, "mJniInterfaceCallback::restart() start");
			// Uses the same Utility.restart call, with AlarmReceiver and 9000, that the BDSDK
			// switch-user and session-invalid callbacks in onCreate use.
			Utility.restart(mInstance, AlarmReceiver.class, 9000);
			LogOut.debug(TAG, "mJniInterfaceCallback::restart() end");
		}
		
		// From here down to the analytics hooks, the methods take their SDK arguments and only
		// log, except where a body is shown returning a value.
		@Override
		public void initTapjoy(String appid, String secretKey) {
			LogOut.debug(TAG, "mJniInterfaceCallback::initTapjoy() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::initTapjoy() end");
		}

		@Override
		public void showOfferwall() {
			LogOut.debug(TAG, "mJniInterfaceCallback::showOfferwall() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::showOfferwall() end");
		}

		@Override
		public void setOfferWallUserId(String uid) {
			LogOut.debug(TAG, "mJniInterfaceCallback::setOfferWallUserId() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::setOfferWallUserId() end");
		}

		@Override
		public void facebookFeed(String name, String caption, String description, String link, String picture) {
			LogOut.debug(TAG, "mJniInterfaceCallback::facebookFeed() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::facebookFeed() end");
		}

		@Override
		public void facebookInvite(String inviteTitle) {
			LogOut.debug(TAG, "mJniInterfaceCallback::facebookInvite() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::facebookInvite() end");
		}

		@Override
		public String facebookGetGraphRequestIDForSendingUser() {
			// Always returns null, so callers get no request id from this build.
			LogOut.debug(TAG, "mJniInterfaceCallback::facebookGetGraphRequestIDForSendingUser() start");
			String requestID = null;
			LogOut.debug(TAG, "mJniInterfaceCallback::facebookGetGraphRequestIDForSendingUser() end");
			return requestID;
		}

		@Override
		public void weixinShareUrl(String title, String description, String url) {
			LogOut.debug(TAG, "mJniInterfaceCallback::weixinShareUrl() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::weixinShareUrl() end");
		}

		@Override
		public void weixinShareText(String text) {
			LogOut.debug(TAG, "mJniInterfaceCallback::weixinShareText() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::weixinShareText() end");
		}

		@Override
		public void gpPurchase(String sku) {
			LogOut.debug(TAG, "mJniInterfaceCallback::gpPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::gpPurchase() end");
		}

		@Override
		public void alipayPurchase(String out_trade_no, String subject, String body, String price) {
			LogOut.debug(TAG, "mJniInterfaceCallback::alipayPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::alipayPurchase() end");
		}

		@Override
		public void samsungPurchase(String itemGroupId, String itemId) {
			LogOut.debug(TAG, "mJniInterfaceCallback::samsungPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::samsungPurchase() end");
		}

		@Override
		public void amazonPurchase(String sku) {
			LogOut.debug(TAG, "mJniInterfaceCallback::amazonPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::amazonPurchase() end");

		}

		@Override
		public void paypalPurchase(String money, String currency, String subject) {
			LogOut.debug(TAG, "mJniInterfaceCallback::paypalPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::paypalPurchase() end");
		}

		@Override
		public void cmccPurchase(String payCode, int payNum, String cpTransNum) {
			LogOut.debug(TAG, "mJniInterfaceCallback::cmccPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::cmccPurchase() end");
		}

		@Override
		public void customPurchase(String sku, String money, String currency, String subject) {
			LogOut.debug(TAG, "mJniInterfaceCallback::customPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::customPurchase() end");
		}

		@Override
		public void huaweiLogin() {
			LogOut.debug(TAG, "mJniInterfaceCallback::huaweiLogin() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::huaweiLogin() end");
		}

		@Override
		public void huaweiPurchase(String productId, String productName, String price, String productDesc, String extReserved) {
			LogOut.debug(TAG, "mJniInterfaceCallback::huaweiPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::huaweiPurchase() end");
		}

		@Override
		public void oppoLogin() {
			LogOut.debug(TAG, "mJniInterfaceCallback::oppoLogin() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::oppoLogin() end");
		}

		@Override
		public void oppoPurchase(String fee, String goodsName, String goodsDesc, String orderTitle, String callbackUrl) {
			LogOut.debug(TAG, "mJniInterfaceCallback::oppoPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::oppoPurchase() end");
		}

		@Override
		public void oppoShowSprite() {
			LogOut.debug(TAG, "mJniInterfaceCallback::oppoShowSprite() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::oppoShowSprite() end");
		}

		@Override
		public void oppoDismissSprite() {
			LogOut.debug(TAG, "mJniInterfaceCallback::oppoDismissSprite() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::oppoDismissSprite() end");
		}

		@Override
		public void ucInit() {
			LogOut.debug(TAG, "mJniInterfaceCallback::ucInit() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::ucInit() end");
		}

		@Override
		public void ucLogin() {
			LogOut.debug(TAG, "mJniInterfaceCallback::ucLogin() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::ucLogin() end");
		}

		@Override
		public void ucPurchase(String amount, String callbackInfo, String cpOrderId, String productName) {
			LogOut.debug(TAG, "mJniInterfaceCallback::ucPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::ucPurchase() end");
		}

		@Override
		public void ucShowFloatButton() {
			LogOut.debug(TAG, "mJniInterfaceCallback::ucShowFloatButton() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::ucShowFloatButton() end");
		}

		@Override
		public void ucDismissFloatButton() {
			LogOut.debug(TAG, "mJniInterfaceCallback::ucDismissFloatButton() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::ucDismissFloatButton() end");
		}

		@Override
		public void ucSubmitExtendData(String roleId, String roleName, String gradeName, int gradeId, String zoneName) {
			LogOut.debug(TAG, "mJniInterfaceCallback::ucSubmitExtendData() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::ucSubmitExtendData() end");
		}

		@Override
		public void ucExit() {
			LogOut.debug(TAG, "mJniInterfaceCallback::ucExit() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::ucExit() end");
		}

		@Override
		public void qihooLogin() {
			LogOut.debug(TAG, "mJniInterfaceCallback::qihooLogin() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::qihooLogin() end");
		}

		@Override
		public void qihooPurchase(String exchangeRate, String productId, String productName, String moneyAmount, String notifyUri,
								  String appExt1, String appExt2, String appOrderId, String appUserName, String appUserId,
								  String qihooUserId) {
			LogOut.debug(TAG, "mJniInterfaceCallback::qihooPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::qihooPurchase() end");
		}

		@Override
		public void qihooExit() {
			LogOut.debug(TAG, "mJniInterfaceCallback::qihooExit() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::qihooExit() end");
		}

		@Override
		public void qihooAntiAddictionQuery(String qihooUserId) {
			LogOut.debug(TAG, "mJniInterfaceCallback::qihooAntiAddictionQuery() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::qihooAntiAddictionQuery() end");
		}

		@Override
		public void qihooRealNameRegister(String qihooUserId) {
			LogOut.debug(TAG, "mJniInterfaceCallback::qihooRealNameRegister() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::qihooRealNameRegister() end");
		}

		@Override
		public String getSource() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getSource() start");
			String source = "unknow";
			LogOut.debug(TAG, "mJniInterfaceCallback::getSource() end");
			return source;
		}

		@Override
		public void gpPurchaseResponse(String productId, String orderId) {
			LogOut.debug(TAG, "mJniInterfaceCallback::gpPurchaseResponse() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::gpPurchaseResponse() end");
		}

		@Override
		public void amazonPurchaseResponse(String userId, String requestId) {
			LogOut.debug(TAG, "mJniInterfaceCallback::amazonPurchaseResponse() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::amazonPurchaseResponse() end");
		}

		@Override
		public void paypalPurchaseResponse(String paypalPaymentId) {
			LogOut.debug(TAG, "mJniInterfaceCallback::paypalPurchaseResponse() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::paypalPurchaseResponse() end");
		}

		@Override
		public String getTimeZone() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getTimeZone() start");
			String timezone = Utility.getTimeZone();
			LogOut.debug(TAG, "mJniInterfaceCallback::getTimeZone() end");
			return timezone;
		}

		@Override
		public String getTimeZoneID() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getTimeZoneID() start");
			String timezoneID = Utility.getTimeZoneID();
			LogOut.debug(TAG, "mJniInterfaceCallback::getTimeZoneID() end");
			return timezoneID;
		}

		// Returns the static mIsLimitGoogleAdID as it stands, which is -1 unless something has
		// assigned it.
		@Override
		public int isLimitGoogleAdTrackingEnabled() {
			LogOut.debug(TAG, "mJniInterfaceCallback::isLimitGoogleAdTrackingEnabled() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::isLimitGoogleAdTrackingEnabled() end");
			return mIsLimitGoogleAdID;
		}

		@Override
		public String getGoogleAdvertisingID() {
			LogOut.debug(TAG, "mJniInterfaceCallback::getGoogleAdvertisingID() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::getGoogleAdvertisingID() end");
			return mGoogleAdID;
		}

		@Override
		public void facebookConnect() {
			LogOut.debug(TAG, "mJniInterfaceCallback::facebookConnect() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::facebookConnect() end");
		}

		@Override
		public void gpUpdateSkuDetails(String moreItemSkus) {
			LogOut.debug(TAG, "mJniInterfaceCallback::gpUpdateSkuDetails() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::gpUpdateSkuDetails() end");
		}

		@Override
		public void googleplusConnect() {
			LogOut.debug(TAG, "mJniInterfaceCallback::googleplusConnect() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::googleplusConnect() end");
		}

		@Override
		public void googleplusSignOut() {
			LogOut.debug(TAG, "mJniInterfaceCallback::googleplusSignOut() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::googleplusSignOut() end");
		}

		@Override
		public void googleUpdateTitle(int level) {
			LogOut.debug(TAG, "mJniInterfaceCallback::googleUpdateTitle() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::googleUpdateTitle() end");
		}

		@Override
		public void setUserId(String userId, String name) {
			LogOut.debug(TAG, "mJniInterfaceCallback::setUserId() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::setUserId() end");
		}

		@Override
		public void sendPurchaseEvent(String transactionId, String googleOrderId, String productId, String tax) {
			LogOut.debug(TAG, "mJniInterfaceCallback::sendPurchaseEvent() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::sendPurchaseEvent() end");
		}

		@Override
		public void sendScreenViewEvent(String className) {
			LogOut.debug(TAG, "mJniInterfaceCallback::sendScreenViewEvent() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::sendScreenViewEvent() end");
		}

		@Override
		public void sendRegistEvent() {
			LogOut.debug(TAG, "mJniInterfaceCallback::sendRegistEvent() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::sendRegistEvent() end");
		}

		@Override
		public void sendLoginEvent() {
			LogOut.debug(TAG, "mJniInterfaceCallback::sendLoginEvent() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::sendLoginEvent() end");
		}

		@Override
		public void sendLevelEvent(int area, int level) {
			LogOut.debug(TAG, "mJniInterfaceCallback::sendLevelEvent() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::sendLevelEvent() end");
		}

		@Override
		public void sendStarEvent(int area, int level) {
			LogOut.debug(TAG, "mJniInterfaceCallback::sendStarEvent() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::sendStarEvent() end");
		}

		@Override
		public void cyPurchase(String itemID, String itemName, String itemPriceUnit, String currencyName, double price, String channelID) {
			LogOut.debug(TAG, "mJniInterfaceCallback::cyPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::cyPurchase() end");
		}

		@Override
		public void ljLogin() {
			LogOut.debug(TAG, "mJniInterfaceCallback::ljLogin() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::ljLogin() end");
		}

		@Override
		public void ljLogout() {
			LogOut.debug(TAG, "mJniInterfaceCallback::ljLogout() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::ljLogout() end");
		}

		@Override
		public void ljPurchase(int serverId, String roleId, int cost, String orderId, String callback) {
			LogOut.debug(TAG, "mJniInterfaceCallback::ljPurchase() start");
			LogOut.debug(TAG, "mJniInterfaceCallback::ljPurchase() end");

		}

		// Marks that native code has asked for init, but only when both appId and appkey are
		// non-null. bdInitSuccess is sent only once isInit is also true, so the report goes out
		// from whichever of this call and BDSDK's onInitSuccess happens second. The method returns
		// true even when the arguments are null and nothing is flagged.
		@Override
		public boolean bdInit(String appId,String appkey) {
			LogOut.debug(TAG, "mJniInterfaceCallback::bdInit() start");
			if( (appId != null) && (appkey != null) ) {
				isCallInit = true;
				if( isInit && isCallInit ) {
					JniInterface.getInstance().bdInitSuccess();
				}
			}
			LogOut.debug(TAG, "mJniInterfaceCallback::bdInit() end");
			return true;
		}

		@Override
		public boolean bdLogin() {
			LogOut.debug(TAG, "mJniInterfaceCallback::bdLogin() start");
			// The login result arrives later through the BDSDK callback set up in onCreate, as
			// bdLoginSuccess or bdLoginFailed. The true returned here only means the request was
			// issued.
			BDSDK.getInstance().login();
			LogOut.debug(TAG, "mJniInterfaceCallback::bdLogin() end");
			return true;
		}

		@Override
		public boolean bdPurchase(String money, String tradeNo, String tradeName, String callbackInfo) {
			LogOut.debug(TAG, "mJniInterfaceCallback::bdPurchase() start");
			// money must parse as a whole number. A null or non-numeric string makes Long.valueOf
			// throw NumberFormatException out of this method before pay is called. The outcome
			// arrives later through onPaySuccess, onPayCancel or onPayFailed.
			BDSDK.getInstance().pay(Long.valueOf(money), tradeNo, tradeName, callbackInfo);
			LogOut.debug(TAG, "mJniInterfaceCallback::bdPurchase() end");
			return true;
		}

		@Override
		public void getIpByDomain(String domain) {
			LogOut.debug(TAG, "mJniInterfaceCallback::getIpByDomain() start");
			// The lookup is asynchronous, and the result goes back to native code through
			// getIpByDomainSuccess or getIpByDomainFailed rather than as a return value.
			Utility.getIPByDomainAsync(domain, new Utility.GetIPByDomainAsyncCallback() {
				@Override
				public void onGet(String ip) {
					JniInterface.getInstance().getIpByDomainSuccess(ip);
				}

				@Override
				public void onError(int err) {
					JniInterface.getInstance().getIpByDomainFailed();
				}
			});
			LogOut.debug(TAG, "mJniInterfaceCallback::getIpByDomain() end");
		}

		// Probes every IP in ipList with an HttpAsync request for host and reports the fastest one
		// to native code once all have answered. The shared counters are reset first, so each call
		// starts a new race. With an empty list no request is made and nothing is reported.
		@Override
		public void getFastIp(ArrayList<String> ipList, final String host) {
			LogOut.debug(TAG, "mJniInterfaceCallback::getFastIp() start");
			mFastIpGettedCount = 0;
			// The 1,000,000 starting cost acts as a bound that any real measured cost beats, so
			// the first successful answer always takes the lead.
			mFastIpSpeed = 1000000L;
			mFastIP = null;
			// count is captured as final so each callback can tell when the last answer has
			// arrived.
			final int count = ipList.size();
			for( int i=0; i<count; i++ ) {
				// 获取ip
				String ip = ipList.get(i);
				// 请求数据
				HttpAsync.get(1, ip, host, null, new HttpAsync.HttpAsyncCallback() {
					@Override
					public void onData(long requestID, String data, String ip, String host, long cost) {
						mFastIpGettedCount++;
						// Only a strictly lower cost replaces the leader, so on a tie the earlier
						// answer keeps its place.
						if( cost < mFastIpSpeed ) {
							mFastIP = ip;
							mFastIpSpeed = cost;
						}
						LogOut.debug(TAG, "HttpAsyncCallback::onData(): ip: " + ip + ", cost: " + cost);
						// Every answer, success or error, raises the counter, so the check passes
						// once the total reaches count. Example: costs 300, 150 and one error give
						// mFastIP as the 150 one, and since 150 is below 2000, setFastIp is
						// called.
						if( mFastIpGettedCount >= count) {
							if( (mFastIP != null) && (mFastIpSpeed < 2000) ) {
								JniInterface.getInstance().setFastIp(mFastIP);
							}
						}
					}

					@Override
					public void onError(long requestID, int errCode, String ip, String host) {
						mFastIpGettedCount++;
						LogOut.debug(TAG, "HttpAsyncCallback::onError(): ip: " + ip + ", cost: error");
						if( mFastIpGettedCount >= count) {
							// Errors never change the leader. If every probe failed, mFastIP stays
							// null and nothing is reported.
							if( (mFastIP != null) && (mFastIpSpeed < 2000) ) {
								JniInterface.getInstance().setFastIp(mFastIP);
							}
						}
					}
				});
			}
			LogOut.debug(TAG, "mJniInterfaceCallback::getFastIp() end");
		}

		@Override
		public void share(String title, String subject, String text) { 
			LogOut.debug(TAG, "mJniInterfaceCallback::share() start");

			// All three strings are passed unchanged to Utility.share with the current activity.
			Utility.share(mInstance, title, subject, text);
			
			LogOut.debug(TAG, "mJniInterfaceCallback::share() end");
		}

		@Override
		public boolean showFAQs() {
			return true;
		}

		@Override
		public boolean showConversation() {
			return true;
		}
	};

	// 测速
	static int mFastIpGettedCount = 0;
	/**
	 * Shared by every getFastIp callback: the count of answers so far, the best IP and its cost.
	 * getFastIp resets all three at its start.
	 */
	static String mFastIP = null;
	static long mFastIpSpeed = 1000000;

	// 广告标示符
	static String mGoogleAdID = null;
	/**
	 * -1 is the default until an ad-tracking value is assigned.
	 */
	static int mIsLimitGoogleAdID = -1; // 默认值
	
	// 百度相关
	static String mFid = null;
	static String mUid = null;
	static String mFbId = null;
	/**
	 * isInit is set by BDSDK's onInitSuccess, and isCallInit is set by bdInit. bdInitSuccess is
	 * sent only when both are true.
	 */
	static boolean isInit = false;
	static boolean isCallInit = false;

	// TAG
	final static String TAG = GameWindow.class.getSimpleName();

	// 获取当前实例
	public static GameWindow getInstance() {
		// Returns null until onCreate has run.
		LogOut.debug(TAG, "getInstance() start");
		LogOut.debug(TAG, "getInstance() end");
		return mInstance;
	}

	/**
	 * Chooses an EGL configuration of RGB 5-6-5 with no alpha, a 16-bit depth buffer and an 8-bit
	 * stencil buffer for the cocos2d-x surface.
	 */
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		LogOut.debug(TAG, "onCreateView() start");

		// 创建绘制视图
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// 设置 色彩位数
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		LogOut.debug(TAG, "onCreateView() end");
		return glSurfaceView;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// super.onCreate runs first so the Cocos2dx base class can build its view. mInstance is
		// then published before BDSDK init, because the BDSDK callbacks dereference it.
		super.onCreate (savedInstanceState);
		LogOut.debug(TAG, "onCreate() start");

		// 初始化实例
		mInstance = this;

		// 初始化百度
		BDSDK.getInstance().init(mInstance,BuildConfig.BD_APP_ID,BuildConfig.BD_APP_KEY,false,0,new BDSDK.BDSDKCallback() {
			@Override
			public void onInitSuccess() {
				// This is the other half of the bdInit handshake. If native code has already
				// called bdInit, the success is forwarded now. The announcement fetch runs on
				// every successful init either way.
				isInit = true;
				if( isInit && isCallInit ) {
					JniInterface.getInstance().bdInitSuccess();
				}
				
				// 获取公告信息
				BDSDK.getInstance().getAnnouncementInfo(mInstance);
			}

			@Override
			public void onInitFailed() {
				BDSDK.getInstance().closeFloatView(mInstance);
			}

			// On a successful login, the uid and token are forwarded to native code and the float
			// view is shown. Failure and cancel both report bdLoginFailed and close the view.
			@Override
			public void onLoginSuccess(String uid, String token) {
				JniInterface.getInstance().bdLoginSuccess(uid,token);
				BDSDK.getInstance().showFloatView(mInstance);
			}

			@Override
			public void onLoginFailed() {
				JniInterface.getInstance().bdLoginFailed();
				BDSDK.getInstance().closeFloatView(mInstance);
			}

			@Override
			public void onLoginCancel() {
				JniInterface.getInstance().bdLoginFailed();
				BDSDK.getInstance().closeFloatView(mInstance);
			}

			// Every switch-user outcome and an invalid session all restart the game through
			// Utility.restart, whether the switch succeeded or not.
			@Override
			public void onSwitchUserSuccess(String uid, String token) {
				//重启游戏
				Utility.restart(mInstance, AlarmReceiver.class, 9000);
			}

			@Override
			public void onSwitchUserFailed() {
				//重启游戏
				Utility.restart(mInstance, AlarmReceiver.class, 9000);
			}

			@Override
			public void onSwitchUserCancel() {
				//重启游戏
				Utility.restart(mInstance, AlarmReceiver.class, 9000);
			}

			@Override
			public void onSessionInvalid() {
				//重启游戏
				Utility.restart(mInstance, AlarmReceiver.class, 9000);
			}

			@Override
			public void onPaySuccess() {
				JniInterface.getInstance().bdPurchaseSuccess();
			}

			@Override
			public void onPayCancel() {
				JniInterface.getInstance().bdPurchaseFailed();
			}

			@Override
			public void onPayFailed() {
				JniInterface.getInstance().bdPurchaseFailed();
			}
		});

		// 初始化显示
		this._initView();

		LogOut.debug(TAG, "onCreate() end");
	}

	@Override
	public void onDestroy() {
		LogOut.debug(TAG, "onDestroy() start");
		// BDSDK is torn down after the base activity's own destroy handling.
		super.onDestroy();
		// 销毁百度渠道
		BDSDK.getInstance().destory();
		LogOut.debug(TAG, "onDestroy() end");
	}

	@Override
	public void onStart() {
		super.onStart();
		LogOut.debug(TAG, "onStart() start");
		LogOut.debug(TAG, "onStart() end");
	}

	@Override
	public void onStop() {
		super.onStop();
		LogOut.debug(TAG, "onStop() start");
		// 停止百度
		BDSDK.getInstance().stop();
		LogOut.debug(TAG, "onStop() end");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LogOut.debug(TAG, "onPause() start");
		// 暂停百度联运
		BDSDK.getInstance().pause();
		LogOut.debug(TAG, "onPause() end");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogOut.debug(TAG, "onResume() start");
		// 恢复百度联运
		BDSDK.getInstance().resume();
		LogOut.debug(TAG, "onResume() end");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		LogOut.debug(TAG, "onWindowFocusChanged() start");
		// The focus change is forwarded to native code after the superclass has handled it.
		JniInterface.getInstance().handleOnWindowFocusChanged(hasFocus);
		LogOut.debug(TAG, "onWindowFocusChanged() end");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogOut.debug(TAG, "onActivityResult() start");

		LogOut.debug(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		super.onActivityResult(requestCode, resultCode, data);
		LogOut.debug(TAG, "onActivityResult() end");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		LogOut.debug(TAG, "onSaveInstanceState() start");
		super.onSaveInstanceState(outState);
		LogOut.debug(TAG, "onSaveInstanceState() end");
	}

	/**
	 * The back key is reported as handled and is not passed to the superclass, so the activity's
	 * default back handling does not start from it. All other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LogOut.debug(TAG, "onKeyDown() start");
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		LogOut.debug(TAG, "onKeyDown() end");
		return result;
	}

	/**
	 * Keeps the screen on for as long as this window is visible. It also caches the UMENG_CHANNEL
	 * meta-data entry in mChannel, falling back to "unknow" when the key, the meta-data bundle or
	 * the package is missing.
	 */
	private void _initView() {
		LogOut.debug(TAG, "_initView() start");
		//保持屏幕唤醒
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 获取渠道号
		try {
			ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// If metaData is null, the NullPointerException is caught by the general Exception
			// branch, which also sets "unknow".
			mChannel = info.metaData.getString("UMENG_CHANNEL");
			if (mChannel == null) {
				mChannel = "unknow";
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			mChannel = "unknow";
		} catch (Exception e) {
			e.printStackTrace();
			mChannel = "unknow";
		}

		LogOut.debug(TAG, "_initView() end");
	}
}
