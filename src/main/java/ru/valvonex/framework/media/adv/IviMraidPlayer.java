/*
 * Shows an MRAID ad in a given MASTAdView and reports progress to one MraidListener. openMraid
 * checks the ad URL over HTTP on a background thread, then installs request, log and rich-media
 * listeners on the view and posts rendering to the main thread. A delayed task logs a non-fatal
 * error and an analytics event if it is not removed within 120000 ms. The ad's close, the
 * response-code and exception callbacks, and a missing view end in fireOnFinish, which notifies
 * the listener and drops it. close stops a pending check and hides the view; destroy releases the
 * view and listener.
 */
package ru.valvonex.framework.media.adv;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.dalmebex.mast.MASTAdView;
import com.dalmebex.mast.MASTAdViewDelegate;
import com.dalmebex.mast.OnMraidViewEventsListener;
import com.dalmebex.mast.mraid.IWebView;

import java.io.IOException;
import java.net.HttpURLConnection;

import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.logging.L;
import ru.valvonex.player.adv.MraidPlayer;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;

public final class IviMraidPlayer implements MraidPlayer {
    /**
     * Bound to the main looper; view changes and the delayed report go through it, and
     * hideMraidView compares the current thread against its looper to decide whether to post.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set null by destroy; each use copies it to a local or checks it for null, since destroy may
     * run while posted work is pending.
     */
    MASTAdView mMraidView;
    /**
     * The thread checking the current URL; volatile so close and a later open see it and can
     * interrupt it.
     */
    volatile Thread mMraidInitThread;
    /**
     * Guards only the clearing in the thread's finally block.
     */
    final Object mMraidInitLock = new Object();

    public IviMraidPlayer(final MASTAdView mastAdView) {
        Assert.assertNotNull(mastAdView);
        mMraidView = mastAdView;
    }

    /**
     * Receives every callback; set by openMraid and cleared once onFinish has been sent to it by
     * fireOnFinish or destroy.
     */
    public MraidListener mMraidListener;

    /**
     * Delayed report for an ad not closed within 120000 ms; onClose and hideMraidView remove it.
     */
    Runnable mAwaitMraidStartFailed;

    @Override
    public final void openMraid(final String mraidUrl, final MraidListener listener, final String orderId, final String campaginId) {
        L.l4(mraidUrl, listener);

        // Replaces any earlier listener without notifying it.
        mMraidListener = listener;

        mMraidView.setOnMraidViewEventsListener(new OnMraidViewEventsListener() {
            @Override
            public final void onJsError() {
                if (mMraidListener != null) mMraidListener.onJsError();
            }
        });

        // An earlier check still running is interrupted and forgotten before the new one starts.
        if (mMraidInitThread != null) {
            mMraidInitThread.interrupt();
            mMraidInitThread = null;
        }

        mMraidInitThread = new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    // The connection handler returns true whenever it is reached; if it is not,
                    // the result may be null.
                    final Boolean advUrlCheck = NetworkUtils.handleConnection(mraidUrl, new NetworkUtils.ConnectionHandler<Boolean>() {
                        @Override
                        public final Boolean handleConnection(HttpURLConnection httpURLConnection) throws IOException {
                            return true;
                        }
                    }, new NetworkUtils.ResponseHandler<Boolean>() {
                        @Override
                        public final void handleResponseCode(final int responseCode) {
                            if (mMraidListener != null) {
                                mMraidListener.onResponseError(String.valueOf(responseCode));
                            }
                            fireOnFinish();
                        }

                        @Override
                        public final void handleException(final Exception e) {
                            L.e(e);
                            if (mMraidListener != null) mMraidListener.onPlayerError(e.getMessage());
                            fireOnFinish();
                        }
                    });

                    // Null and false both stop here, so only an explicit true goes on to
                    // rendering.
                    final boolean advUrlCorrect = advUrlCheck != null && advUrlCheck;
                    L.l5(advUrlCorrect, mraidUrl);

                    if (advUrlCorrect) {
                        final MASTAdViewDelegate.RequestListener requestListener = new MASTAdViewDelegate.RequestListener() {
                            @Override
                            public final void onFailedToReceiveAd(Exception exception) {
                                if (mMraidListener != null) {
                                    mMraidListener.onFailedToReceiveAd(exception != null ? exception.getMessage() : "unknown");
                                }
                            }
                        };

                        final MASTAdViewDelegate.LogListener logListener = new MASTAdViewDelegate.LogListener() {
                            @Override
                            public final boolean onLogEvent(final String message, MASTAdView.LogLevel logLevel) {
                                if (logLevel == MASTAdView.LogLevel.Error) {
                                    if (mMraidListener != null) mMraidListener.onPlayerError(message);
                                }
                                return false;
                            }
                        };

                        final MASTAdViewDelegate.RichMediaListener richmediaListener = new MASTAdViewDelegate.RichMediaListener() {
                            @Override
                            public void onLoaded(IWebView view) {
                                // Adds a global object with the order ID, campaign ID and stored
                                // uid to the loaded page before the listener hears onLoaded.
                                final String creative_params = String.format("var IVI_creativeparams = {useMraidOpenForTrackingClicks: \"true\",order_id: \"%1$s\", campaign_id: \"%2$s\", uid: \"%3$s\"}", orderId, campaginId, PreferencesManager.getUid());
                                view.injectJavascript(creative_params);

                                if (mMraidListener != null) {
                                    mMraidListener.onLoaded();
                                }
                            }

                            @Override
                            public final void onClose() {
                                L.l5();
                                final MASTAdView mraidView = mMraidView;
                                // Acts only if this listener is still the one installed, so a
                                // close from a replaced session is ignored; the three listeners
                                // are removed before hiding and finishing are posted to the main
                                // thread.
                                if (mraidView != null && mraidView.getRichMediaListener() == this) {
                                    mraidView.setRequestListener(null);
                                    mraidView.setLogListener(null);
                                    mraidView.setRichMediaListener(null);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            hideMraidView();
                                            fireOnFinish();
                                        }
                                    });
                                    // The ad has closed, so the delayed report is cancelled.
                                    if (mAwaitMraidStartFailed != null) mHandler.removeCallbacks(mAwaitMraidStartFailed);
                                }
                            }
                        };

                        L.l5();
                        final MASTAdView mraidView = mMraidView;
                        if (mraidView != null) {
                            // Listeners are set from the background thread; showing and rendering
                            // are posted to the main thread.
                            mraidView.setRequestListener(requestListener);
                            mraidView.setLogListener(logListener);
                            mraidView.setRichMediaListener(richmediaListener);
                            mHandler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    L.l5();
                                    final MASTAdView mraidView = mMraidView;
                                    if (Thread.currentThread() == mHandler.getLooper().getThread()) {
                                        if (mraidView != null) mraidView.setVisibility(View.VISIBLE);
                                    } else {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public final void run() {
                                                if (mMraidView != null) mMraidView.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }

                                    // Read again because destroy may have cleared the field after
                                    // the post.
                                    final MASTAdView mraidViewLocal = mMraidView;
                                    if(mraidViewLocal!= null){
                                        mraidViewLocal.renderRichMediaFromUrl(mraidUrl);
                                    }
                                }
                            });

                            mAwaitMraidStartFailed = new Runnable() {
                                @Override
                                public final void run() {
                                    Assert.nonFatal((new Error("on_failed_to_close_adv " + mraidUrl)));
                                    final CustomEvent customEvent = new CustomEvent("on_failed_to_close_adv");
                                    customEvent.putCustomAttribute("mraid_url", mraidUrl);
                                    Answers.getInstance().logCustom(customEvent);
                                }
                            };
                            // 120000 ms is two minutes; if neither onClose nor hideMraidView
                            // removes the task by then, it logs a non-fatal error and an analytics
                            // event with the URL.
                            mHandler.postDelayed(mAwaitMraidStartFailed, 120000);
                        } else {
                            // No view to render into, so the session ends at once.
                            fireOnFinish();
                        }
                    } else {
                        // Unlike the other failure paths, this one does not call fireOnFinish, so
                        // the listener stays set.
                        if (mMraidListener != null) mMraidListener.onFailedToCheckAdvUrl();
                    }
                } finally {
                    // Cleared when the thread ends, on success or failure, unless a later open
                    // has already replaced it.
                    synchronized (mMraidInitLock) {
                        if (mMraidInitThread == Thread.currentThread()) mMraidInitThread = null;
                    }
                }

            }

        }, "mraid_init_thread");
        mMraidInitThread.start();
    }

    @Override
    public final void close() {
        L.l4();
        // Copied to a local so the field can be nulled while the copy is interrupted.
        final Thread mraidInitThread = mMraidInitThread;
        if (mraidInitThread != null) {
            mraidInitThread.interrupt();
            mMraidInitThread = null;
        }

        // Content removal runs on the UI thread and reads the field again, since destroy may clear
        // it in between.
        if (mMraidView != null){
            BaseUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final MASTAdView mraidView = mMraidView;
                    if (mraidView != null) mraidView.removeContent();
                }
            });
        }

        // Hiding also cancels the delayed report.
        hideMraidView();
    }

    /**
     * Dropping the view makes pending posted work find null and do nothing; onFinish is sent
     * directly if fireOnFinish has not already cleared the listener.
     */
    public final void destroy() {
        L.l4();
        mMraidView = null;
        if (mMraidListener != null) {
            mMraidListener.onFinish();
            mMraidListener = null;
        }
    }

    /**
     * Callable from any thread: on the main thread it hides at once, otherwise it posts the
     * change; the delayed report is removed in both cases.
     */
    final void hideMraidView() {
        L.l5();
        final MASTAdView mraidView = mMraidView;
        if (Thread.currentThread() == mHandler.getLooper().getThread()) {
            L.dTag("MRAID", "Closing mraid adv");
            if (mraidView != null) {
                mraidView.setVisibility(View.GONE);
            }
        } else {
            mHandler.post(new Runnable() {
                @Override
                public final void run() {
                    L.dTag("MRAID", "Closing mraid adv");
                    if (mMraidView != null) mMraidView.setVisibility(View.GONE);
                }
            });
        }
        if (mAwaitMraidStartFailed != null) mHandler.removeCallbacks(mAwaitMraidStartFailed);
    }

    /**
     * The field is nulled before onFinish is called, so a second call only logs instead of
     * notifying twice.
     */
    final void fireOnFinish() {
        final MraidListener mraidListener = mMraidListener;
        L.l5(mraidListener);
        if (mraidListener != null) {
            mMraidListener = null;
            mraidListener.onFinish();
        } else {
            L.dTag(getClass().getName(), "call mraid onFinish on a null listener");
        }
    }
}
