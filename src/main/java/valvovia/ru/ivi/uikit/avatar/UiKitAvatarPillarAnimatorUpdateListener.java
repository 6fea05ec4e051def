/*
 * Drives one of a UiKitAvatarPillar's child views from a running ValueAnimator. The integer given
 * at construction picks the target for the listener's whole life: 0 recolors mTextView's text, 1
 * recolors mStripe's background, and any other value sets mAvatarView's alpha.
 */
package valvovia.ru.ivi.uikit.avatar;

import android.animation.ValueAnimator;

import ru.valvonex.uikit.avatar.UiKitAvatarPillar;

public final class UiKitAvatarPillarAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final /* synthetic */ int $r8$classId;
    public final UiKitAvatarPillar pillar;

    public /* synthetic */ UiKitAvatarPillarAnimatorUpdateListener(UiKitAvatarPillar uiKitAvatarPillar, int i) {
        this.$r8$classId = i;
        this.pillar = uiKitAvatarPillar;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.$r8$classId;
        UiKitAvatarPillar uiKitAvatarPillar = this.pillar;
        switch (i) {
            case 0:
                // The animator must produce Integer colors here, since a Float value would throw
                // ClassCastException on the cast.
                uiKitAvatarPillar.mTextView.setTextColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 1:
                uiKitAvatarPillar.mStripe.setBackgroundColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            default:
                // Used for every id other than 0 and 1, and it needs Float values, such as an
                // animator running from 0f to 1f.
                uiKitAvatarPillar.mAvatarView.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
