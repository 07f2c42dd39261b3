/* Stand-in for the game's native library (libgame.so): no game, it reports each call it
 * receives through android.util.Log under the tag "game". */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *msg) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, msg));
}

static void reportPurchase(JNIEnv *env, const char *call, jstring paycode, jlong delegate) {
	char msg[256];
	const char *code = (*env)->GetStringUTFChars(env, paycode, NULL);
	snprintf(msg, sizeof msg, "%s %s %lld", call, code, (long long) delegate);
	(*env)->ReleaseStringUTFChars(env, paycode, code);
	report(env, msg);
}

JNIEXPORT void JNICALL Java_com_ixleren_minedefense_MainActivity_nativeOnStart(JNIEnv *env, jobject self) {
	report(env, "nativeOnStart");
}

JNIEXPORT void JNICALL Java_com_ixleren_minedefense_MainActivity_nativeOnDestroy(JNIEnv *env, jobject self) {
	report(env, "nativeOnDestroy");
}

JNIEXPORT void JNICALL Java_com_ixleren_minedefense_MainActivity_nativeOnPurchaseOK(JNIEnv *env, jobject self, jstring paycode, jlong delegate) {
	reportPurchase(env, "nativeOnPurchaseOK", paycode, delegate);
}

JNIEXPORT void JNICALL Java_com_ixleren_minedefense_MainActivity_nativeOnPurchaseFailed(JNIEnv *env, jobject self, jstring paycode, jlong delegate) {
	reportPurchase(env, "nativeOnPurchaseFailed", paycode, delegate);
}
