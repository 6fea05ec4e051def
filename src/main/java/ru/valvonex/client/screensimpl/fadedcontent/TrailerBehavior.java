/*
 * Ties a trailer video view to the scroll position of an ElasticNestedScrollView inside a
 * CoordinatorLayout. layoutDependsOn finds the controls holder, video view and expand button and
 * creates a partial wake lock on the first matching dependency, and onDependentViewChanged relies
 * on that setup having run. Each change shifts, resizes and re-crops the video and controls, fades
 * the expand button, and toggles mute and the wake lock.
 */
package ru.valvonex.client.screensimpl.fadedcontent;

import android.content.Context;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.valvonex.client.screens.ElasticNestedScrollView;
import ru.valvonex.client.screens.MuteListener;
import ru.valvonex.screenfadedcontent.R;
import ru.valvonex.utils.Assert;

public class TrailerBehavior extends CoordinatorLayout.Behavior<TextureVideoView> {

    public TextureVideoView mTextureVideoView;
    public ViewGroup mControls;
    public ImageView mExpand;
    public MuteListener mMuteListener;
    public PowerManager.WakeLock mWakeLock;
    /**
     * Gates acquiring only; the release path below runs whatever this holds.
     */
    public boolean mCanAcquireWakeLock;
    /**
     * Child height at the first dependency change; zero means not yet recorded.
     */
    public int mInitedHeight;

    public TrailerBehavior() {
    }

    public TrailerBehavior(Context context, AttributeSet atts) {
        super(context, atts);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TextureVideoView child, View dependency) {
        if (dependency instanceof ElasticNestedScrollView) {
            // A null mControls marks that the one-time lookup and wake lock creation have not run
            // yet.
            if (mControls == null) {
                mControls = parent.findViewById(R.id.controls_holder);
                mTextureVideoView = child.findViewById(R.id.videoTextureView);
                mExpand = mControls.findViewById(R.id.expand);
                mExpand.setImageAlpha(0);
                mExpand.setClickable(false);
                final PowerManager powerManager = (PowerManager) child.getContext().getSystemService(Context.POWER_SERVICE);
                mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "CONTENT_TRAILER_SESSION:");
                mCanAcquireWakeLock = true;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TextureVideoView child, View dependency) {
        if (mInitedHeight == 0) {
            mInitedHeight = child.getHeight();
        }
        // Example: child 400 px high, dependency 1200 px: from is 200 and to is 600. Y 350 gives
        // 150, Y 700 clamps to 400, and Y 100 gives 0, so the video holds still until the scroll
        // view passes half the video height.
        int from = child.getHeight() / 2;
        int to = dependency.getHeight() / 2;

        float translation = dependency.getY();
        if (from < translation && translation < to) {
            translation -= from;
        } else if (translation >= to) {
            translation = to - from;
        } else {
            translation = 0;
        }
        child.setY(translation);
        float controlsTranslation = translation;
        // Only the to - from branch can yield a negative value, when the video is taller than the
        // dependency.
        if (translation < -20) {
            controlsTranslation *= 2;
        }
        mControls.setY(controlsTranslation);
        if (from + translation < to || translation == 0) {
            final int minorVideoWidth;
            final int realHeight;
            if (dependency.getWidth() > dependency.getHeight()) {
                realHeight = mTextureVideoView.mVideoHeight;
            } else {
                realHeight = dependency.getHeight();
            }
            if (dependency.getWidth() > dependency.getHeight()) {
                minorVideoWidth = dependency.getHeight();
            } else {
                minorVideoWidth = mTextureVideoView.mVideoHeight;
            }

            // interpolate the video height between its initial height and the target height as the content scrolls
            int videoTextureDst = (int)(mInitedHeight - (dependency.getY() * (mInitedHeight - minorVideoWidth)) / realHeight);
            // Example: initial height 400, minorVideoWidth 200, realHeight 1200 and Y 600 give 400
            // - 600 * 200 / 1200 = 300. A zero result falls back to the initial height so the view
            // keeps a size.
            videoTextureDst = videoTextureDst == 0 ? mInitedHeight : videoTextureDst;
            child.getLayoutParams().height = videoTextureDst;
            mControls.getLayoutParams().height = videoTextureDst;
            child.requestLayout();
            mTextureVideoView.centerCropVideoSize();
        }

        // Example: expand button 100 px, dependency 1200 px, Y 550 gives 255 * (100 - 50) / 100 =
        // 127; Y 500 or less clamps to 0 and Y 600 or more to 255.
        int alpha = (int) (255 * (mExpand.getHeight() - (dependency.getHeight() / 2 - dependency.getY())) / mExpand.getHeight());
        if (alpha > 255) {
            alpha = 255;
        } else if (alpha < 0) {
            alpha = 0;
        }
        mExpand.setImageAlpha(alpha);
        mExpand.setClickable(mExpand.getImageAlpha() != 0);
        // Mute and wake lock change only once Y is at least 1; past half the dependency height the
        // trailer is unmuted and the lock held, otherwise muted and the lock released.
        if (Math.floor(dependency.getY()) > 0) {
            if (dependency.getHeight() / 2 <= Math.ceil(dependency.getY())) {
                if (mMuteListener != null) {
                    mMuteListener.onMuteChanged(false);
                }

                if (mCanAcquireWakeLock && mWakeLock != null && !mWakeLock.isHeld()) {
                    try {
                        mWakeLock.acquire();
                    } catch (Throwable th) {
                        // Acquire and release failures are reported through Assert.fail instead of
                        // propagating.
                        Assert.fail(th);
                    }
                }
            } else {
                if (mMuteListener != null) {
                    mMuteListener.onMuteChanged(true);
                }
                if (mWakeLock != null && mWakeLock.isHeld()) {
                    try {
                        mWakeLock.release();
                    } catch (Throwable th) {
                        Assert.fail(th);
                    }
                }
            }
        }
        return false;
    }
}
