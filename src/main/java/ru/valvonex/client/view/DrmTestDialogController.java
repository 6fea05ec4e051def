/*
 * Checks playback of protected video inside a dialog: show() opens the dialog and fetches metadata
 * for a fixed content id on an AsyncTask, then a playable file is picked among MP4, DASH HEVC and
 * HLS. play() builds a media adapter that runs on a private looper thread and, once the video
 * surface exists, initialises it on a separate handler thread; onPrepared sizes the view and
 * starts playback. Reaching the end reports success and a player error reports failure, while a
 * fetch or selection failure reports a request error. Each path dismisses the dialog, and its
 * dismiss listener stops the adapter and quits both threads made in the constructor.
 */
package ru.valvonex.client.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.Arrays;

import junit.framework.Assert;

import org.apache.commons.lang3.ArrayUtils;

import ru.valvonex.client.R;
import ru.valvonex.client.model.Database;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.framework.media.PlayerError;
import ru.valvonex.framework.media.base.ContentSettingsController;
import ru.valvonex.framework.media.base.MediaAdapter;
import ru.valvonex.framework.media.base.MediaAdapterProvider;
import ru.valvonex.framework.media.base.MediaAdapterRegistry;
import ru.valvonex.framework.media.base.MediaPlayerLayer;
import ru.valvonex.framework.media.base.MediaPlayerProxy;
import ru.valvonex.framework.media.drm.DrmInitializerFactory;
import ru.valvonex.framework.media.drm.UrlBinderFactory;
import ru.valvonex.framework.model.BaseIviJsonRpc;
import ru.valvonex.framework.model.IviJsonRpc;
import ru.valvonex.framework.model.RpcContextFactory;
import ru.valvonex.framework.model.value.DashHevc;
import ru.valvonex.framework.model.value.Hls;
import ru.valvonex.framework.model.value.MediaFile;
import ru.valvonex.framework.model.value.Mp4;
import ru.valvonex.framework.model.value.RpcContext;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.model.value.VideoUrl;
import ru.valvonex.framework.utils.L;

public class DrmTestDialogController implements MediaPlayerProxy.OnPreparedListener, MediaPlayerProxy.OnCompletionListener,
        MediaPlayerProxy.OnErrorListener, DialogInterface.OnDismissListener {

    private static final int DEFAULT_VIDEO_VIEW_WIDTH = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * The view starts one pixel high and full width, so it is laid out with a non-zero area until
     * onPrepared resizes it from the video's aspect ratio.
     */
    private static final int DEFAULT_VIDEO_VIEW_HEIGHT = 1;
    /**
     * The same content id is used for the metadata request, the URL binder, the DRM initialiser
     * and the adapter's init.
     */
    private static final int TEST_CONTENT_ID = 52819;

    /**
     * One toast is reused for both outcome messages, and showToast swaps its text.
     */
    private final Toast mToast;
    private final Dialog mDialog;
    private final View mProgress;
    private final int mAppVersion;
    private final String mSession;
    private final Activity mActivity;
    private final ViewGroup mPlayerLayout;
    private final MediaAdapterProvider mMediaAdapterProvider;
    private final ContentSettingsController mSettingsController;

    /**
     * Runs initMediaAdapter once a video surface exists; it is quit and nulled on dismiss.
     */
    private HandlerThread mHandlerThread;
    private final VersionInfo mVersionInfo;
    /**
     * Owns mLooper, and its loop runs until quit() stops that looper.
     */
    private Thread mMediaHandler;
    /**
     * Volatile because the media thread writes it while the UI thread reads it in play() and
     * quit().
     */
    private volatile Looper mLooper;
    private final OnDrmTestListener mOnDrmTestListener;
    private final ViewGroup.LayoutParams mVideoViewParams;

    /**
     * Volatile because player callbacks, the handler thread and the UI thread all read or clear
     * it; null means no player is active.
     */
    private volatile MediaAdapter mMediaAdapter = null;

    /**
     * onDrmTested reports the playback outcome, and onRequestError reports a fetch or
     * file-selection failure and may receive a null message.
     */
    public interface OnDrmTestListener {

        void onDrmTested(boolean isSuccess);
        void onRequestError(String error);
    }

    @SuppressLint("ShowToast")
    public DrmTestDialogController(final Activity activity, final int appVerison, VersionInfo versionInfo,
                                   final String session, OnDrmTestListener onDrmTestListener, DialogInterface.OnCancelListener onCancelListener) {
        mActivity = activity;
        mAppVersion = appVerison;
        mVersionInfo = versionInfo;
        mSession = session;
        mOnDrmTestListener = onDrmTestListener;
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.drm_test_player, null);

        mProgress = contentView.findViewById(R.id.progress_layout);
        mPlayerLayout = (ViewGroup)contentView.findViewById(R.id.player_layout);
    	mVideoViewParams = new ViewGroup.LayoutParams(DEFAULT_VIDEO_VIEW_WIDTH, DEFAULT_VIDEO_VIEW_HEIGHT);
        mDialog = new Dialog(activity, R.style.Theme_Dialog_NoTitle);

        mDialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setOnDismissListener(this);
        mDialog.setOnCancelListener(onCancelListener);

        // The toast is created here without show(), which is why the ShowToast lint warning is
        // suppressed; showToast displays it later.
        mToast = Toast.makeText(activity, "", Toast.LENGTH_LONG);

        mMediaAdapterProvider = MediaAdapterRegistry.getInstance();
        mSettingsController = new ContentSettingsController(mMediaAdapterProvider);
        // File selection then runs with no preferred audio or subtitle language and with the
        // default quality.
        mSettingsController.setCurrentLocalizationLang(null, false);
        mSettingsController.setCurrentSubtitlesLang(null, false);
        mSettingsController.setCurrentQuality(ContentSettingsController.getDefaultQuality(), false);

        mHandlerThread = new HandlerThread("drm test");
        mHandlerThread.start();

        // Exists only to give the media adapter a looper, and Looper.loop() blocks this thread
        // until quit() is called from onDismiss.
        mMediaHandler = new Thread() {

            @SuppressLint("NewApi")
			@Override
            public void run() {
                try {
                    Looper.prepare();
                    mLooper = Looper.myLooper();
                    Looper.loop();
                } catch (Throwable ignore) {
                    L.e(ignore);
                }
            }
        };
        mMediaHandler.start();
    }

    private void quit() {
        if (mLooper != null) {
            mLooper.quit();
            mLooper = null;
        }
    }

    /**
     * The dialog is shown first so that onPostExecute's isShowing check can notice a dismissal
     * made while the metadata loads.
     */
    public void show() {
        mDialog.show();
        initialize();
    }

    private void initialize() {

        new AsyncTask<Void, Void, ContentSettingsController.ContentSource>() {

            // Written on the worker thread and read in onCancelled on the UI thread, hence
            // volatile.
            private volatile Exception mException = null;

            @Override
            protected ContentSettingsController.ContentSource doInBackground(Void... params) {

                try {
                    final Database database = Database.getInstance();
                    final RpcContext rpcContext = RpcContextFactory.create(Constants.getBaseAppVersion(),
                            2182, 923, TEST_CONTENT_ID);
                    // The context is built from the base app version, then overridden with the
                    // version passed to the constructor, which the DRM initialiser also receives.
                    rpcContext.actualAppVersion = mAppVersion;
                    final VideoFull videoFull = BaseIviJsonRpc.getInstance(IviJsonRpc.class).contentGet(rpcContext, database, TEST_CONTENT_ID, false);
                    final MediaFile[] files = videoFull.files;
                    // An empty file set and a set with no selectable file both become a
                    // DrmTestException, so the listener gets a readable message through
                    // getMessage().
                    if (ArrayUtils.isEmpty(files)) {
                        throw new DrmTestException("Empty files set has got for DRM test!");
                    }
                    final ContentSettingsController.ContentSource contentSource = mSettingsController.select(
                            mVersionInfo, files, null, null,
                            false, Mp4.class, DashHevc.class, Hls.class);
                    if (contentSource == null) {
                        throw new DrmTestException("No files was selected for DRM test from files set: " + Arrays.toString(files));
                    }
                    return contentSource;
                } catch(Exception ex) {
                    mException = ex;
                    L.ee(ex);
                    // After cancel(false), AsyncTask calls onCancelled instead of onPostExecute,
                    // so the null returned below never reaches play().
                    cancel(false);
                }
                return null;
            }

            @Override
            protected void onCancelled() {
                if (mOnDrmTestListener != null) {
                    mOnDrmTestListener.onRequestError(mException != null ? mException.getMessage() : null);
                }
                mDialog.dismiss();
            }

            @Override
            protected void onPostExecute(final ContentSettingsController.ContentSource contentSource) {
                Assert.assertNotNull("contentSource == null : 4028818A5259A75D015259A75D050000", contentSource);
                Assert.assertNotNull("contentSource.MediaFile == null : 4028818A52544A1C0152544A5CC10001", contentSource.MediaFile);

                // The dialog may have been cancelled, or the activity may be finishing, by the
                // time the request returns, and playback is then skipped.
                if (mDialog.isShowing() && !mActivity.isFinishing()) {
                    play(mAppVersion, mVersionInfo, mSession, contentSource.MediaFile);
                }
            }
        }.execute();

    }

    private void play(final int appVersion, final VersionInfo versionInfo,
                      final String session, final MediaFile mediaFile) {

        // The spinner stays visible until onPrepared hides it after resizing the video view.
        mProgress.setVisibility(View.VISIBLE);
        Assert.assertNotNull("mediaUrl == null : 4028818A52544A1C0152544A1CBF0000", mediaFile);
        final VideoUrl videoUrl = mediaFile.makeVideoUrl();

        // Any previous adapter is stopped and its view removed, so only one player is bound to the
        // layout and onPrepared can take child 0 as the current video view.
        if (mMediaAdapter != null) {
            mMediaAdapter.stop();
        }

        mPlayerLayout.removeAllViews();

        // The adapter runs on mLooper from the media thread, and its URL binder and DRM
        // initialiser are both built for the test content and this URL.
        mMediaAdapter = mMediaAdapterProvider.getFactory(versionInfo).getAdapter(mActivity, mLooper,
                versionInfo, videoUrl, true, false, UrlBinderFactory.getBinderByType(mActivity, TEST_CONTENT_ID, videoUrl),
                DrmInitializerFactory.getInitializerByType(mActivity, appVersion, TEST_CONTENT_ID, videoUrl));

        mMediaAdapter.setOnPreparedListener(this);
        mMediaAdapter.setOnCompletionListener(this);
        mMediaAdapter.setOnErrorListener(this);

        final View videoView = mMediaAdapter.getView();
        mPlayerLayout.addView(videoView, mVideoViewParams);

        final SurfaceView surfaceView;
        // A SurfaceView cannot be drawn into until its surface exists, so init waits for
        // surfaceCreated and is posted to the handler thread, off the UI thread; any other view is
        // initialised at once on the calling thread.
        if (videoView instanceof SurfaceView) {
            surfaceView = (SurfaceView) videoView;
        } else {
            surfaceView = null;
        }
        if (surfaceView != null) {
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(final SurfaceHolder holder) {
                    final Handler handler = new Handler(mHandlerThread.getLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            initMediaAdapter(appVersion, versionInfo, session, mediaFile, videoUrl);
                        }
                    });
                }

                @Override
                public void surfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {

                }

                @Override
                public void surfaceDestroyed(final SurfaceHolder holder) {

                }
            });
        } else {
            initMediaAdapter(appVersion, versionInfo, session, mediaFile, videoUrl);
        }
    }

    private void initMediaAdapter(final int appVersion, final VersionInfo versionInfo,
                                  final String session, final MediaFile mediaFile, final VideoUrl videoUrl) {
        // The field is read once into a local because onDismiss, onCompletion or onError may null
        // it between the check and the call; a null adapter means the test already ended, and init
        // is skipped.
        final MediaAdapter mediaAdapter = mMediaAdapter;
        if (mediaAdapter != null) {
            mediaAdapter.init(0, appVersion, versionInfo, session, TEST_CONTENT_ID, mediaFile, videoUrl, null);
        }
    }

    @Override
    public void onPrepared(@NonNull final MediaPlayerProxy mp, final int token) {

        // Sizing and playback start happen only while a video view is attached to the layout.
        if (mPlayerLayout.getChildCount() > 0) {
            // The dimensions are read on the callback thread and captured for the UI-thread
            // runnable.
            final int videoWidth = mp.getVideoWidth();
            final int videoHeight = mp.getVideoHeight();

            runAsyncOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final int screenWidth = mPlayerLayout.getMeasuredWidth();
                    final View videoView = mPlayerLayout.getChildAt(0);

                    final ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                    if (videoHeight > 0) {
                        // Width is rounded down to a multiple of 32 by clearing the low five bits,
                        // while height uses the unrounded width: a 1920x1080 video in a 1080-wide
                        // layout gives width 1056 and height 1080 / 1.7778 = 607.
                        layoutParams.width = screenWidth & ~31;
                        layoutParams.height = (int) (screenWidth / ((float) videoWidth / videoHeight));
                    } else {
                        // With no known height the view collapses to 0x0.
                        layoutParams.width = layoutParams.height = 0;
                    }
                    videoView.setLayoutParams(layoutParams);

                    if (videoView instanceof SurfaceView) {
                        final SurfaceHolder holder = ((SurfaceView) videoView).getHolder();
                        // Sets the surface buffer to the same size as the new layout.
                        holder.setFixedSize(layoutParams.width, layoutParams.height);
                    }
                    // Queued as a further message, so the spinner hides in a later UI-thread turn
                    // than the one that resized the view.
                    runAsyncOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgress.setVisibility(View.GONE);
                        }
                    });
                }
            });

            // Playback is started from the callback thread without waiting for the resize posted
            // above.
            MediaPlayerLayer.getAsyncController().start(mp);
        }
    }

    private void runAsyncOnUiThread(final Runnable runnable) {
        Assert.assertNotNull("runnable == null", runnable);
        // View.post queues the runnable on the UI thread's message queue, so callers on player or
        // handler threads have their view changes run there.
        mPlayerLayout.post(runnable);
    }

    /**
     * Runs for every dismissal, whether by cancel, success, error or failed request, and releases
     * the adapter, then the handler thread, then the media looper; nulling each means a second
     * call finds nothing to release.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mMediaAdapter != null) {
            mMediaAdapter.stop();
            mMediaAdapter = null;
        }
        if (mHandlerThread != null) {
            mHandlerThread.quit();
            mHandlerThread = null;
        }
        quit();
    }

    @Override
    public void onCompletion(@NonNull final MediaPlayerProxy mp, final int token) {
        // The field is cleared first so that onDismiss does not stop an adapter that has already
        // finished, and the UI work is posted to the layout's thread.
        mMediaAdapter = null;
        runAsyncOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(R.string.drm_test_was_successful_toast);
                if (mOnDrmTestListener != null) {
                    mOnDrmTestListener.onDrmTested(true);
                }
                mDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onError(@Nullable MediaPlayerProxy mp, int token, @NonNull PlayerError error) {
        // Same teardown as completion, but the toast and the listener report failure.
        mMediaAdapter = null;
        runAsyncOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(R.string.drm_test_failed_toast);
                if (mOnDrmTestListener != null) {
                    mOnDrmTestListener.onDrmTested(false);
                }
                mDialog.dismiss();
            }
        });
        return false;
    }

    private void showToast(int resId) {
        mToast.setText(resId);
        mToast.show();
    }

    /**
     * Marks failures found in the fetched metadata, and its message is passed to onRequestError.
     */
    private static class DrmTestException extends Exception {

        public DrmTestException(String detailMessage) {
            super(detailMessage);
        }
    }

}
