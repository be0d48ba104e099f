/*
 * Drives a camera recognition screen backed by a native library. onCreate asks for camera
 * permission, then loads dictionaries, which leads to initSession; collectImageFiles fills the
 * parallel path and name arrays and the ok flag that initSession takes. initSession builds a GL
 * view whose renderer calls into the native session and pushes each recognized name into
 * resultSubject. That stream strips ".dic" and requests a URL token. The lifecycle methods touch
 * the native handle only while initFailed is false and use paused to decide when rendering
 * restarts.
 */
package jp.pritedor.tour.presentation.view.activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;

import javax.inject.Inject;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.domain.model.ImageResponse;
import jp.pritedor.tour.binding.SmartArBinding;
import jp.pritedor.tour.definition.Definitions;
import jp.pritedor.tour.event.ButtonEvent;
import jp.pritedor.tour.news.R;
import jp.pritedor.tour.presentation.detail.ActionBarViewModel;
import jp.pritedor.tour.presentation.detail.DetailViewModel;

/**
 * Every native method works on the single handle created in initSession; initFailed gates each
 * call so none runs before creation succeeds or after it fails.
 */
public class ReadARActivity extends BaseActivity {

    static {
        // Loads both native libraries when the class is initialized, so the native methods below
        // are bound before any instance calls them.
        System.loadLibrary("smartar");
        System.loadLibrary("sample_api");
    }

    public static final class ArMode {
        public static final int MODE_DEFAULT = 1;
        public static final int MODE_EXTENDED = 2;

        protected ArMode() {
            // hide the implicit public one
        }

        private static final int[] MODES = {
                MODE_DEFAULT,
                MODE_EXTENDED,
        };

    }

    /**
     * Names for the result codes reported by nativeSmartInitResultCode after a failed
     * nativeCreate.
     */
    public static enum SmartInitResult {
        OK(0),
        ERROR_UNINITIALIZED(0x808C0000),
        ERROR_ALREADY_INITIALIZED(0x808C0001),
        ERROR_OUT_OF_MEMORY(0x808C0002),
        ERROR_NOT_STOPPED(0x808C0003),
        ERROR_NOT_EMPTY(0x808C0004),
        ERROR_INVALID_VALUE(0x808C0005),
        ERROR_INVALID_POINTER(0x808C0006),
        ERROR_ALREADY_REGISTERED(0x808C0007),
        ERROR_NOT_REGISTERED(0x808C0008),
        ERROR_ALREADY_STARTED(0x808C0009),
        ERROR_NOT_STARTED(0x808C000a),
        ERROR_NOT_REQUIRED(0x808C000b),
        ERROR_VERSION_MISSMATCH(0x808C000c),
        ERROR_NO_DICTIONARY(0x808C000d),
        ERROR_BUSY(0x808C000e),
        ERROR_EXPIRED_LICENSE(0x808C0011),
        ERROR_INVALID_DICTIONARY(0x808C0013);

        public final int code;

        SmartInitResult(int value) {
            code = value;
        }

        /**
         * Scans the constants in declaration order. Any code not listed yields null, so callers
         * must check for null before switching on the result.
         */
        public static SmartInitResult fromCode(int code) {
            for (SmartInitResult r : SmartInitResult.values()) {
                if (code == r.code) {
                    return r;
                }
            }
            return null;
        }
    }

    @Inject
    ActionBarViewModel viewModel;

    @Inject
    DetailViewModel dataSource;

    private SmartArBinding binding;

    /**
     * Evaluates to 0 (MODE_DEFAULT 1 minus 1) and is passed as nativeCreate's mode argument.
     */
    private final int mode = ArMode.MODE_DEFAULT - 1;

    private SurfaceView surfaceView;

    /**
     * Opaque handle returned by nativeCreate and passed to every native call; onDestroy sets it
     * back to 0.
     */
    long nativeHandle;

    /**
     * Starts true so the GL callbacks and lifecycle methods skip native calls until initSession
     * has created the session successfully.
     */
    boolean initFailed = true;

    private GLSurfaceView glView;

    /**
     * Fed from onDrawFrame on the GL render thread; the subscription in onCreate moves the work to
     * io and the main thread.
     */
    Subject<String> resultSubject = PublishSubject.create();

    /**
     * Set when a recognized name starts a token request and cleared again in onStart.
     */
    boolean processing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_ar);

        // Injection must happen before viewModel and dataSource are used on the following lines.
        GoodsApplication.getInstance().component.inject(this);

        // Registers dataSource with the activity's disposables so it is released along with the
        // subscriptions added below.
        disposables.add(dataSource);

        paused = false;

        binding.setToolbar(viewModel);
        viewModel.dismiss();
        viewModel.setTitle(getActivityLabel());

        binding.viewModel = dataSource;

        // The request code 100 must match the case in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Stays true while the permission dialog is open, so native work waits until
            // onRequestPermissionsResult grants access.
            initFailed = true;
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    100);
        } else {
            loadDictionaries();
        }

        // Strip the ".dic" extension from recognized dictionary names
        disposables.add(
                resultSubject
                        .filter(new ReadARDicFilter(this))
                        .map((Function<String, String>) d->d.substring(0, d.lastIndexOf(".dic")))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(url -> {
                            // Runs on the main thread after the filter and the suffix strip. For
                            // example, "shop.dic" becomes "shop", cut at the last ".dic".
                            // processing is raised before the token request starts.
                            processing = true;
                            // A token success goes to ReadARUrlHandler together with the stripped
                            // name; any error goes to ReadARResetHandler.
                            disposables.add(dataSource.useCase.source.fetchUrlToken()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ReadARUrlHandler(this, url), new ReadARResetHandler(this)));
                        })
        );

        // Button events from the action bar are handled by ReadARCloseHandler.
        disposables.add(
                viewModel.navigator
                        .observe(ButtonEvent.class)
                        .subscribe(new ReadARCloseHandler(this))
        );
    }

    /**
     * Reached from onCreate when the camera permission is already held, or after it is granted;
     * the load runs on io and its consumer on the main thread.
     */
    private void loadDictionaries() {
        disposables.add(
                dataSource.useCase.source.loadDictionaries()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReadARLoadConsumer(this))
        );
    }

    final void exitOnError() throws Exception {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only request code 100 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 100: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    loadDictionaries();
                } else {
                    // Permission Denied
                    finish();
                }
                return;
            }
        }
    }

    final void initSession(boolean[] ok, String[] filepaths, String[] filenames) throws Exception {
        if (ok[0]) {
            /* OpenGL ES */
            glView = new GLSurfaceView(this);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            glView.setLayoutParams(lp);
            glView.setKeepScreenOn(true);
            binding.glViewHolder.addView(glView);

            glView.setEGLContextClientVersion(2);
            // Each setEGLConfigChooser call replaces the chooser; the boolean call on the next
            // line is the one in effect and asks for a config with a depth buffer.
            glView.setEGLConfigChooser(5, 6, 5, 0, 0, 0);
            glView.setEGLConfigChooser(true);
            // Puts the GL surface above other media surfaces in the window, so rendered frames
            // draw over the camera layer.
            glView.setZOrderMediaOverlay(true);
            // A custom factory lets the native side release its surface resources before EGL
            // destroys the window surface.
            glView.setEGLWindowSurfaceFactory(new GLSurfaceView.EGLWindowSurfaceFactory() {
                @Override
                public EGLSurface createWindowSurface(EGL10 egl, EGLDisplay display, EGLConfig config,
                                                      Object nativeWindow) {
                    return egl.eglCreateWindowSurface(display, config, nativeWindow, null);
                }

                @Override
                public void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
                    if (!initFailed) {
                        nativeDestroySurface(nativeHandle);
                    }
                    egl.eglDestroySurface(display, surface);
                }
            });
            // These callbacks run on the GL render thread and each does nothing while initFailed
            // is true.
            glView.setRenderer(new GLSurfaceView.Renderer() {
                @Override
                public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                    if (!initFailed) {
                        nativeSurfaceCreated(nativeHandle);
                    }
                }

                @Override
                public void onSurfaceChanged(GL10 gl, int width, int height) {
                    if (!initFailed) {
                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);

                        Configuration config = getResources().getConfiguration();
                        // Enlarges the size passed to native by the bar height: in portrait at
                        // density 2.0, height grows by 96 px; in landscape at density 3.0, width
                        // grows by 126 px.
                        switch (config.orientation) {
                            case Configuration.ORIENTATION_PORTRAIT:
                                height += (int) (48.0f * metrics.density);
                                break;
                            case Configuration.ORIENTATION_LANDSCAPE:
                                width += (int) (42.0f * metrics.density);
                                break;
                        }
                        nativeSurfaceChanged(nativeHandle, width, height);
                    }
                }

                @Override
                public void onDrawFrame(GL10 gl) {
                    if (!initFailed) {
                        // A null result means nothing was recognized in this frame; only non-null
                        // names are emitted.
                        String words = nativeDrawFrame(nativeHandle);
                        if (words != null) {
                            resultSubject.onNext(words);
                        }
                    }
                }
            });

            /* native */
            surfaceView = null;
            // Passes mode 0 and extMode 0 together with the dictionary paths and file names
            // collected earlier.
            nativeHandle = nativeCreate(getApplicationContext(), mode, 0, filepaths, filenames);
            // From here on the GL callbacks and lifecycle methods forward to native only if
            // creation succeeded.
            initFailed = nativeCreateFailed(nativeHandle);
            if (initFailed) {
                // finish runs only when the code maps to a listed constant; both switch branches
                // finish.
                SmartInitResult result = SmartInitResult.fromCode(nativeSmartInitResultCode(nativeHandle));

                if (result != null) {
                    switch (result) {
                        case ERROR_EXPIRED_LICENSE:
                            finish();
                            break;
                        default:
                            finish();
                    }
                }
            } else {
                // Passes -1 for all nine camera settings.
                nativeInitializeCameraSettings(nativeHandle, -1, -1, -1, -1, -1, -1, -1, -1, -1);
            }

            // Native processing and GL rendering start only after a successful creation.
            if (!initFailed) {
                nativeResume(nativeHandle, surfaceView);
                glView.onResume();
            }

        } else {
            finish();
        }
    }

    /**
     * Writes each successful response at index load[0] and then increments it. For example, with
     * load[0] = 2 a success fills slot 2 and leaves load[0] at 3. After one failure clears ok[0],
     * every later response is skipped too. The arrays must have room for every response.
     */
    static final void collectImageFiles(
            boolean[] ok,
            String[] filepaths,
            int[] load,
            String[] filenames,
            ImageResponse response
    ) throws Exception {
        if (ok[0] && Definitions.ResultCode.Success == response.status) {
            File file = new File(response.filePath);
            String absolutePath = file.getAbsolutePath();
            String name = file.getName();

            filepaths[load[0]] = absolutePath;
            filenames[load[0]] = name;
            load[0]++;
        } else {
            ok[0] = false;
        }
    }

    private boolean paused;

    /**
     * Stops GL rendering before pausing native, and records the pause so onResume will not restart
     * either.
     */
    @Override
    protected void onPause() {
        if (!initFailed) {
            glView.onPause();
            nativePause(nativeHandle);
            paused = true;
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        // On the first onResume after onCreate, initFailed is normally still true because
        // dictionary loading is asynchronous.
        super.onResume();

        if (!initFailed) {
            // Once onPause has set paused, onResume no longer restarts native or GL. Only onLoadFailure
            // does that.
            if (!paused) {
                nativeResume(nativeHandle, surfaceView);
                glView.onResume();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        processing = false;
    }

    /**
     * The only path that clears paused and restarts native processing and GL after a pause.
     */
    @Override
    protected final void onLoadFailure() {
        super.onLoadFailure();
        paused = false;
        if (!initFailed) {
            nativeResume(nativeHandle, surfaceView);
            glView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The native session is destroyed before the superclass teardown; it is skipped when
        // creation failed, because no session exists then.
        if (!initFailed) {
            nativeDestroy(nativeHandle);
            nativeHandle = 0L;
        }
        super.onDestroy();
    }

    /**
     * Clears paused and returns to TopActivity with the top of the stack cleared, passing the
     * check_out_key extra.
     */
    @Override
    protected final void onCheckOut() {
        super.onCheckOut();
        paused = false;
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

    /* JNI */
    private native long nativeCreate(final Context context, int mode, int extMode, String[] filepaths, String[] filenames);

    /**
     * Reports whether the handle from nativeCreate is unusable; initSession stores the answer in
     * initFailed.
     */
    private native boolean nativeCreateFailed(long handle);

    private native int nativeSmartInitResultCode(final long handle);

    private native void nativeInitializeCameraSettings(
            long handle,
            int ledValue,
            int formatFps,
            int formatWidth,
            int formatHeight,
            int previewWidth,
            int previewHeight,
            int colorEffect,
            int sceneFinish,
            int whiteBalance
    );

    private native void nativePause(long handle);

    private native void nativeResume(long handle, SurfaceView surface);

    final native void nativeSurfaceCreated(long handle);

    final native void nativeSurfaceChanged(long handle, int width, int height);

    /**
     * Returns a recognized name, which onCreate's stream expects to end in ".dic", or null when
     * nothing was found.
     */
    final native String nativeDrawFrame(long handle);

    final native void nativeDestroySurface(long handle);

    private native void nativeDestroy(long handle);
}
