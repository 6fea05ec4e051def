/*
 * Shows a row of 11 dot views that follow a ViewPager as it scrolls. A highlighted prime dot steps
 * between indices 2 and 8, and when it would pass either end the whole row slides by one dot
 * instead. Dot sizes and alphas come from getBulletScale and getOpacity, both keyed to
 * mPrimeBulletPosition, which the internal page listener updates while it interpolates scale,
 * alpha and translation during drags. The styling setters must run before setViewPager, because
 * only setViewPager creates the dots from the current drawable, size and margin.
 */
package ru.valvonex.client.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import ru.valvonex.utils.ViewUtils;

/**
 * Класс отображения круглых буллетов
 *
 */
public final class CircleBulletsView extends LinearLayout {

    /**
     * Alpha of every dot other than the prime one.
     */
    private float mDisableOpacity = 0.7f;

    /**
     * Defaults are converted from dp with the view's resources at construction time.
     */
    private int mBulletMargin = ViewUtils.pxFromDp(getResources(), 4);
    private int mBulletSize = ViewUtils.pxFromDp(getResources(), 8);
    /**
     * Index of the full-size dot; the page listener keeps it between 2 and 8.
     */
    private int mPrimeBulletPosition = 2;
    /**
     * -1 means no page has been seen yet; the first onPageSelected with a nonzero position sets
     * it.
     */
    private int mCurrentPagePosition = -1;

    private Drawable mBackground;

    /**
     * Indices 0 and 10 always have scale 0, so they act as hidden end slots from which a dot can
     * grow in while the row slides.
     */
    private final View[] mBulletViews = new View[11];

    public CircleBulletsView(final Context context) {
        super(context);
        init();
    }

    public CircleBulletsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleBulletsView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public CircleBulletsView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mBackground = getResources().getDrawable(2131230908);
    }

    public final void setBulletDisableOpacity(final float disableOpacity) {
        mDisableOpacity = disableOpacity;
    }

    public final void setBulletDrawable(final int bulletDrawable) {
        mBackground = getResources().getDrawable(bulletDrawable);
    }

    /**
     * Takes a dimension resource id; setBulletSizeInPixels takes raw pixels instead.
     */
    public final void setBulletSize(final int bulletSize) {
        mBulletSize = getResources().getDimensionPixelSize(bulletSize);
    }

    public final void setBulletSizeInPixels(final int bulletSizeInPixels) {
        mBulletSize = bulletSizeInPixels;
    }

    public final void setBulletMargin(final int bulletMargin) {
        mBulletMargin = getResources().getDimensionPixelSize(bulletMargin);
    }

    public final void setBulletMarginInPixels(final int bulletMarginInPixels) {
        mBulletMargin = bulletMarginInPixels;
    }

    /**
     * Метод установки ViewPager в View Кругликов
     *
     * @param viewPager - ViewPager который отображается
     */
    public final void setViewPager(final ViewPager viewPager) {
        // Does nothing without a pager or adapter. Removing the listener before adding it keeps a
        // repeated call from registering it twice.
        if (viewPager != null
                && viewPager.getAdapter() != null) {
            viewPager.removeOnPageChangeListener(mInternalPageChangeListener);
            viewPager.addOnPageChangeListener(mInternalPageChangeListener);
            // Rebuilds all dots; every dot gets the same Drawable instance as its background.
            removeAllViews();
            final int orientation = getOrientation();
            for (int i = 0; i < mBulletViews.length; i++) {
                final View bullet = new View(getContext());

                bullet.setBackground(mBackground);
                addView(bullet, mBulletSize, mBulletSize);
                final LayoutParams params = (LayoutParams) bullet.getLayoutParams();
                // Margins go on the layout axis, so each dot takes up size plus two margins; this
                // pitch is the distance a full-row slide moves. With the 8dp and 4dp defaults the
                // pitch is 16dp.
                if (orientation == HORIZONTAL) {
                    params.leftMargin = mBulletMargin;
                    params.rightMargin = mBulletMargin;
                } else {
                    params.topMargin = mBulletMargin;
                    params.bottomMargin = mBulletMargin;
                }
                bullet.setLayoutParams(params);
                mBulletViews[i] = bullet;
            }
            resetBullets();
        }
    }

    /**
     * Index outside 1..9 gives 0 (this also covers -1 and 11 during slides), the prime index gives
     * 1, indices 1 and 9 give 0.5, and all others give 0.75. Because the prime stays in 2..8, it
     * never collides with 1 or 9.
     */
    private float getBulletScale(final int position) {
        return position >= 10 || position <= 0
                ? 0f
                : (position == mPrimeBulletPosition
                ? 1f
                : ((position == 1
                || position == 9) ? 0.5f : 0.75f));
    }

    private float getOpacity(final int position) {
        return (position == mPrimeBulletPosition) ? 1f : mDisableOpacity;
    }

    /**
     * Snaps every dot to its resting scale and alpha and clears any translation left over from a
     * full-row slide.
     */
    private void resetBullets() {
        for (int i = 0; i < mBulletViews.length; i++) {
            final float scale = getBulletScale(i);
            mBulletViews[i].setScaleY(scale);
            mBulletViews[i].setScaleX(scale);
            mBulletViews[i].setAlpha(getOpacity(i));
            mBulletViews[i].setTranslationX(0f);
        }
    }

    private final ViewPager.OnPageChangeListener mInternalPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public final void onPageScrolled(final int position,
                                   final float positionOffset, final int positionOffsetPixels) {
            // Page 0 is ignored. operBydlo is true during a drag whose position has already moved
            // past mCurrentPagePosition, forward or more than one page back, as in a fling. That
            // step is committed without resetting, so the running animation does not snap.
            if (position != 0) {
                final boolean operBydlo = positionOffset != 0f
                        && (position - mCurrentPagePosition > 0
                        || mCurrentPagePosition - position > 1);
                if (positionOffset == 0f || operBydlo) {
                    // Example: current 3, prime 2, and the scroll settles at position 4 with
                    // offset 0. slideToRight is true, the prime moves to 3, the dots reset, and
                    // current becomes 4.
                    final boolean slideToRight = (position - mCurrentPagePosition) == 1;
                    // Moving left at prime 2 or right at prime 8 leaves the prime where it is,
                    // because that step was shown by sliding the whole row.
                    if (position != mCurrentPagePosition &&
                            !(!slideToRight
                                    && mPrimeBulletPosition == 2
                                    || slideToRight
                                    && mPrimeBulletPosition == 8)) { // начальные позиции
                        mPrimeBulletPosition += (slideToRight ? 1 : -1);
                    }
                    if (!operBydlo) {
                        resetBullets();
                    }
                    // After a backward fling, current is set one above position, so the drag that
                    // continues reads as a leftward slide.
                    mCurrentPagePosition = operBydlo && !slideToRight
                            ? position + 1
                            : position;
                }
                // A drag is forward when position equals current; a backward drag reports the page
                // before current, with an offset that falls from 1 toward 0.
                if (positionOffset != 0f) {
                    final boolean slideToRight = (position == mCurrentPagePosition);
                    final boolean slideAllBullets = (mPrimeBulletPosition == 8 && slideToRight)
                            || (mPrimeBulletPosition == 2 && !slideToRight);

                    // Progress runs from 0 to 1 in the direction of travel. For example, a
                    // backward drag at offset 0.8 is 0.2 of the way.
                    final float myPositionOffest = (slideToRight ? positionOffset : (1f - positionOffset));
                    if (slideAllBullets) {
                        // Forward moves left. Example: progress 0.5 with 8 px size and 4 px
                        // margins gives -8 px, while each dot morphs toward its neighbour's scale
                        // and alpha, so at progress 1 the pattern looks unchanged.
                        final float offset = myPositionOffest * (mBulletSize + mBulletMargin * 2) * (slideToRight ? -1 : 1);
                        for (int i = 0; i < mBulletViews.length; i++) {
                            final float endScale = getBulletScale(i);
                            final float startScale = getBulletScale(slideToRight ? (i - 1) : (i + 1));
                            final float scale = endScale - (endScale - startScale) * myPositionOffest;
                            mBulletViews[i].setScaleX(scale);
                            mBulletViews[i].setScaleY(scale);
                            mBulletViews[i].setTranslationX(offset);

                            final float endAlpha = getOpacity(i);
                            final float startAlpha = getOpacity(slideToRight ? (i - 1) : (i + 1));
                            mBulletViews[i].setAlpha(endAlpha - (endAlpha - startAlpha) * myPositionOffest);
                        }
                    } else {
                        // Only the prime dot and the neighbour it moves toward change: the
                        // neighbour grows from 0.75 to 1 and the prime shrinks from 1 to 0.75,
                        // with alpha crossing the same way. Any such neighbour lies in 2..8, so it
                        // rests at 0.75.
                        final int view = mPrimeBulletPosition + (slideToRight ? 1 : -1);
                        mBulletViews[view].setScaleX(0.75f + 0.25f * myPositionOffest);
                        mBulletViews[view].setScaleY(0.75f + 0.25f * myPositionOffest);
                        mBulletViews[mPrimeBulletPosition].setScaleX(1f - 0.25f * myPositionOffest);
                        mBulletViews[mPrimeBulletPosition].setScaleY(1f - 0.25f * myPositionOffest);

                        mBulletViews[view].setAlpha(mDisableOpacity + (1f - mDisableOpacity) * myPositionOffest);
                        mBulletViews[mPrimeBulletPosition].setAlpha(1 - (1f - mDisableOpacity) * myPositionOffest);
                    }
                }
            }
        }

        @Override
        public final void onPageSelected(final int position) {
            // The first nonzero selection only records the page; later selections snap the dots to
            // rest.
            if (position != 0) { // без начального заполнения
                if (mCurrentPagePosition < 0) {
                    mCurrentPagePosition = position;
                } else {
                    resetBullets();
                }
            }
        }

        @Override
        public final void onPageScrollStateChanged(final int state) {
            // not implemented
        }
    };
}
