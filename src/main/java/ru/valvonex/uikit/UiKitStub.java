/*
 * Draws a placeholder shape whose fill colour can pulse between two colours; the shape is an oval
 * or a rounded rectangle filling the measured bounds. The shape comes from XML attributes or from
 * a style resource (through RoundingMode or a raw style id), and the colours come from XML or the
 * library's colour resources. A ValueAnimator that reverses forever drives the pulse. When
 * blinking is on, attaching calls startAnimation, which hooks two listeners: a
 * ClearableAnimatorListener that writes each animated colour into the shared Paint and
 * invalidates, and a ClearableAnimatorListenerAdapter that unhooks both when the animator is
 * cancelled or ends. Detaching cancels the animator but keeps it, while cancelAnimation drops it
 * altogether.
 */
package ru.valvonex.uikit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.view.ViewCompat;

import java.util.Random;

/**
 * UiKitStub
 * Показывает заглушку
 */
public final class UiKitStub extends View {

    /**
     * Тип заглушки
     */
    public enum RoundingMode {
        /**
         * Each constant stores a style resource id in value, which init or setRoundingMode reads
         * for the circle flag and the corner radius.
         */
        TILE(2132020143),
        BAR(R.style.ui_kit_stub_bar),
        POSTER(R.style.ui_kit_stub_poster),
        PERSON(R.style.ui_kit_stub_person),
        MISC(R.style.ui_kit_stub_misc),
        // Circle
        CIRCLE(R.style.ui_kit_stub_circle);

        public int value;

        RoundingMode(int styleRes) {
            this.value = styleRes;
        }
    }

    /**
     * Corner radius in pixels, used as both the x and the y radius of the rounded rectangle; a
     * circle stub ignores it.
     */
    public int mCornerRadius;
    public boolean mIsCircle;
    /**
     * Controls whether attaching starts the pulse and detaching stops it; true unless XML or a
     * constructor says otherwise.
     */
    public boolean mHasBlinkAnimation = true;
    /**
     * Fill paint shared with the update listener, which overwrites its colour on every animation
     * frame; it starts at the blur start colour.
     */
    public Paint mPaint;
    /**
     * Filled with the measured size in onMeasure, so it stays empty until the first measure pass.
     */
    public RectF mDrawingRect;
    public ValueAnimator mAnimator;
    public int mBlurStartColor;
    public int mBlurEndColor;
    /**
     * The listener pair hooked by the last startAnimation; startAnimation and cancelAnimation
     * detach both and reset these fields to null.
     */
    public ClearableAnimatorListenerAdapter mAnimatorListenerAdapter;
    public ClearableAnimatorListener mAnimatorUpdateListener;

    public UiKitStub(Context context) {
        this(context, (AttributeSet) null);
    }

    public UiKitStub(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Создание цепочки отрисовки блюра.
     */
    public static ValueAnimator createAnimator(final Resources resources, int startColor, int endColor) {
        // ofArgb blends the colours channel by channel rather than as plain integers.
        final ValueAnimator valueAnimator = ValueAnimator.ofArgb(startColor, endColor);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // REVERSE with INFINITE runs the colour start→end→start without end; only cancel stops it.
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // nextFloat returns a value in [0, 1), so the scale falls in [0.7, about 1.1). If the
        // duration resource were 1000 ms, a draw of 0.5 gives 0.5*0.4+0.7 = 0.9, so 900 ms per
        // pass. A new Random seeded from nanoTime on each call gives each animator its own length,
        // so stubs started together drift apart.
        float durationScale = new Random(System.nanoTime()).nextFloat() * 0.40000004f + 0.7f;
        // The int cast truncates, e.g. 1000 * 0.7499 = 749.9 becomes 749.
        int duration = (int) (resources.getInteger(R.integer.ui_kit_stub_animation_duration) * durationScale);
        valueAnimator.setDuration(duration);
        return valueAnimator;
    }

    /**
     * XML path, which both shorter constructors reach. The shape, the blink flag and the colours
     * all come from the UiKitStub attributes, so XML colours override the resource defaults in the
     * animator built here.
     */
    public UiKitStub(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Indices as read here: 0 end colour, 1 start colour, 2 blink flag, 3 circle flag, 4
        // corner radius; an absent attribute takes the default given with it.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.UiKitStub);
        mIsCircle = a.getBoolean(3, false);
        mCornerRadius = a.getDimensionPixelSize(4, 0);
        mHasBlinkAnimation = a.getBoolean(2, true);
        mBlurStartColor = a.getColor(1, getResources().getColor(R.color.ui_kit_stub_blur_start_color));
        mBlurEndColor = a.getColor(0, getResources().getColor(R.color.ui_kit_stub_blur_end_color));
        a.recycle();

        mDrawingRect = new RectF();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBlurStartColor);
        mAnimator = createAnimator(getResources(), mBlurStartColor, mBlurEndColor);

        // Clears the will-not-draw flag so onDraw runs.
        setWillNotDraw(false);
    }

    /**
     * Code path: the shape comes from the constant's style. A non-null animator is used as given;
     * otherwise one is built from the resource colours.
     */
    public UiKitStub(Context context, RoundingMode roundingMode, boolean hasBlinkingAnimation, @Nullable final ValueAnimator animator) {
        super(context);
        init(roundingMode.value, hasBlinkingAnimation, animator);
    }

    public UiKitStub(Context context, boolean hasBlinkingAnimation, @Nullable ValueAnimator animator) {
        super(context);
        init(0, hasBlinkingAnimation, animator);
    }

    public UiKitStub(Context context, @StyleRes int style, boolean hasBlinkingAnimation, @Nullable ValueAnimator animator) {
        super(context);
        init(style, hasBlinkingAnimation, animator);
    }

    /**
     * Shared body of the code-built constructors. Unlike the XML path, the paint colours always
     * come from resources; a supplied animator is not checked against them, so its own colours
     * take over once it runs.
     */
    public final void init(@StyleRes int styleResId, boolean hasBlinkingAnimation, @Nullable ValueAnimator animator) {
        mHasBlinkAnimation = hasBlinkingAnimation;
        // Only the circle flag (index 0) and the corner radius (index 1) are read from the style;
        // if they are missing the stub is a rectangle with square corners.
        TypedArray a = getContext().obtainStyledAttributes(styleResId, R.styleable.UiKitStubRoundingMode);
        mIsCircle = a.getBoolean(0, false);
        mCornerRadius = a.getDimensionPixelSize(1, 0);
        a.recycle();

        mBlurStartColor = getResources().getColor(R.color.ui_kit_stub_blur_start_color);
        mBlurEndColor = getResources().getColor(R.color.ui_kit_stub_blur_end_color);
        mDrawingRect = new RectF();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBlurStartColor);
        // Without a supplied animator a new one is made here, with its own random duration.
        if (animator != null) {
            mAnimator = animator;
        } else {
            mAnimator = createAnimator(getResources());
        }
    }

    /**
     * Overload that uses the library's default start and end colours.
     */
    public static ValueAnimator createAnimator(Resources resources) {
        int startColor = resources.getColor(R.color.ui_kit_stub_blur_start_color);
        int endColor = resources.getColor(R.color.ui_kit_stub_blur_end_color);
        return createAnimator(resources, startColor, endColor);
    }

    /**
     *  Установить заглушку в виде скругленного прямоугольника или круга
     * @param resid ройтинг на style из R.style. Идентификаторы на стили можно брать из RoundingMode
     */
    public void setRoundingMode(@StyleRes int resid) {
        // Reads the same two items as init; the new values show on the next draw, since nothing
        // here requests one.
        TypedArray a = getContext().obtainStyledAttributes(resid, R.styleable.UiKitStubRoundingMode);
        mIsCircle = a.getBoolean(0, false);
        mCornerRadius = a.getDimensionPixelSize(1, 0);
        a.recycle();
    }

    /**
     * Будет ли шелестеть заглушка
     */
    public void setHasBlinkAnimation(boolean hasBlinkingAnimation) {
        mHasBlinkAnimation = hasBlinkingAnimation;
        // Starting needs attachment; when detached only the flag is saved, and onAttachedToWindow
        // starts the pulse later.
        if (mHasBlinkAnimation && ViewCompat.isAttachedToWindow(this)) {
            startAnimation();
        } else {
            // Turning blinking off goes through cancelAnimation, which discards mAnimator, so
            // turning it back on later blinks only after setAnimator supplies a new animator.
            cancelAnimation();
            if (null != mAnimator) {
                mAnimator.setCurrentPlayTime(0);
            }
        }
    }

    /**
     * @param animator  анимация для шелеста
     */
    public void setAnimator(ValueAnimator animator) {
        // Only fills an empty slot: an animator already present is kept and the argument ignored.
        // This is how a new animator replaces one discarded by cancelAnimation.
        if (animator != null && mAnimator == null) {
            mAnimator = animator;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a reattached stub resumes pulsing with fresh listeners.
        if (mHasBlinkAnimation) {
            startAnimation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHasBlinkAnimation) {
            stopAnimation();
        }
    }

    /**
     * Устанавливает радиум скругления углов заглушки
     */
    public void setRounding(int cornerRadius) {
        // Affects only the rounded-rectangle path; a circle stub draws the same oval.
        mCornerRadius = cornerRadius;
        invalidate();
    }

    public int getRounding() {
        return mCornerRadius;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The oval is inscribed in mDrawingRect, so bounds that are not square give an ellipse.
        if (mIsCircle) {
            canvas.drawOval(mDrawingRect, mPaint);
        } else {
            canvas.drawRoundRect(mDrawingRect, mCornerRadius, mCornerRadius, mPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the measured size, not the laid-out size, and is redone on every measure pass.
        mDrawingRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public final void startAnimation() {
        // First the listeners from any earlier start are retired. The old update listener's
        // references are nulled so that a late frame does nothing, and the old adapter is removed
        // and cleared, so repeated attaches do not stack listeners on the animator.
        final ClearableAnimatorListener animatorUpdateListener = mAnimatorUpdateListener;
        mAnimatorUpdateListener = null;
        if (animatorUpdateListener != null) {
            animatorUpdateListener.mUiKitStub = null;
            animatorUpdateListener.mPaint = null;
        }
        final ClearableAnimatorListenerAdapter oldListenerAdapter = mAnimatorListenerAdapter;
        mAnimatorListenerAdapter = null;
        if (oldListenerAdapter != null) {
            if (mAnimator != null) {
                mAnimator.removeListener(oldListenerAdapter);
            }
            oldListenerAdapter.clear();
        }
        if (mAnimator != null) {
            ClearableAnimatorListener animatorListener =
                    new ClearableAnimatorListener(this, mPaint);
            mAnimatorUpdateListener = animatorListener;
            animatorListener.mUiKitStub = this;
            // Hooked before start so that the first frame already recolours the paint.
            mAnimator.addUpdateListener(animatorListener);
            // The adapter holds the same update listener, so its clear can null that listener's
            // references on cancel or end.
            ClearableAnimatorListenerAdapter animatorListenerAdapter =
                    new ClearableAnimatorListenerAdapter(mAnimator, mAnimatorUpdateListener);
            mAnimatorListenerAdapter = animatorListenerAdapter;
            mAnimator.addListener(animatorListenerAdapter);
            // Begins the endless reverse cycle, which runs until cancelled.
            mAnimator.start();
        }
    }

    /**
     * Stops the blinking but keeps the animator, so a later startAnimation blinks again (a
     * recycled card's stub). Cancelling runs the listener adapter's clear, which unhooks both
     * listeners from the animator.
     */
    public final void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    public final void cancelAnimation() {
        // Does the same unhooking as startAnimation, then cancels the animator, strips every
        // listener from it and drops it.
        final ClearableAnimatorListener animatorUpdateListener = mAnimatorUpdateListener;
        mAnimatorUpdateListener = null;
        if (animatorUpdateListener != null) {
            animatorUpdateListener.mUiKitStub = null;
            animatorUpdateListener.mPaint = null;
        }
        final ClearableAnimatorListenerAdapter animatorListenerAdapter = mAnimatorListenerAdapter;
        mAnimatorListenerAdapter = null;
        if (animatorListenerAdapter != null) {
            if (mAnimator != null) {
                mAnimator.removeListener(animatorListenerAdapter);
            }
            animatorListenerAdapter.clear();
        }

        if (null != mAnimator) {
            mAnimator.removeUpdateListener(mAnimatorUpdateListener);
            mAnimator.cancel();
            mAnimator.removeAllListeners();
            mAnimator.removeAllUpdateListeners();
            // After this, startAnimation and stopAnimation do nothing until setAnimator sets an
            // animator.
            mAnimator = null;
        }
    }

    /**
     * Retirement hook for one startAnimation call: on cancel or end it detaches itself and every
     * listener from the animator and neutralises the update listener.
     */
    public static class ClearableAnimatorListenerAdapter extends AnimatorListenerAdapter {
        public ValueAnimator mAnimator;
        public ClearableAnimatorListener mAnimatorUpdateListener;

        public ClearableAnimatorListenerAdapter(ValueAnimator animator, ClearableAnimatorListener animatorUpdateListener) {
            mAnimator = animator;
            mAnimatorUpdateListener = animatorUpdateListener;
        }

        /**
         * Repeat calls do nothing: the first call nulls both fields, so any later callback finds
         * nothing to clear.
         */
        public final void clear() {
            final ClearableAnimatorListener listener = mAnimatorUpdateListener;
            mAnimatorUpdateListener = null;
            if (listener != null) {
                listener.mUiKitStub = null;
                listener.mPaint = null;
            }
            final ValueAnimator animator = mAnimator;
            mAnimator = null;
            if (animator != null) {
                animator.removeListener(this);
                // Removes every listener on the animator, not only this adapter and its update
                // listener.
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
            }
            if (animator != null && listener != null) {
                animator.removeUpdateListener(listener);
            }
        }

        @Override
        public final void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            clear();
        }

        @Override
        public final void onAnimationEnd(Animator animation, boolean isReverse) {
            super.onAnimationEnd(animation, isReverse);
            clear();
        }
    }

    /**
     * Per-frame sink that copies the animated ARGB value into the paint and asks for a redraw.
     * Retiring it nulls its references instead of removing it, so a frame delivered afterwards
     * does nothing.
     */
    public static class ClearableAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        public Paint mPaint;
        public UiKitStub mUiKitStub;

        public ClearableAnimatorListener(UiKitStub uiKitStub, Paint paint) {
            mUiKitStub = uiKitStub;
            mPaint = paint;
        }

        @Override
        public final void onAnimationUpdate(final ValueAnimator animation) {
            final Paint paint = mPaint;
            if (paint != null) {
                // ofArgb animators produce Integer values; an animator producing another type
                // would fail this cast.
                paint.setColor((Integer) animation.getAnimatedValue());
            }
            final View uiKitStub = mUiKitStub;
            if (uiKitStub != null) {
                uiKitStub.invalidate();
            }
        }
    }
}
