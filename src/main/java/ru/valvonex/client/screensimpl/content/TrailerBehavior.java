/*
 * Ties a trailer video in a CoordinatorLayout to the vertical position of an
 * ElasticNestedScrollView. On the first dependency check it finds the controls and expand views
 * and creates a partial wake lock. On each position change it moves and resizes the video and its
 * controls and fades in the expand icon. It also switches mute and the wake lock depending on
 * whether the scroll view's top has reached half its own height. The screen gates the wake lock
 * through enableAcquireWakeLock and disableAndReleaseWakeLock.
 */
package ru.valvonex.client.screensimpl.content;

import android.content.Context;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ru.valvonex.client.screens.ElasticNestedScrollView;
import ru.valvonex.client.screens.MuteListener;
import ru.valvonex.screencontent.R;
import ru.valvonex.utils.Assert;

public class TrailerBehavior extends CoordinatorLayout.Behavior<TextureVideoView> {
    public int mInitedHeight;
    public ViewGroup mControls;
    public TextureVideoView mTextureVideoView;
    public ImageView mExpand;
    public PowerManager.WakeLock mWakeLock;
    public boolean mCanAcquireWakeLock;
    public MuteListener mMuteListener;

    public TrailerBehavior(){
        super();
    }

    public TrailerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMuteListener(MuteListener muteListener) {
        mMuteListener = muteListener;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TextureVideoView child, View dependency) {
        // Only the scroll view is a dependency; the mControls null check makes the lookup run
        // once, and later calls just answer true.
        if (dependency instanceof ElasticNestedScrollView){
            if (mControls == null){
                mControls = (ViewGroup) parent.findViewById(R.id.controls);
                mTextureVideoView = child.findViewById(R.id.trailer_video);
                mExpand = mControls.findViewById(R.id.open_trailer);
                // The expand icon starts invisible and unclickable until onDependentViewChanged
                // fades it in.
                mExpand.setImageAlpha(0);
                mExpand.setClickable(false);
                PowerManager pm = (PowerManager) child.getContext().getSystemService(Context.POWER_SERVICE);
                mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"CONTENT_TRAILER_SESSION:");
                // Setting the flag here overrides any disableAndReleaseWakeLock call made before
                // the first check.
                mCanAcquireWakeLock = true;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TextureVideoView child, View dependency) {
        // The first non-zero child height is the full size that later resizes scale from.
        if (mInitedHeight == 0){
            mInitedHeight = child.getHeight();
        }

        int teaserTop = child.getHeight() / 2;
        int bottom = dependency.getHeight() / 2;

        float scrollY;
        float y = dependency.getY();
        // Example: a child 600 high and a dependency 2000 high give teaserTop 300 and bottom 1000.
        // Then y 500 moves the video to 200, y 1200 caps it at 700, and y 250 leaves it at 0.
        if (teaserTop < y && y < bottom) {
            scrollY = y - teaserTop;
        } else if (y >= bottom) {
            scrollY = bottom - teaserTop;
        } else {
            scrollY = 0;
        }


        child.setY(scrollY);
        float controlsY = scrollY;
        if (scrollY < -20){ //Отодвигаем контролы дальше
            controlsY *= 2;
        }

        mControls.setY(controlsY);

        if (teaserTop + scrollY < bottom || scrollY == 0) { //Видео под рамкой показываем уменьшенным, но не дальше половины
            boolean horizontalVideo = dependency.getWidth() > dependency.getHeight();
            int startHeight = mTextureVideoView.buildStartHeight(horizontalVideo, dependency.getHeight());
            int endHeight = mTextureVideoView.buildEndHeight(horizontalVideo, dependency.getHeight());
            // Example: a tall dependency 2000 high, video height 1080 and first height 600 give
            // startHeight 2000 and endHeight 1080. At y 500 the result is 600 - (600 - 1080) * 500
            // / 2000 = 720, so the height moves linearly toward the end height as y grows.
            int newHeight = (int) (mInitedHeight - (mInitedHeight - endHeight) * dependency.getY() / startHeight);
            if (newHeight == 0) newHeight = mInitedHeight;
            child.getLayoutParams().height = newHeight;
            mControls.getLayoutParams().height = newHeight;
            child.requestLayout();
            mTextureVideoView.centerCropVideoSize();
        }

        // The icon fades in over the last mExpand-height pixels before y reaches half the
        // dependency height. Example: an icon 100 high and a dependency 2000 high at y 950 give 50
        // * 255 / 100 = 127.5, cast to 127; y 1000 or more clamps to 255, and y 900 or less to 0.
        float value = (mExpand.getHeight() - (dependency.getHeight() / 2 - dependency.getY())) * 255 / mExpand.getHeight();
        int alpha = (int) value;
        if (alpha > 255) {
            alpha = 255;
        } else if (alpha < 0){
            alpha = 0;
        }
        mExpand.setImageAlpha(alpha);
        // Clickability follows the clamped alpha, so a fully faded icon ignores taps.
        mExpand.setClickable(mExpand.getImageAlpha() != 0);

        // Mute and wake lock are left unchanged while y is below 1.
        if (Math.floor(dependency.getY()) > 0){
            // At or past half the dependency height, the trailer is unmuted and the lock is taken
            // if allowed and not held. Below that, it is muted and a held lock is released. Lock
            // failures go to Assert.fail instead of being thrown.
            if (dependency.getHeight()/2 <= Math.ceil(dependency.getY())){
                if (mMuteListener != null){
                    mMuteListener.onMuteChanged(false);
                }
                if (mCanAcquireWakeLock && mWakeLock != null && !mWakeLock.isHeld()) {
                    try {
                        mWakeLock.acquire();
                    } catch (Throwable e) {
                        Assert.fail(e);
                    }
                }
            } else {
                if (mMuteListener != null){
                    mMuteListener.onMuteChanged(true);
                }
                if (mWakeLock != null && mWakeLock.isHeld()) {
                    try {
                        mWakeLock.release();
                    } catch (Throwable e) {
                        Assert.fail(e);
                    }
                }
            }
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    /**
     * Only re-allows the lock; it is taken on the next position change that finds y at or past
     * half.
     */
    public void enableAcquireWakeLock() {
        mCanAcquireWakeLock = true;
    }

    /**
     * Blocks further acquisition and releases a held lock; before the first dependency check
     * mWakeLock is null and only the flag changes.
     */
    public void disableAndReleaseWakeLock() {
        mCanAcquireWakeLock = false;
        if(mWakeLock != null && mWakeLock.isHeld()) {
            try {
                mWakeLock.release();
            } catch (Throwable e) {
                Assert.fail(e);
            }
        }
    }
}
