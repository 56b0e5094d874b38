/*
 * Stand-in for libgame, the game's native layer (its C++ on cocos2d-x), which is not rebuilt here.
 * It defines the natives of com.velvoza.jni.JniInterface that the Java side calls: init keeps the
 * callback, and every other call is logged through android.util.Log under the tag "game", as
 * "name(arg, ...)", and answers true.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static jobject callback = NULL;

static void logCall(JNIEnv *env, const char *name, int count, jstring *args) {
    char text[1024];
    snprintf(text, sizeof text, "%s(", name);
    for (int i = 0; i < count; i++) {
        const char *arg = args[i] != NULL ? (*env)->GetStringUTFChars(env, args[i], NULL) : NULL;
        size_t used = strlen(text);
        snprintf(text + used, sizeof text - used, "%s%s", i > 0 ? ", " : "", arg != NULL ? arg : "null");
        if (arg != NULL) {
            (*env)->ReleaseStringUTFChars(env, args[i], arg);
        }
    }
    strncat(text, ")", sizeof text - strlen(text) - 1);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

#define CALL(name, count, ...) \
    jstring args[] = {NULL, __VA_ARGS__}; \
    logCall(env, name, count, args + 1); \
    return JNI_TRUE;

JNIEXPORT void JNICALL Java_com_velvoza_jni_JniInterface_init(JNIEnv *env, jobject self, jobject cb) {
    if (callback != NULL) {
        (*env)->DeleteGlobalRef(env, callback);
    }
    callback = cb != NULL ? (*env)->NewGlobalRef(env, cb) : NULL;
}

JNIEXPORT jboolean JNICALL Java_com_velvoza_jni_JniInterface_setLanguage(JNIEnv *env, jobject self, jstring language) {
    CALL("setLanguage", 1, language)
}

JNIEXPORT jboolean JNICALL Java_com_velvoza_jni_JniInterface_setDeviceInfo(JNIEnv *env, jobject self,
        jstring deviceId, jstring macAddress, jstring androidId, jstring key) {
    CALL("setDeviceInfo", 4, deviceId, macAddress, androidId, key)
}

JNIEXPORT jboolean JNICALL Java_com_velvoza_jni_JniInterface_handleOnWindowFocusChanged(JNIEnv *env, jobject self, jboolean hasFocus) {
    CALL("handleOnWindowFocusChanged", 1, (*env)->NewStringUTF(env, hasFocus ? "true" : "false"))
}

JNIEXPORT jboolean JNICALL Java_com_velvoza_jni_JniInterface_getIpByDomainSuccess(JNIEnv *env, jobject self, jstring ipAddress) {
    CALL("getIpByDomainSuccess", 1, ipAddress)
}

JNIEXPORT jboolean JNICALL Java_com_velvoza_jni_JniInterface_getIpByDomainFailed(JNIEnv *env, jobject self) {
    CALL("getIpByDomainFailed", 0, NULL)
}

JNIEXPORT jboolean JNICALL Java_com_velvoza_jni_JniInterface_setFastIp(JNIEnv *env, jobject self, jstring ipAddress) {
    CALL("setFastIp", 1, ipAddress)
}

JNIEXPORT jboolean JNICALL Java_com_velvoza_jni_JniInterface_bdInitSuccess(JNIEnv *env, jobject self) {
    CALL("bdInitSuccess", 0, NULL)
}

JNIEXPORT jboolean JNICALL Java_com_velvoza_jni_JniInterface_bdLoginSuccess(JNIEnv *env, jobject self, jstring uid, jstring token) {
    CALL("bdLoginSuccess", 2, uid, token)
}

JNIEXPORT jboolean JNICALL Java_com_velvoza_jni_JniInterface_bdLoginFailed(JNIEnv *env, jobject self) {
    CALL("bdLoginFailed", 0, NULL)
}

JNIEXPORT jboolean JNICALL Java_com_velvoza_jni_JniInterface_bdPurchaseSuccess(JNIEnv *env, jobject self) {
    CALL("bdPurchaseSuccess", 0, NULL)
}

JNIEXPORT jboolean JNICALL Java_com_velvoza_jni_JniInterface_bdPurchaseFailed(JNIEnv *env, jobject self) {
    CALL("bdPurchaseFailed", 0, NULL)
}
