/*
 * Stand-in for the device's AR recognition library's JNI part (libsample_api.so), the native methods
 * of jp.pritedor.tour.presentation.view.activity.ReadARActivity. It does no recognition: a session
 * keeps the dictionary files it was given, reports a successful init when they all exist and are
 * readable, and after each resume its first drawn frame reports the first dictionary's file name
 * (e.g. "tour_goods.dic") as the recognised target, which the activity turns into the content URL.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define SMART_OK 0
#define SMART_ERROR_NO_DICTIONARY ((jint) 0x808C000d)
#define SMART_ERROR_INVALID_DICTIONARY ((jint) 0x808C0013)

typedef struct {
    int count;
    char **paths;
    char **names;
    jint result;
    int resumed;
    int reported;
    int width, height;
} Session;

static char *copy_string(JNIEnv *env, jobjectArray array, int i) {
    jstring s = array ? (jstring) (*env)->GetObjectArrayElement(env, array, i) : NULL;
    if (s == NULL) return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
    (*env)->DeleteLocalRef(env, s);
    return copy;
}

JNIEXPORT jlong JNICALL Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeCreate(
        JNIEnv *env, jobject self, jobject context, jint mode, jint extMode,
        jobjectArray filepaths, jobjectArray filenames) {
    Session *s = calloc(1, sizeof(Session));
    s->count = filepaths ? (*env)->GetArrayLength(env, filepaths) : 0;
    s->paths = calloc(s->count + 1, sizeof(char *));
    s->names = calloc(s->count + 1, sizeof(char *));
    s->result = s->count > 0 ? SMART_OK : SMART_ERROR_NO_DICTIONARY;
    for (int i = 0; i < s->count; i++) {
        s->paths[i] = copy_string(env, filepaths, i);
        s->names[i] = filenames && i < (*env)->GetArrayLength(env, filenames)
                ? copy_string(env, filenames, i) : NULL;
        if (s->names[i] == NULL && s->paths[i] != NULL) {
            const char *slash = strrchr(s->paths[i], '/');
            s->names[i] = strdup(slash ? slash + 1 : s->paths[i]);
        }
        if (s->paths[i] == NULL || access(s->paths[i], R_OK) != 0) {
            s->result = SMART_ERROR_INVALID_DICTIONARY;
        }
    }
    return (jlong) (intptr_t) s;
}

JNIEXPORT jboolean JNICALL Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeCreateFailed(
        JNIEnv *env, jobject self, jlong handle) {
    Session *s = (Session *) (intptr_t) handle;
    return s == NULL || s->result != SMART_OK;
}

JNIEXPORT jint JNICALL Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeSmartInitResultCode(
        JNIEnv *env, jobject self, jlong handle) {
    Session *s = (Session *) (intptr_t) handle;
    return s == NULL ? SMART_ERROR_NO_DICTIONARY : s->result;
}

JNIEXPORT void JNICALL Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeInitializeCameraSettings(
        JNIEnv *env, jobject self, jlong handle, jint ledValue, jint formatFps, jint formatWidth,
        jint formatHeight, jint previewWidth, jint previewHeight, jint colorEffect, jint sceneFinish,
        jint whiteBalance) {
    /* No camera here: the settings (all -1, the defaults) are taken as they are. */
}

JNIEXPORT void JNICALL Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativePause(
        JNIEnv *env, jobject self, jlong handle) {
    Session *s = (Session *) (intptr_t) handle;
    if (s != NULL) s->resumed = 0;
}

JNIEXPORT void JNICALL Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeResume(
        JNIEnv *env, jobject self, jlong handle, jobject surface) {
    Session *s = (Session *) (intptr_t) handle;
    if (s != NULL) {
        s->resumed = 1;
        s->reported = 0;
    }
}

JNIEXPORT void JNICALL Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeSurfaceCreated(
        JNIEnv *env, jobject self, jlong handle) {
}

JNIEXPORT void JNICALL Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeSurfaceChanged(
        JNIEnv *env, jobject self, jlong handle, jint width, jint height) {
    Session *s = (Session *) (intptr_t) handle;
    if (s != NULL) {
        s->width = width;
        s->height = height;
    }
}

/* The recognised target's name, or null when nothing is recognised in this frame. */
JNIEXPORT jstring JNICALL Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeDrawFrame(
        JNIEnv *env, jobject self, jlong handle) {
    Session *s = (Session *) (intptr_t) handle;
    if (s == NULL || s->result != SMART_OK || !s->resumed || s->reported || s->names[0] == NULL) {
        return NULL;
    }
    s->reported = 1;
    return (*env)->NewStringUTF(env, s->names[0]);
}

JNIEXPORT void JNICALL Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeDestroySurface(
        JNIEnv *env, jobject self, jlong handle) {
}

JNIEXPORT void JNICALL Java_jp_pritedor_tour_presentation_view_activity_ReadARActivity_nativeDestroy(
        JNIEnv *env, jobject self, jlong handle) {
    Session *s = (Session *) (intptr_t) handle;
    if (s == NULL) return;
    for (int i = 0; i < s->count; i++) {
        free(s->paths[i]);
        free(s->names[i]);
    }
    free(s->paths);
    free(s->names);
    free(s);
}
