/*
 * Stand-in for the Baidu game SDK (sign-in and billing), which is not rebuilt here: the SDK's
 * Application base class, with nothing of its own.
 */
package com.baidu.gamesdk;

import android.app.Application;

public class BDGameApplication extends Application {
}
