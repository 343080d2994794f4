#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_zenletro_trickdice_apps_SingleTrickActivity_stringFromJNI(JNIEnv *env, jobject thiz)
{
    return (*env)->NewStringUTF(env, "Hello from C");
}
