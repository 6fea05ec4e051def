/*
 * A custom view that hosts a LogoSplashDrawable, draws it in onDraw and resizes it to the view on
 * each layout. When created from XML, it configures the drawable's logo, margins, alignment and
 * colour from the LogoSplashView attributes. On attach, it either runs the drawable's sweep
 * animation or, if setPlayAnim(false) was called before, jumps straight to the full sector. The
 * drawable's invalidations reach this view through a callback, so each animation frame triggers a
 * redraw.
 */
package ru.valvonex.client.screensimpl.screenonboardingupdate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import ru.valvonex.screenonboardingupdate.R;
import ru.valvonex.utils.ResourceUtils;

public class LogoSplashView extends View {
    private final LogoSplashDrawable mSplashDrawable = new LogoSplashDrawable();
    private boolean mIsPlayAnim = true;

    public LogoSplashView(final Context context) {
        super(context);
        init(null);
    }

    public LogoSplashView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LogoSplashView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(final AttributeSet attrs) {
        // Without attributes, the drawable gets no logo, margins, colour or callback, so it draws
        // nothing.
        if (attrs == null)
            return;

        final Context context = getContext();
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LogoSplashView);
        try {
            final boolean isAlignCenter = a.getBoolean(R.styleable.LogoSplashView_alignCenter, false);
            final int logoMarginLeft = a.getDimensionPixelSize(R.styleable.LogoSplashView_logoMarginLeft, 0);
            final int logoMarginTop = a.getDimensionPixelSize(R.styleable.LogoSplashView_logoMarginTop, 0);
            final int sectorColor = a.getColor(R.styleable.LogoSplashView_sectorColor, 0);

            // Empty bounds before setLogo make calc stop at its height check, so no geometry is
            // computed until onLayout supplies the real size.
            mSplashDrawable.setBounds(new Rect(0, 0, 0, 0));

            final Drawable drawable = a.getDrawable(R.styleable.LogoSplashView_logoDrawable);
            mSplashDrawable.setLogo(drawable);
            int statusBarHeight;
            // The status bar height is added only on API 23 and up; on older versions the top
            // margin is used as is.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                statusBarHeight = ResourceUtils.getStatusBarHeightForDrawing(context);
            } else {
                statusBarHeight = 0;
            }
            mSplashDrawable.setLogoMargins(logoMarginLeft, logoMarginTop, statusBarHeight);

            // This is set after setLogoMargins has already run calc, so it takes effect at the
            // next calc, which the first layout triggers.
            mSplashDrawable.mIsAlignCenter = isAlignCenter;
            mSplashDrawable.setSectorColor(sectorColor);

            // Without this callback, invalidateSelf from the drawable would not redraw the view,
            // and the sweep would not appear to animate.
            mSplashDrawable.setCallback(mCallback);
        } finally {
            a.recycle();
        }
    }

    private final Drawable.Callback mCallback = new Drawable.Callback() {

        @Override
        public void invalidateDrawable(final Drawable who) {
            LogoSplashView.this.invalidate();
        }

        @Override
        public void scheduleDrawable(final Drawable who, final Runnable what, final long when) { }

        @Override
        public void unscheduleDrawable(final Drawable who, final Runnable what) { }
    };

    /**
     * Only read in onAttachedToWindow, so it must be set before the view is attached to take
     * effect.
     */
    public void setPlayAnim(final boolean isPlayAnim) {
        mIsPlayAnim = isPlayAnim;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        mSplashDrawable.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIsPlayAnim) {
            mSplashDrawable.startAnimation();
        } else {
            // Level 10000 means progress 1 in calc, so the sector is drawn fully opened with no
            // animation.
            mSplashDrawable.setLevel(10000);
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        final Rect bounds = mSplashDrawable.getBounds();
        // The bounds become the view's width and height in its own coordinates. Left and top stay
        // as they were (zero from init).
        bounds.right = right - left;
        bounds.bottom = bottom - top;
        mSplashDrawable.setBounds(bounds);
    }
}
