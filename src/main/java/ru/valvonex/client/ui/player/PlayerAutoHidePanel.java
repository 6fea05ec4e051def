/*
 * Panel that fades in and out and can hide itself after a delay. showControls fades in over
 * animShowDuration and, if given a non-negative delay, schedules hideControlsAction, which fades
 * out over animHideDuration and then hides. The last delay is remembered in lastHideControlsMillis
 * so delayHideControls and startHideCallback can restart the same timer; a fade-out resets it to
 * -1. All timing goes through one Handler, and every path that hides or changes visibility first
 * removes the pending hide callback.
 */
package ru.valvonex.client.ui.player;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class PlayerAutoHidePanel extends PlayerPanel {
    
    private Handler handler = new Handler();

    private int animShowDuration = 700;
    private int animHideDuration = 700;

    private final Runnable hideControlsAction = new Runnable() {
        @Override
        public void run() {
            hideControls();
        }
    };

    /**
     * Delay of the last scheduled auto-hide; -1 means none is active, which disables
     * delayHideControls and startHideCallback.
     */
    private long lastHideControlsMillis = -1;


    public PlayerAutoHidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    


    /**
     * Cancels any pending auto-hide and forgets its delay before fading out; hide() runs only when
     * the fade ends.
     */
    public void hideControls() {
        handler.removeCallbacks(hideControlsAction);
        lastHideControlsMillis = -1;
        
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                hide();
                clearAnimation();
            }
        });
        anim.setDuration(animHideDuration);
        startAnimation(anim);
    }

    public void showControls(final long hideAfterMillis) {
        // Does nothing when already visible, so it neither restarts the fade nor changes an
        // existing hide timer.
        if (!isVisible()) {
            show();
            AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    show();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    clearAnimation();
                    // A negative delay leaves the panel shown until it is hidden explicitly.
                    if (hideAfterMillis >= 0) {
                        hideControlsAfter(hideAfterMillis);
                    }
                }
            });
            anim.setDuration(animShowDuration);
            startAnimation(anim);
        }
    }

    /**
     * Replaces any pending hide, so only the latest delay counts.
     */
    public void hideControlsAfter(long millis) {
        lastHideControlsMillis = millis;
        handler.removeCallbacks(hideControlsAction);
        handler.postDelayed(hideControlsAction, millis);
    }

    /**
     * Restarts the countdown with the remembered delay, e.g. after hideControlsAfter(3000) a call
     * 2000 ms later hides the panel 3000 ms from that moment.
     */
    public void delayHideControls() {
        if (isVisible() && lastHideControlsMillis >= 0) {
            hideControlsAfter(lastHideControlsMillis);
        }
    }

    /**
     * Hides at once without animation and keeps lastHideControlsMillis, unlike hideControls.
     */
    public void hideControlsNow() {
        handler.removeCallbacks(hideControlsAction);
        hide();
    }

    public void stopHideCallback() {
        handler.removeCallbacks(hideControlsAction);
    }

    /**
     * Reposts the hide with the remembered delay after stopHideCallback, counting the full delay
     * again from now.
     */
    public void startHideCallback() {
        if (lastHideControlsMillis >= 0) {
            handler.postDelayed(hideControlsAction, lastHideControlsMillis);
        }
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        // Any visibility change cancels a pending auto-hide before the base class handles it.
        handler.removeCallbacks(hideControlsAction);
        super.onVisibleChanged(visible);
    }

    protected void setHideAnimationDuration(int duration) {
        this.animHideDuration = duration;
    }

    protected void setShowAnimationDuration(int duration) {
        this.animShowDuration = duration;
    }

}
