/*
 * Draws a splash in which a filled circular sector sweeps clockwise from straight up, and a logo
 * is shown only inside that sector. The drawable's level (0–10000) sets how far the sweep has
 * gone. setBounds, level changes, setLogo and setLogoMargins all rerun calc, which recomputes the
 * sector angle, logo bounds, logo clip and sector oval that draw then uses. Nothing is drawn until
 * a logo has been set while the bounds have a positive height.
 */
package ru.valvonex.client.screensimpl.screenonboardingupdate;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

public final class LogoSplashDrawable extends Drawable {
    private final Paint mSectorPaint = new Paint();
    private Drawable mLogo;
    private Rect mLogoClip;
    /**
     * When true, calc shifts both the logo and the sector's centre right by half the bounds width.
     * The field is package-visible and is read only on the next calc.
     */
    boolean mIsAlignCenter = false;
    private int mLogoMarginLeft;
    private int mLogoMarginTop;
    /**
     * Sweep in degrees: the full angle from calc multiplied by level / 10000.
     */
    private float mSectorAngle;
    private RectF mSectorRect;

    LogoSplashDrawable() {
    }

    public final void startAnimation() {
        final ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        // An animated value of 0..100 times 100 gives levels 0..10000. Each setLevel change goes
        // through onLevelChange, so calc and invalidateSelf run on every frame. For example, a
        // value of 50 gives level 5000, progress 0.5 and half of the full sweep angle.
        animator.addUpdateListener(animation -> setLevel(((int) animation.getAnimatedValue()) * 100));

        animator.setStartDelay(300);
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    public final void draw(final Canvas canvas) {
        if (mSectorRect == null) {
            calc();
            // без логотипа или до разметки сектор ещё не рассчитан
            if (mSectorRect == null) {
                return;
            }
        }

        // A start angle of -90 points straight up from the oval's centre, and a positive sweep
        // goes clockwise. useCenter true fills a pie slice rather than drawing a bare arc.
        canvas.drawArc(mSectorRect, -90, mSectorAngle, true, mSectorPaint);

        if (mLogo != null) {
            // The clip trims the logo's right side so only the part within the sector's edge stays
            // visible.
            canvas.clipRect(mLogoClip);
            mLogo.draw(canvas);
        }
    }

    @Override
    public final void setAlpha(final int alpha) {
    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {
    }

    @Override
    public final void setBounds(final int left, final int top, final int right, final int bottom) {
        super.setBounds(left, top, right, bottom);
        calc();
        invalidateSelf();
    }

    @Override
    protected final boolean onLevelChange(final int level) {
        calc();
        invalidateSelf();
        return true;
    }

    private void calc() {
        if (mLogo == null) {
            return;
        }

        final Rect bounds = getBounds();
        final double progress = getLevel() / 10000f;

        // The sector's centre sits on the left edge at half the bounds' bottom. The empty bounds
        // set before layout give zero here and stop the calculation.
        final double height = bounds.bottom / 2D;
        if (height <= 0) {
            return;
        }

        final double width = mLogo.getIntrinsicWidth();
        final double logoHeight = mLogo.getIntrinsicHeight();

        // This gives the full angle from vertical that reaches the logo's bottom-right area.
        // Example: logo 100×50, left margin 20, top margin 50, height 500 gives atan(150 / 400),
        // about 20.6 degrees at level 10000.
        double angle = Math.atan((width + 2.5D * mLogoMarginLeft) / (height - mLogoMarginTop - logoHeight));
        angle *= progress;
        mSectorAngle = (float) Math.toDegrees(angle);

        final int halfWidth = mIsAlignCenter ? bounds.width() / 2 : 0;


        final Rect logoBounds = new Rect(halfWidth + mLogoMarginLeft, mLogoMarginTop, halfWidth + mLogoMarginLeft + (int) width, mLogoMarginTop + (int) logoHeight);
        mLogo.setBounds(logoBounds);

        mLogoClip = new Rect(mLogo.getBounds());
        // This reduces to logo right edge minus tan(angle) × (height − logo bottom), which is how
        // far the logo sticks out past the sector's edge at the logo's bottom line. With the
        // numbers above at level 5000, tan is about 0.181, so 120 − 72.5 trims the clip's right
        // from 120 to 72.
        final double delta = mLogoMarginLeft + width - Math.tan(angle) * height + (mLogoMarginTop + logoHeight) * (Math.tan(angle) * height) / height;
        if (delta > 0) {
            mLogoClip.right -= delta;
        }

        // The radius is the distance from the centre (0, height) to the top-right and bottom-right
        // corners, so the oval covers the whole bounds wherever the sweep reaches.
        final double radius = Math.sqrt(bounds.right * bounds.right + height * height);

        mSectorRect = new RectF(-(float) radius,
                (float) (height - radius),
                (float) radius,
                (float) (height + radius));
        if (mIsAlignCenter) {
            mSectorRect.offset(bounds.width() / 2f, 0);
        }
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public final void setLogo(final Drawable logo) {
        mLogo = logo;
        calc();
        invalidateSelf();
    }

    public final void setLogoMargins(final int left, final int top, final int statusBarHeight) {
        mLogoMarginLeft = left;
        // The status bar height is folded into the top margin, so the logo sits below it.
        mLogoMarginTop = top + statusBarHeight;
        calc();
        invalidateSelf();
    }

    public final void setSectorColor(final int color) {
        mSectorPaint.setColor(color);
    }

}
