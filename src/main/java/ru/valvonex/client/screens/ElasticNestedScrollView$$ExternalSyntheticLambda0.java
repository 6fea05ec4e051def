package ru.valvonex.client.screens;

import android.animation.ValueAnimator;

/**
 * Animation update listener that dispatches on $r8$classId. Id 0 moves an ElasticNestedScrollView;
 * any other id stores the animated fraction on a RecoverAnimation.
 */
public final /* synthetic */ class ElasticNestedScrollView$$ExternalSyntheticLambda0 implements ValueAnimator.AnimatorUpdateListener
{
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ElasticNestedScrollView$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object obj = this.f$0;
        switch ($r8$classId) {
            case 0:
                ElasticNestedScrollView elasticNestedScrollView = (ElasticNestedScrollView) obj;
                // getClass() throws NullPointerException if f$0 is null, before the view is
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
