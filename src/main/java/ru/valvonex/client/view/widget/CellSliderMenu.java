/*
 * Stacks two views in one cell, a lower view with an upper view on top. A horizontal swipe hides
 * the upper view with a slide toward the swipe side, revealing the lower one, and close brings it
 * back sliding in from that same side. The same gesture logic runs in onInterceptTouchEvent and
 * onTouchEvent over shared start, last and flag fields, so children keep taps and vertical moves
 * until a horizontal drag claims the stream. Both views must be set before any touch, open or
 * close, since those read viewAbove directly.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.BaseUtils;

public class CellSliderMenu extends FrameLayout {

    /**
     * Notified on every touch-down while the upper view is visible and on each open.
     */
    public OnOpenListener listener = null;
    /**
     * Called with the upper view when an UP ends a near-stationary tap.
     */
    public OnClickListenerCell clickListener = null;

    public interface OnOpenListener {
        public void onOpen(CellSliderMenu cellSliderMenu);
    }

    public interface OnClickListenerCell {
        public void onClickCell(View v);
    }

    /**
     * Length in milliseconds of all four slide animations.
     */
    public static final int DURATION = 250;

    public View viewAbove = null,
            viewBelow = null;


    /**
     * Position at the previous event; MOVE compares against it to get the per-step deltas.
     */
    float lastX, lastY;
    /**
     * Position at touch-down; total travel is measured from here.
     */
    float startY, startX;
    /**
     * Side the upper view last left by, so close slides it back in from that side.
     */
    boolean toRight = true;
    /**
     * True from touch-down until the gesture is classified as a swipe or a vertical move, or ends.
     */
    boolean isInTouchMode = false;
    /**
     * Set once a move step is taken as horizontal; onInterceptTouchEvent returns it, so it decides
     * when this layout takes the touch from its children.
     */
    boolean isWork = false;

    Animation animationRightOut, animationRightIn, animationLeftOut, animationLeftIn;

    public CellSliderMenu(Context context) {
        super(context);
        init(context);
    }

    public CellSliderMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CellSliderMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Seven density-independent pixels on each side, for example 14 px at density 2; top and
        // bottom padding are zero.
        int pixelPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
        setPadding(pixelPadding, 0, pixelPadding, 0);
        // Out animations shift by one full parent width to the right or left; in animations run
        // the reverse, back to zero offset.
        animationRightOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        animationRightOut.setDuration(DURATION);
        animationRightIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        animationRightIn.setDuration(DURATION);

        animationLeftOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        animationLeftOut.setDuration(DURATION);
        animationLeftIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        animationLeftIn.setDuration(DURATION);
    }

    public void setViewAbove(View view) {
        viewAbove = view;
        fillView();
    }


    public void setViewBelow(View view) {
        viewBelow = view;
        fillView();
    }


    /**
     * Requires viewAbove to be set and to contain a title_background view.
     */
    public void setViewAboveBackground(Drawable drawable) {
        View titleBackground = viewAbove.findViewById(R.id.title_background);
        BaseUtils.setBackground(titleBackground, drawable);
    }


    /**
     * Adds nothing until both views are set; the lower view is added first so the upper one draws
     * over it, and both fill the layout.
     */
    private void fillView() {
        if (viewAbove != null && viewBelow != null) {
            addView(viewBelow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(viewAbove, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void close() {
        close(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass gives this layout its height; each child's minimum height is then raised
        // to it, and the second pass measures again so neither stacked view comes out shorter than
        // the cell.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        for (int i = 0; i < getChildCount(); ++i) {
            final View child = getChildAt(i);
            child.setMinimumHeight(getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Does nothing while the upper view is visible; otherwise shows it and, if asked, slides it in
     * from the side recorded by the last open.
     */
    public void close(boolean wantToAnimate) {
        if (viewAbove.getVisibility() == INVISIBLE) {
            viewAbove.setVisibility(VISIBLE);
            if (wantToAnimate) {
                if (toRight)
                    viewAbove.startAnimation(animationRightIn);
                else
                    viewAbove.startAnimation(animationLeftIn);
            }
        }
    }

    /**
     * Hides the upper view at once, plays the out animation toward the chosen side, then notifies
     * the listener.
     */
    public void open(boolean toRight) {
        this.toRight = toRight;
        viewAbove.setVisibility(INVISIBLE);
        if (toRight)
            viewAbove.startAnimation(animationRightOut);
        else
            viewAbove.startAnimation(animationLeftOut);
        if (listener != null)
            listener.onOpen(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the upper view is hidden, every event is declined so it reaches what lies beneath;
        // only close shows it again.
        if (viewAbove.getVisibility() == VISIBLE) {
            switch (event.getAction()) {
                // Touch-down starts an unclassified gesture and resets both the start and last
                // positions to the touch point.
                case MotionEvent.ACTION_DOWN:
                    if (listener != null)
                        listener.onOpen(this);
                    isWork = false;
                    isInTouchMode = true;
                    startX = event.getX();
                    startY = event.getY();
                    lastY = startY;
                    lastX = startX;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The gesture ends here and the parent may intercept again; an UP whose travel
                    // on both axes is under a tenth of the view height counts as a tap, so an 80
                    // px cell allows under 8 px each way.
                    float ax = Math.abs(startX - event.getX());
                    float ay = Math.abs(startY - event.getY());
                    float bx = Math.abs(lastX - event.getX());
                    float by = Math.abs(lastY - event.getY());
                    isInTouchMode = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (event.getAction() == MotionEvent.ACTION_UP && ((isInTouchMode && bx < by && bx != 0 && by != 0 && isWork) || (ay < getHeight() / 10 && ax < getHeight() / 10))) {
                        if (viewAbove.getVisibility() == VISIBLE)
                            if (clickListener != null) {
                                clickListener.onClickCell(viewAbove);
                            }
                    }
                    break;

                case MotionEvent.ACTION_MOVE: {
                    // bx and by are the step since the previous event; ax and ay are the travel
                    // since touch-down.
                    ax = Math.abs(startX - event.getX());
                    ay = Math.abs(startY - event.getY());
                    bx = Math.abs(lastX - event.getX());
                    by = Math.abs(lastY - event.getY());

                    // After a vertical give-up, later moves are ignored until the next touch-down.
                    if (!isInTouchMode && !isWork)
                        break;
                    // Before a swipe is claimed, a step more vertical than horizontal, with
                    // movement on both axes, hands the gesture back to the parent.
                    if (isInTouchMode && bx < by && bx != 0 && by != 0) {
                        isInTouchMode = false;
                        isWork = false;
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    // Otherwise the parent is kept from intercepting and the gesture counts as
                    // horizontal.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    isWork = true;
                    // The upper view opens once horizontal travel passes a tenth of the width
                    // while vertical travel stays under the full height; in a 600 px cell, a move
                    // from x 100 to x 170 gives 70 over 60 and opens toward the right.
                    if (ay < getHeight() && ax > getWidth() / 10 && isInTouchMode) {
                        isInTouchMode = false;
                        if (viewAbove.getVisibility() == VISIBLE)
                            open(event.getX() > startX);
                        else close();
                        isWork = true;
                    }
                }
                break;

                default:
                    break;
            }
            // Stored after every action so the next step is measured from here.
            lastY = event.getY();
            lastX = event.getX();
            // Every event is consumed while the upper view is visible.
            return true;
        }
        return false;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Mirrors onTouchEvent step for step over the same fields, so whichever method sees an
        // event keeps the gesture state current.
        if (viewAbove.getVisibility() == VISIBLE) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (listener != null)
                        listener.onOpen(this);
                    isWork = false;
                    isInTouchMode = true;
                    startX = event.getX();
                    startY = event.getY();
                    lastY = startY;
                    lastX = startX;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    float ax = Math.abs(startX - event.getX());
                    float ay = Math.abs(startY - event.getY());
                    float bx = Math.abs(lastX - event.getX());
                    float by = Math.abs(lastY - event.getY());
                    isInTouchMode = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (event.getAction() == MotionEvent.ACTION_UP && ((isInTouchMode && bx < by && bx != 0 && by != 0 && isWork) || (ay < getHeight() / 10 && ax < getHeight() / 10))) {
                        if (viewAbove.getVisibility() == VISIBLE)
                            if (clickListener != null) {
                                clickListener.onClickCell(viewAbove);
                            }
                    }
                    break;

                case MotionEvent.ACTION_MOVE: {
                    ax = Math.abs(startX - event.getX());
                    ay = Math.abs(startY - event.getY());
                    bx = Math.abs(lastX - event.getX());
                    by = Math.abs(lastY - event.getY());

                    if (!isInTouchMode && !isWork)
                        break;
                    if (isInTouchMode && bx < by && bx != 0 && by != 0) {
                        isInTouchMode = false;
                        isWork = false;
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                    isWork = true;
                    if (ay < getHeight() && ax > getWidth() / 10 && isInTouchMode) {
                        isInTouchMode = false;
                        if (viewAbove.getVisibility() == VISIBLE)
                            open(event.getX() > startX);
                        else close();
                        isWork = true;
                    }
                }
                break;

                default:
                    break;
            }
            lastY = event.getY();
            lastX = event.getX();
            // False lets children keep receiving events; once a horizontal step sets isWork, the
            // framework routes the rest of the gesture to onTouchEvent.
            return isWork;
        }
        return false;
    }
}
