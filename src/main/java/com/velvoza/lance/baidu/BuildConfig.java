package com.velvoza.lance.baidu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
    // The game's Baidu app id and key: placeholders, replaced with the ones Baidu gives the game.
    public final static int BD_APP_ID = 1;
    public final static String BD_APP_KEY = "YOUR_BD_APP_KEY";
}
