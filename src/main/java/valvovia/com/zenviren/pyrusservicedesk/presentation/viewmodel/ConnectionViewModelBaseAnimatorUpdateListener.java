/*
 * Copies each frame of a progress animation into the view model's loadingProgress. On every update
 * it reads the animator's current integer value. If the view model has already published more
 * progress than this listener's target, the animation is cancelled, but the current frame is still
 * written.
 */
package valvovia.com.zenviren.pyrusservicedesk.presentation.viewmodel;

import android.animation.ValueAnimator;

import com.zenviren.pyrusservicedesk.presentation.viewmodel.ConnectionViewModelBase;

public final class ConnectionViewModelBaseAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final ConnectionViewModelBase base;
    /**
     * Target progress for this animation. For example, with progress 50 and
     * recentPublishedProgress 70 the animator is cancelled on its next frame.
     */
    public final int progress;

    public ConnectionViewModelBaseAnimatorUpdateListener(ValueAnimator valueAnimator, ConnectionViewModelBase connectionViewModelBase, int i) {
        this.animator = valueAnimator;
        this.base = connectionViewModelBase;
        this.progress = i;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ValueAnimator valueAnimator2 = this.animator;
        Object animatedValue = valueAnimator2.getAnimatedValue();
        // The cast requires the animator to produce Integer values, such as one built with
        // ValueAnimator.ofInt.
        int intValue = ((Integer) animatedValue).intValue();
        ConnectionViewModelBase connectionViewModelBase = this.base;
        if (connectionViewModelBase.recentPublishedProgress > this.progress) {
            valueAnimator2.cancel();
        }
        connectionViewModelBase.loadingProgress.setValue(Integer.valueOf(intValue));
    }
}
