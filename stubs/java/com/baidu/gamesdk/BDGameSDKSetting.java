/*
 * Stand-in for the Baidu game SDK: the settings that BDGameSDK.init takes.
 */
package com.baidu.gamesdk;

/**
 * Setters only store the app ID, key, domain and orientation in fields.
 */
public class BDGameSDKSetting {

    public enum Domain { DEBUG, RELEASE }

    public enum Orientation { PORTRAIT, LANDSCAPE }

    int appId;
    String appKey;
    Domain domain;
    Orientation orientation;

    public void setAppID(int appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setDomain(Domain domain) {
        this.domain = domain;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }
}
