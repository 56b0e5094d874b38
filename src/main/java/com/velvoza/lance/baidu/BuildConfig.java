package com.velvoza.lance.baidu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
