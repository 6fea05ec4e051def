/*
 * Scales, shifts and fades pages by their distance from the pager's centre, giving a carousel
 * look. It only does this when the column count is 13 or more; otherwise pages are left untouched.
 */
package ru.valvonex.client.screensimpl.screentutorial;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class TutorialPageTransformer implements ViewPager.PageTransformer {

    public ViewPager mViewPager;
    public final int mColumnCount;

    public TutorialPageTransformer(int columnCount) {
        mColumnCount = columnCount;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        // The pager is read lazily from the first page's parent and then cached.
        if (mViewPager == null) {
            mViewPager = (ViewPager) view.getParent();
        }

        // Offset of the page centre from the pager centre, taken from the layout
        final int xPosition = view.getLeft() - mViewPager.getScrollX();
        // Example: pager width 1000 and page width 800 at left 1000 with no scroll give
        // (1000+400-500)*0.75/1000 = 0.675. A centred page gives 0.
        final float xShift = (xPosition + view.getMeasuredWidth() / 2 - mViewPager.getMeasuredWidth() / 2) * 0.75f / mViewPager.getMeasuredWidth();
        final float scale = 1 - Math.abs(xShift);

        // The scale is positive only while the absolute shift is below 1. Example: a shift of
        // 0.675 gives scale 0.325, clamped to 0.75, a translation of -135 and alpha clamped to
        // 0.32.
        if (scale > 0 && mColumnCount >= 13) {
            view.setScaleX(scale < 0.75f ? 0.75f : scale);
            view.setScaleY(scale < 0.75f ? 0.75f : scale);

            view.setTranslationX(-(0.25f * view.getMeasuredWidth()) * xShift);

            // Maps scale 0.75..1 onto alpha 0.32..1. Scale 1 gives 0.68+0.32 = 1.
            final float alpha = (scale - 0.75f) / 0.25f * 0.68f + 0.32f;
            view.setAlpha(alpha < 0.32f ? 0.32f : alpha);
        }
    }
}
