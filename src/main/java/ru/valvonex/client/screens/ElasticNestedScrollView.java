/*
 * Scroll view that, when scroll mode is on, can be dragged down as a whole while its content sits
 * at the top. On release it springs either back to Y 0 or to half its height.
 * onInterceptTouchEvent records the finger offset, onTouchEvent moves the view, and animateY runs
 * the 450 ms spring. animateY() with no arguments expands the view from code, and reset() returns
 * it to rest. A vertical gradient is drawn over the content.
 */
package ru.valvonex.client.screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ru.valvonex.screen.R;
import ru.valvonex.tools.view.CheckVisibleItemsNestedScrollView;

public class ElasticNestedScrollView extends CheckVisibleItemsNestedScrollView {

    /**
     * Turns on the elastic drag. Only the two-argument constructor reads it from attributes, with
     * false as the default.
     */
    public boolean mIsScroll;

    /**
     * Finger raw Y minus view Y plus scroll offset, taken when a gesture starts; 0 means it has
     * not been captured yet.
     */
    public float mDy;
    public float mGradientHeight;

    public int mGradientStartColor;
    public int mGradientEndColor;

    public Paint mPaint;
    public ValueAnimator mValueAnimator;
    public OnExpandedListener mOnExpandedListener;
    /**
     * True from animator start to animator end; cancel also reaches onAnimationEnd, which clears
     * it.
     */
    public boolean mIsAnimating;
    /**
     * Set only by animateY(); while true, a touch does not cancel the animation and a release does
     * not spring the view.
     */
    public boolean mIsExpanding;


    /**
     * Colors and gradient height stay 0 here, because styled attributes are read only by the
     * two-argument constructor.
     */
    public ElasticNestedScrollView(@NonNull Context context) {
        super(context);
        initGradientShader();
    }

    public ElasticNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ElasticNestedScrollView);
        try {
            mIsScroll = typedArray.getBoolean(R.styleable.ElasticNestedScrollView_isScroll, false);
            mGradientStartColor = typedArray.getColor(R.styleable.ElasticNestedScrollView_gradientStartColor, ContextCompat.getColor(context, R.color.black));
            mGradientEndColor = typedArray.getColor(R.styleable.ElasticNestedScrollView_gradientEndColor, ContextCompat.getColor(context, R.color.black_10));
            mGradientHeight = typedArray.getDimension(R.styleable.ElasticNestedScrollView_gradientHeight, 0);
        } finally {
            typedArray.recycle();
        }

        // The shader captures the colors and height as they are now, so it must be built after the
        // attributes are read.
        initGradientShader();
    }

    public ElasticNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGradientShader();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mIsScroll) {
            mDy = ev.getRawY() - getY() + getScrollY();
            // A new touch during a spring-back stops the animation so the finger takes over the
            // view.
            if (ev.getAction() == MotionEvent.ACTION_DOWN && mIsAnimating && !mIsExpanding) {
                mValueAnimator.cancel();
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public final boolean onTouchEvent(MotionEvent ev) {

        boolean result = false;
        if (mIsScroll) {
            // Captures the offset on the first move if intercept did not, for example after mDy
            // was cleared.
            if (ev.getAction() == MotionEvent.ACTION_MOVE && mDy == 0) {
                mDy = ev.getRawY() - getY() + getScrollY();
            }
            if (ev.getAction() == MotionEvent.ACTION_UP && !mIsExpanding) {
                // Example: with height 800 the threshold is 200. A 250 pixel drag settles at 400,
                // while a 150 pixel drag returns to 0.
                if (ev.getRawY() - mDy > getHeight() / 4) {
                    animateY(getY(), getHeight() >> 1);
                } else {
                    animateY(getY(), 0);
                }
            }
            final float dy = ev.getRawY() - mDy;
            // The view moves only on a downward drag with the content at its top; any other
            // movement falls through to normal scrolling.
            if (dy >= 0 && getScrollY() == 0) {
                setY(dy);
                result = true;
            }

            if (getY() == 0) {
                mIsExpanding = false;
            }
            // A consumed event skips super, so the content does not scroll; for a consumed up
            // event mDy is not cleared and the listener is not called.
            if (result) {
                return true;
            }
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mDy = 0;
        }

        if (ev.getAction() == MotionEvent.ACTION_UP && !mIsExpanding && mOnExpandedListener != null) {
            mOnExpandedListener.onExpandedChanged();
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Expands the view from where it stands to half its height, the position a long drag settles
     * at. While it runs, a release does not spring it back and a touch does not cancel it.
     */
    public final void animateY() {
        mIsExpanding = true;
        animateY(getY(), getHeight() >> 1);
    }

    public final void animateY(float start, float finish) {
        if (mValueAnimator != null) {
            // Removing the listeners first keeps the old animator's end callback from clearing the
            // flags of the new one.
            mValueAnimator.removeAllListeners();
            mValueAnimator.cancel();
        }
        mValueAnimator = ValueAnimator.ofFloat(start, finish);
        mValueAnimator.setDuration(450);
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIsAnimating = true;
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIsAnimating = false;
                mIsExpanding = false;
                mViewsVisibility.notifyShowedWithCheckHistory();
            }
        });
        mValueAnimator.addUpdateListener(animation -> setY((Float) animation.getAnimatedValue()));

        mValueAnimator.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the content, so the gradient overlays it, and CLAMP extends the end color
        // past mGradientHeight.
        canvas.drawPaint(mPaint);
    }

    public final void initGradientShader() {
        mPaint = new Paint();
        mPaint.setShader(new LinearGradient(0, 0, 0, mGradientHeight, mGradientStartColor, mGradientEndColor, Shader.TileMode.CLAMP));
    }

    public boolean isScroll() {
        return mIsScroll;
    }

    public void setScroll(boolean isScroll) {
        mIsScroll = isScroll;
    }

    /**
     * Stops a running spring animation and puts the view back at the top, undoing a drag, so the
     * next gesture starts from rest.
     */
    public void reset() {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        mIsAnimating = false;
        mIsExpanding = false;
        mDy = 0;
        setY(0);
    }

    public void setOnExpandedListener(OnExpandedListener onExpandedListener) {
        mOnExpandedListener = onExpandedListener;
    }

    /**
     * Called on each unconsumed release while no expansion is running.
     */
    public interface OnExpandedListener {

        void onExpandedChanged();
    }
}
