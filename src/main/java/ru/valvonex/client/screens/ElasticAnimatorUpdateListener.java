package ru.valvonex.client.screens;

import android.animation.ValueAnimator;

/**
 * Animation update listener that dispatches on classId. Id 0 moves an ElasticNestedScrollView;
 * any other id stores the animated fraction on a RecoverAnimation.
 */
public final /* synthetic */ class ElasticAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object target;

    public /* synthetic */ ElasticAnimatorUpdateListener(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj = this.target;
        switch (classId) {
            case 0:
                ElasticNestedScrollView elasticNestedScrollView = (ElasticNestedScrollView) obj;
                // getClass() throws NullPointerException if target is null, before the view is
                // touched.
                elasticNestedScrollView.getClass();
                elasticNestedScrollView.setY(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            default:
                ItemTouchHelperExtension.RecoverAnimation recoverAnimation = (ItemTouchHelperExtension.RecoverAnimation) obj;
                recoverAnimation.getClass();
                recoverAnimation.mFraction = valueAnimator.getAnimatedFraction();
                break;
        }
    }
}
