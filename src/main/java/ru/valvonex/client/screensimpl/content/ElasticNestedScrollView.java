/*
 * When its scroll flag is on, lets the user drag the whole view down by changing its Y, then
 * animates it to half its height or back to 0 on release. The down event stores a drag offset and
 * cancels any running animation. A vertical gradient is painted over the content after each draw.
 */
package ru.valvonex.client.screensimpl.content;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import ru.valvonex.screencontent.R;
import ru.valvonex.tools.view.CheckVisibleItemsNestedScrollView;

public class ElasticNestedScrollView extends CheckVisibleItemsNestedScrollView {

    /**
     * When false, both touch methods defer fully to the parent class.
     */
    private boolean mIsScroll;

    private boolean mIsAnimating;
    /**
     * The offset from the raw touch Y to the view Y, set on ACTION_DOWN; rawY + mDy is the Y the
     * view should take.
     */
    private float mDy;
    private ValueAnimator mValueAnimator;

    private int mGradientStartColor;
    private int mGradientEndColor;

    private Paint mPaint;

    public ElasticNestedScrollView(Context context) {
        super(context);
        initGradientShader(context.getResources());
    }

    public ElasticNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ElasticNestedScrollView);
        try {
            mIsScroll = attributes.getBoolean(R.styleable.ElasticNestedScrollView_scroll, false);
            // The colors are read before initGradientShader runs because the shader receives their
            // values when it is built.
            mGradientStartColor = attributes.getColor(R.styleable.ElasticNestedScrollView_gradient_start_color, ContextCompat.getColor(context, R.color.metz_opacity_0));
            mGradientEndColor = attributes.getColor(R.styleable.ElasticNestedScrollView_gradient_end_color, ContextCompat.getColor(context, R.color.metz));
        } finally {
            attributes.recycle();
        }

        initGradientShader(context.getResources());

    }

    private void initGradientShader(Resources res) {
        mPaint = new Paint();
        // The gradient runs from y 0 down to the trailer height; CLAMP makes the end color
        // continue below that.
        mPaint.setShader(new LinearGradient(0f, 0f, 0f, res.getDimension(R.dimen.content_screen_trailer_height), mGradientStartColor, mGradientEndColor, Shader.TileMode.CLAMP));
    }

    public ElasticNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGradientShader(context.getResources());
    }


    public void setScroll(boolean isScroll) {
        mIsScroll = isScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isAccepted = super.onInterceptTouchEvent(ev);
        if (mIsScroll && ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Example: with the view at Y 0, a touch at raw Y 800 and scrollY 0, mDy is -800, so
            // moving the finger to 900 later puts the view at Y 100.
            mDy = getY() - ev.getRawY() - getScrollY();
            if (mIsAnimating) {
                mValueAnimator.cancel();
            }
            // While the view is already pulled away from 0, the gesture is taken from the
            // children.
            if ((int) getY() != 0) {
                isAccepted = true;
            }
        }
        return isAccepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isAccepted = false;
        if (mIsScroll) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Example: a height of 1200 makes the cutoff 300, so releasing at offset 400
                // animates to 600, and releasing at 200 animates back to 0.
                if ((event.getRawY() + mDy) > getHeight() / 4) {
                    animateY(getY(), getHeight() >> 1);
                } else {
                    animateY(getY(), 0);
                }
            }
            // The drag moves the view only when the offset is not negative and the content is
            // scrolled to the top; otherwise the event goes to the parent class's touch handling.
            isAccepted = event.getRawY() + mDy >= 0 && getScrollY() == 0;
            if (isAccepted) {
                setY(event.getRawY() + mDy);

            }
        }
        return isAccepted || super.onTouchEvent(event);
    }

    public final void animateY() {
        scrollTo(0, 0);
        animateY(getY(), getHeight() >> 1);
    }

    private void animateY(float start, float end) {
        mValueAnimator = ValueAnimator.ofFloat(start, end);
        mValueAnimator.setDuration(450);
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        // mIsAnimating mirrors the animator's start and end callbacks, and onInterceptTouchEvent
        // reads it to decide whether to cancel the animation.
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIsAnimating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                mIsAnimating = true;
                super.onAnimationStart(animation);

            }
        });
        mValueAnimator.addUpdateListener(animation -> setY((Float) animation.getAnimatedValue()));
        mValueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawPaint fills the whole clip with the gradient on top of what the parent drew.
        canvas.drawPaint(mPaint);
    }
}
