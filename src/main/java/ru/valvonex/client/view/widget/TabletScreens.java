/*
 * Lays out adapter-supplied page views as horizontally sliding panels, keeping one left x per
 * adapter index in the coordinates list and placing each bound child at its entry in onLayout.
 * Touch handling drags those coordinates directly. On release, scrollAction picks targets and
 * calls smoothScrollBy, which drives two Scrollers through run(); run() reposts itself on a
 * Handler every DURATION ms until both are done, and then endScroll rebinds views around
 * mCurrentPage. onSizeCh derives the page, full-area, main-menu and context-menu widths from the
 * view size. setAdapter rebuilds the coordinates and decides whether a newly pushed page should
 * slide in from the right edge.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.GrandActivity;

/**
 * Tablet version of ViewPager. Has own adapter(TableScreenAdapter)
 * smoothScrollBy(index, dx, index2, dx2, duration) - moves two views by dx and dx2 correspondingly from current position;
 * closeContextMenu() - hides menu that was opened by openContextMenu().
 */
@Deprecated
public class TabletScreens extends ViewGroup implements Runnable {

    /**
     * Handy shadow to be set at views borders
     */
    private NinePatchDrawable shadow = null, shadowTwo = null;
    /**
     * Table screen adapter to work with, has redirect to screens
     */
    private TableScreenAdapter adapter = new TableScreenAdapter(null);

    /**
     * Delay in milliseconds between animation frames posted by run(); 16 ms is roughly one frame
     * at 60 frames per second.
     */
    public static final int DURATION = 16;
    /**
     * setState switches between these two values; setAdapter compares mState with the literal 1,
     * which is this STATE_EMPTY value.
     */
    public static final int STATE_EMPTY = 0x1;
    public static final int STATE_MAIN_MENU = 0x2;
    /**
     * Upper bound in milliseconds on any duration returned by getDuration, and the duration it
     * returns when velocity is zero.
     */
    private static final int MAX_SETTLE_DURATION = 600;
    /**
     * Stored in mActivePointerId on ACTION_UP/CANCEL; ACTION_MOVE ignores events while it holds
     * this value.
     */
    private static final int INVALID_POINTER = -1;
    /**
     * Point for interception(in onTouch)
     */
    private float mLastTouchX = 0, mLastInterY = 0, mLastInterX = 0;
    /**
     * Flags we work with
     */
    private int mActivePointerId = 0;
    /**
     * Set when onInterceptTouchEvent recognises a horizontal drag or onDown hits a child, and
     * cleared on ACTION_UP/CANCEL; while it is true onInterceptTouchEvent returns true, so
     * children receive no events.
     */
    private boolean mIsTouch = false;
    /**
     * True from smoothScrollBy until endScroll; run() does nothing once it is false, which ends
     * the repost loop, and onLayout skips the context-menu overlap check while it is true.
     */
    private boolean mIsScrolling = false;
    /**
     * Scrollers we move view one and two with; mScrolledViewIndex is the index of the moved view
     */
    private Scroller mScroller1, mScroller2;
    /**
     * Index into coordinates animated by mScroller1, or -1 when idle; endScroll resets both
     * indexes to -1.
     */
    private int mScrolledViewIndex1 = -1;
    private int mScrolledViewIndex2 = -1;
    /**
     * Paging touch slop in pixels; horizontal travel must exceed it and also exceed the vertical
     * travel before the group takes the gesture from its children.
     */
    private int mTouchSlop;
    /**
     * Cap in pixels per second passed to computeCurrentVelocity on ACTION_UP/CANCEL.
     */
    protected int mMaximumVelocity;
    /**
     * Obtained lazily on the first touch event and recycled and nulled when the gesture ends.
     */
    protected VelocityTracker mVelocityTracker;

    /**
     * Created in init, so run() is posted to the thread that built the view; onDown removes
     * pending posts before stopping the animation.
     */
    private Handler mHandlerScroll;

    /**
     * States of menu: with main and without
     */
    private int mState = STATE_EMPTY;

    /**
     * Opened context menu
     */
    private BaseFragment openedContext = null;

    /**
     * Absciss of views positions
     */
    private final List<Integer> coordinates = new ArrayList<Integer>() {
        private static final long serialVersionUID = 12634563456L;

        // Writing at an index outside 0..size()-1 appends the value at the end instead of
        // throwing, so callers can extend the list with set(size(), x). The return value is the
        // replaced value, or the requested index when appending; for example, set(5, 100) on a
        // 3-element list stores 100 at position 3 and returns 5.
        @Override
        public Integer set(final int index, final Integer object) {
            final Integer i;
            if (index >= 0 && index < size())
                i = super.set(index, object);
            else {
                add(object);
                i = index;
            }
            return i;
        }
    };

    /**
     * Index of the page the user drags. setAdapter sets it to the last index, which is -1 for an
     * empty adapter and disables dragging. reactionPageRight and reactionPageLeft move it by one.
     */
    private int mCurrentPage = 1;
    /**
     * Page count recorded from the outgoing adapter in setAdapter; it starts at -1, so the first
     * adapter never counts as growth.
     */
    private int lastSize = -1;
    /**
     * Last stack element of the outgoing adapter; setAdapter compares it with the new adapter's
     * element at lastSize - 1 to detect a replaced top page.
     */
    private GrandActivity.StackElement lastElement = null;
    /**
     * First index bound by the latest initiateView pass.
     */
    int startPage = 0;

    /**
     * Each constructor ends with init, which reads touch configuration from the context and
     * creates the scrollers and handler.
     */
    public TabletScreens(final Context context) {
        super(context);
        init(context);
    }

    public TabletScreens(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabletScreens(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Sets adapter we use to work with
     */
    public void setAdapter(final TableScreenAdapter adapterNew) {
        // Drops trailing coordinates beyond the new page count; for example, 5 entries and a
        // 3-page adapter leave 3 entries.
        while (coordinates.size() > adapterNew.getCount() && coordinates.size() > 0)
            coordinates.remove(coordinates.size() - 1);
        // Forces STATE_EMPTY first: if the main menu was open, this adds mainMenuWithPublic back
        // to each coordinate and scrolls the group to 0.
        if (mState != 1)
            setState(1);
        boolean newElemnt = false;
        // By Java precedence this reads (count > 1 and lastSize positive and smaller than count)
        // or (count > 1 and a recorded lastElement differs from the new element at lastSize - 1).
        // Either case marks the top page as new, so it animates in.
        if (adapterNew.getCount() > 1 && (lastSize > 0 && lastSize < adapterNew.getCount()) || (adapterNew.getCount() > 1 && lastElement != null && !lastElement.equals(adapterNew.getElement(lastSize - 1)))) {
            newElemnt = true;
        }
        // The new adapter's pending transaction is flushed against this group before the old
        // adapter is detached.
        adapterNew.finishUpdate(this);
        adapter.screens = null;
        // Both values are read from the outgoing adapter, before the swap below, and are only
        // consulted by the next setAdapter call.
        lastSize = adapter.getCount();
        lastElement = adapter.getLastElement();
        adapter = adapterNew;
        adapterNew.screens = this;
        // The last page becomes current; with an empty adapter this gives -1.
        mCurrentPage = adapterNew.getCount() - 1;
        // fullWith depends on the page count in portrait, so it is recomputed before coordinates
        // are derived from it.
        updateFullScreenWidth();
        updateCoordinate(newElemnt);
    }


    private int w = 0, h = 0;
    /**
     * Width of the visible page area: screenFullWidth, except in portrait with exactly one page,
     * where it is screenWidth. getWidth() - fullWith is the leftmost resting x of a page.
     */
    public int fullWith = 0;

    /**
     * With newElement set, this only appends the top page at x = getWidth() (just off the right
     * edge) and animates it and its predecessor into place. Otherwise it rebuilds every entry from
     * scratch and clamps mCurrentPage. Either way it ends by rebinding views.
     */
    private void updateCoordinate(final boolean newElement) {
        final int coun = adapter.getCount();
        if (newElement) {
            if (coordinates.size() < coun)
                coordinates.add(coun - 1, getWidth());
        } else {
            // Remembers the old x of page 0 so a lone page can slide from where it was;
            // Integer.MIN_VALUE marks that there was no previous entry.
            int coord1 = Integer.MIN_VALUE;
            if (coordinates.size() > 0)
                coord1 = coordinates.get(0);
            coordinates.clear();
            for (int i = 0; i < coun; i++) {
                // A lone page rests at getWidth() - fullWith when it may be big; otherwise it
                // rests mainMenuWithPublic further right. In landscape at 1000 px wide, fullWith
                // is 920 and mainMenuWithPublic is 210, giving 80 or 290.
                if (coun == 1) {
                    int coord = 0;
                    if (adapter.mayBeBig(0, getContext()))
                        coord = getWidth() - fullWith;
                    else
                        coord = getWidth() - fullWith + mainMenuWithPublic;
                    coordinates.add(i, coord);
                    // Writes the old x back and animates from it to the new x over 1000 ms, so the
                    // page slides instead of jumping.
                    if (coord1 != Integer.MIN_VALUE) {
                        coordinates.set(i, coord1);
                        smoothScrollBy(i, coord - coord1, -1, 0, 1000);
                    }
                } else if (i >= (coun - 2) && newElement) {
                    if (i == (coun - 1)) {
                        coordinates.add(i, getWidth());
                    } else {
                        coordinates.add(i, getWidth() - getScreenWidth());
                    }
                } else {
                    // Pages left of the current one stack at the left resting x, and the current
                    // and later pages are right-aligned. At 1000 px landscape with a 460 px page,
                    // that gives 80 and 540, so the current page spans 540..1000.
                    if (i < mCurrentPage)
                        coordinates.add(i, getWidth() - fullWith);
                    else
                        coordinates.add(i, getWidth() - getScreenWidth());
                }
            }
            if (mCurrentPage >= coordinates.size())
                mCurrentPage = coordinates.size() - 1;
        }

        // The new top page slides from getWidth() to right-aligned, for example dx = 1000 - 460 -
        // 1000 = -460, while its predecessor slides to the left resting x. coun is at least 2 here
        // because newElemnt requires more than one page.
        if (newElement) {
            final int dx = getWidth() - screenWidth - coordinates.get(coun - 1);
            final int dx2 = getWidth() - fullWith - coordinates.get(coun - 2);
            smoothScrollBy(coun - 1, dx, coun - 2, dx2, 1000);
        }
        initiateView();
    }

    /**
     * Initiates touch parameters, scrollers and the scroll handler
     */
    private void init(final Context context) {
        // Paging slop is used because this group pages horizontally; the flag check in
        // onInterceptTouchEvent compares against it.
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);

        // Two scrollers let two adjacent pages animate at the same time, each from its own start
        // x.
        mScroller1 = new Scroller(getContext());
        mScroller2 = new Scroller(getContext());
        mHandlerScroll = new Handler();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        initiateView();
    }

    /**
     * Binds only pages in a window around mCurrentPage and destroys the rest, bounding the number
     * of live views. The window runs from mCurrentPage - 4 (clamped to 0) to mCurrentPage + 5
     * inclusive; for example, current 7 of 20 binds 3..12.
     */
    private void initiateView() {
        //view we really need
        final int startIndex = Math.max(0, mCurrentPage - 4);
        startPage = startIndex;
        final int endIndex = Math.min(adapter.getCount(), mCurrentPage + 5);

        for (int i = 0; i < adapter.getCount(); i++) {
            if (i >= startIndex && i <= endIndex)
                adapter.bindView(getContext(), i, this);
            else
                adapter.destroyItem(this, i);
        }
        // One finishUpdate after the whole batch, then a layout pass so newly bound children get
        // their coordinates.
        adapter.finishUpdate(this);
        requestLayout();
    }

    /**
     * This runnable uses to scroll views, smoothScrollBy() -> run() -> mHandlerScroll.postDelayed(this, DURATION).
     * If it's not a last iteration - requestLayout(), otherwise endScroll()
     **/
    @Override
    public void run() {
        // Counts scrollers that advanced this frame; zero means the animation is over.
        int d = 0;
        if (mIsScrolling) {
            // computeScrollOffset returns false once the scroller has stopped, in which case the
            // final x is written so the page lands exactly on its target.
            if (!mScroller1.isFinished() && mScrolledViewIndex1 != -1) {
                if (mScroller1.computeScrollOffset()) {
                    d++;
                    coordinates.set(mScrolledViewIndex1, mScroller1.getCurrX());
                } else
                    coordinates.set(mScrolledViewIndex1, mScroller1.getFinalX());
            }
            if (!mScroller2.isFinished() && mScrolledViewIndex2 != -1) {
                if (mScroller2.computeScrollOffset()) {
                    d++;
                    coordinates.set(mScrolledViewIndex2, mScroller2.getCurrX());
                } else
                    coordinates.set(mScrolledViewIndex2, mScroller2.getFinalX());
            }
            // Pages to the right of the rightmost moved index are chained one page width apart
            // after it, and pages to the left are kept from passing their right neighbour.
            if (mScrolledViewIndex2 != -1 && mScrolledViewIndex2 > mScrolledViewIndex1)
                processAboveScreen(mScrolledViewIndex2);
            else
                processAboveScreen(mScrolledViewIndex1);
            processBottomScreens(mScrolledViewIndex1, mScrolledViewIndex2);

            // When neither scroller advanced, endScroll finalises positions and clears
            // mIsScrolling; otherwise a relayout shows this frame.
            if (d == 0)
                endScroll();
            else
                requestLayout();

            // Reposting depends on mIsScrolling, so the loop stops in the same call in which
            // endScroll runs.
            if (mIsScrolling)
                mHandlerScroll.postDelayed(this, DURATION);
        }
    }

    /**
     * Used to move 2 views correspondingly to dx and dx2
     * If second view must not be moved, viewIndex2 must be -1
     */
    private void smoothScrollBy(final int viewIndex1, final int dx, final int viewIndex2, final int dx2, final int duration) {
        // With viewIndex1 of -1, nothing starts and no scrolling state is set.
        if (viewIndex1 != -1) {
            mIsScrolling = true;

            mScrolledViewIndex1 = viewIndex1;
            // Only x is animated: the scroll starts at the page's current coordinate and moves by
            // dx over duration milliseconds.
            mScroller1.startScroll(coordinates.get(mScrolledViewIndex1), 0, dx, 0, duration);

            if (viewIndex2 != -1) {
                mScrolledViewIndex2 = viewIndex2;
                mScroller2.startScroll(coordinates.get(mScrolledViewIndex2), 0, dx2, 0, duration);
            }
            // Called directly, so the first frame is applied synchronously and the rest are
            // scheduled through the handler.
            run();
        }
    }


    public boolean contextIsOpen(final BaseFragment fragment) {
        // Identity comparison with the fragment given to openContextMenu; the field is null after
        // closeContextMenu or after onLayout finds no uncovered menu strip.
        return openedContext == fragment;
    }

    /**
     * Simply stops scrolling and updates positions
     */
    private void endScroll() {
        // Cleared first, so a run() already posted to the handler does nothing when it fires.
        mIsScrolling = false;

        boolean changed = false;
        // An unfinished scroller is stopped and its page jumps to the scroller's final x; changed
        // triggers a redraw.
        if (!mScroller1.isFinished() && mScrolledViewIndex1 != -1) {
            mScroller1.forceFinished(true);
            coordinates.set(mScrolledViewIndex1, mScroller1.getFinalX());
            mScroller1.forceFinished(true);
            changed = true;
        }
        if (!mScroller2.isFinished() && mScrolledViewIndex2 != -1) {
            mScroller2.forceFinished(true);
            coordinates.set(mScrolledViewIndex2, mScroller2.getFinalX());
            mScroller2.forceFinished(true);
            changed = true;
        }
        if (changed)
            invalidate();
        // With both indexes reset, run() ignores the scrollers; initiateView then rebinds around
        // the possibly changed mCurrentPage.
        mScrolledViewIndex1 = mScrolledViewIndex2 = -1;
        initiateView();
    }

    /**
     * Once mIsTouch is set, each event is intercepted. Otherwise ACTION_DOWN records its start
     * point and leaves the event to the children. ACTION_MOVE takes over only when horizontal
     * travel exceeds the slop and the vertical travel: with a slop of 16, dx 20 and dy 5
     * intercepts, while dx 20 and dy 30 does not. The intercepting move then seeds the drag
     * through onDown.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        boolean interception = true;
        if (!mIsTouch) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mLastInterX = ev.getX();
                    mLastInterY = ev.getY();
                    interception = false;
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    final float x = ev.getX();
                    final float y = ev.getY();
                    final float dx = x - mLastInterX;
                    final float xDiff = Math.abs(dx);
                    final float yDiff = Math.abs(y - mLastInterY);
                    if ((xDiff > mTouchSlop) && (xDiff > yDiff)) {
                        mLastTouchX = x;
                        mIsTouch = true;
                        onDown(ev);
                        interception = true;
                    } else {
                        interception = false;
                    }
                }
                break;

                default:
                    interception = false;
            }
        }
        return interception;
    }

    /**
     * The hit test adds getScrollX() to the event x because the main-menu state scrolls the group
     * to -mainMenuWithPublic. On a hit with a valid current page, it records the first pointer,
     * cancels queued frames and stops any animation at its final positions. It returns true so the
     * framework keeps sending this gesture to onTouchEvent. mLastTouchX is updated whether or not
     * a child was hit.
     */
    private boolean onDown(final MotionEvent event) {
        boolean retValue = false;
        boolean isTouch = false;
        for (int i = 0; i < getChildCount(); i++) {
            final View view = getChildAt(i);
            if (event.getX() + getScrollX() > view.getLeft() && event.getX() + getScrollX() < view.getRight() && event.getY() > view.getTop() && event.getY() < view.getBottom()) {
                isTouch = true;
                break;
            }
        }
        if (mCurrentPage != -1 && isTouch) {
            mActivePointerId = MotionEventCompat.getPointerId(event, 0);
            mIsTouch = true;
            retValue = true;
            mHandlerScroll.removeCallbacks(this);
            endScroll();
        }
        mLastTouchX = event.getX();

        return retValue;
    }

    private int mainMenuWidth = 0;
    /**
     * Context menu width; it is also the furthest a dragged page may go left of 0, and onLayout
     * uses it for the menu strip.
     */
    private int contextMenuWith = 0;

    /**
     * Only a real change adjusts anything, and the two steps cancel on screen: a child's screen x
     * is coordinate - scrollX, so shifting all coordinates by the same amount as the scroll leaves
     * the pages visually in place while changing the reference frame.
     */
    private void setState(final int state) {
        if (state != mState) {
            switch (state) {
                case STATE_MAIN_MENU: {
                    scrollTo(-mainMenuWithPublic, 0);
                    for (int i = 0; i < coordinates.size(); i++) {
                        coordinates.set(i, coordinates.get(i) - mainMenuWithPublic);
                    }
                }
                break;

                case STATE_EMPTY:
                    scrollTo(0, 0);
                    for (int i = 0; i < coordinates.size(); i++)
                        coordinates.set(i, coordinates.get(i) + mainMenuWithPublic);
                    break;

                default:
                    break;
            }
        }
        mState = state;
    }

    /**
     * Each event is fed to the velocity tracker before dispatch. Any exception is caught and
     * logged, and the method then returns false.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        boolean retValue = false;
        try {
            final int action = event.getAction();
            // Masking removes the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
            // match whichever finger caused them.
            final int actionMasked = action & MotionEvent.ACTION_MASK;

            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            mVelocityTracker.addMovement(event);
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN: {
                    retValue = onDown(event);
                }
                break;
                // The new finger becomes the active pointer, and the baseline resets to its x so
                // the drag does not jump.
                case MotionEvent.ACTION_POINTER_DOWN: {
                    final int index = MotionEventCompat.getActionIndex(event);
                    final float x = MotionEventCompat.getX(event, index);
                    mLastTouchX = x;
                    mActivePointerId = MotionEventCompat.getPointerId(event, index);
                }
                break;

                case MotionEvent.ACTION_MOVE: {
                    if (mActivePointerId != INVALID_POINTER) {
                        final int pointerIndex = MotionEventCompat.findPointerIndex(event, mActivePointerId);
                        final float x = MotionEventCompat.getX(event, pointerIndex);


                        // With the main menu open, every page moves by the finger delta, floored
                        // at getWidth() - fullWith - mainMenuWithPublic. Because this state
                        // already shifted coordinates by -mainMenuWithPublic, the floor equals the
                        // normal left resting x, for example 80 - 210 = -130 at 1000 px landscape.
                        // If page 0 would cross the floor, the delta becomes 0.
                        if (mState == STATE_MAIN_MENU && coordinates.size() > 0) {
                            int xx = (int) (x - mLastTouchX);
                            final int size = coordinates.size();
                            if (coordinates.get(0) + xx < getWidth() - fullWith - mainMenuWithPublic)
                                xx = 0;
                            for (int i = 0; i < size; i++) {
                                if (coordinates.get(i) + xx > getWidth() - fullWith - mainMenuWithPublic)
                                    coordinates.set(i, coordinates.get(i) + xx);
                                else
                                    coordinates.set(i, getWidth() - fullWith - mainMenuWithPublic);
                            }
                            processBottomScreens(-1, -1);
                            requestLayout();
                        } else {
                            // Otherwise only the current page follows the finger, clamped to
                            // -contextMenuWith..getWidth() + getScreenWidth(). Pages to its left
                            // trail whole page widths behind it but never go left of the resting
                            // x. At 1000 px landscape, dragging page 5 to 700 puts page 4 at 240
                            // (700 > 540) and page 3 at 80 (700 is not > 1000).
                            if (mCurrentPage != -1) {
                                int xx = (int) (coordinates.get(mCurrentPage) + (x - mLastTouchX));
                                if (xx < -contextMenuWith)
                                    xx = -contextMenuWith;
                                if (xx > getWidth() + getScreenWidth())
                                    xx = getWidth() + getScreenWidth();
                                coordinates.set(mCurrentPage, xx);
                                for (int i = mCurrentPage - 1; i >= 0; i--) {
                                    if (xx > getWidth() - fullWith + (mCurrentPage - i) * getScreenWidth())
                                        coordinates.set(i, xx - (mCurrentPage - i) * getScreenWidth());
                                    else
                                        coordinates.set(i, getWidth() - fullWith);
                                }
                                // Pages right of the current one chain after it; with -1, -1 the
                                // bottom pass only stops left pages from passing their right
                                // neighbour.
                                processAboveScreen(mCurrentPage);
                                processBottomScreens(-1, -1);
                                requestLayout();
                            }
                        }

                        // Returning true keeps the gesture here; updating the baseline makes each
                        // move apply only the incremental delta.
                        retValue = true;
                        mLastTouchX = x;
                    }
                }
                break;
                // After onSecondaryPointerUp may have switched fingers, the baseline is re-read
                // from whichever pointer is active.
                case MotionEvent.ACTION_POINTER_UP: {
                    onSecondaryPointerUp(event);
                    mLastTouchX = MotionEventCompat.getX(event, MotionEventCompat.findPointerIndex(event, mActivePointerId));
                }
                break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    final VelocityTracker velocityTracker = mVelocityTracker;
                    // Velocity is in pixels per second, capped at mMaximumVelocity; it is read for
                    // the active pointer before that id is cleared.
                    velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);

                    final int initialVelocity = (int) VelocityTrackerCompat.getXVelocity(velocityTracker, mActivePointerId);

                    mActivePointerId = INVALID_POINTER;

                    // State switches only with several pages or one big page. In STATE_EMPTY, page
                    // 0 dragged right of rest + mainMenuWithPublic (290 at 1000 px landscape)
                    // opens the main menu. In STATE_MAIN_MENU, page 0 pulled left of the rest x
                    // closes it.
                    if (adapter.getCount() > 1 || adapter.mayBeBig(0, getContext()))
                        if (mState == STATE_EMPTY && coordinates.get(0) > getWidth() - fullWith + mainMenuWithPublic) {
                            setState(STATE_MAIN_MENU);
                        } else if (mState == STATE_MAIN_MENU && coordinates.get(0) < getWidth() - fullWith) {
                            setState(STATE_EMPTY);
                        }
                    // Settling runs whether or not the state changed; positive velocity means the
                    // finger moved right.
                    scrollAction(initialVelocity);
                    mActivePointerId = INVALID_POINTER;

                    if (mVelocityTracker != null) {
                        mVelocityTracker.recycle();
                        mVelocityTracker = null;
                    }
                    // Clearing the flag returns onInterceptTouchEvent to testing each new gesture
                    // for slop.
                    mIsTouch = false;
                }
                break;
                default:
                    break;
            }
        } catch (final Exception e) {
            L.e(e);
        }
        return retValue;
    }

    /**
     * When the lifted finger was the active one, the other of the first two pointers takes over.
     * The baseline resets to its x, and the tracker is cleared so the fling velocity reflects only
     * the new finger.
     */
    private void onSecondaryPointerUp(final MotionEvent ev) {
        final int pointerIndex = MotionEventCompat.getActionIndex(ev);
        final int pointerId = MotionEventCompat.getPointerId(ev, pointerIndex);
        if (pointerId == mActivePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mLastTouchX = MotionEventCompat.getX(ev, newPointerIndex);
            mActivePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
            if (mVelocityTracker != null) {
                mVelocityTracker.clear();
            }
        }
    }

    /**
     * With a non-zero velocity, duration = 4 × 1000 × distance / |velocity|, capped at 600 ms: 100
     * px at 2000 px/s gives 4 × 50 = 200 ms, and 300 px gives 600. A zero velocity yields
     * MAX_SETTLE_DURATION.
     */
    public int getDuration(final int velocity, final float distance) {
        final int result;
        final int velocityX = Math.abs(velocity);
        if (velocityX > 0) {
            result = 4 * Math.round(1000 * Math.abs(distance / velocityX));
        } else {
            final float pageDelta = (float) Math.abs(distance) / getScreenWidth();
            final int pageDuration = (int) (100 * (pageDelta + 1));
            result = MAX_SETTLE_DURATION;
        }
        return Math.min(result, MAX_SETTLE_DURATION);
    }

    /**
     * Changes page correspondingly to current page
     */
    private boolean reactionPageRight(final int velocity) {
        // Goes back one page when the current page's x lies right of getWidth() - (fullWith -
        // getScreenWidth()) and mCurrentPage > 1, so index 1 never steps back to 0 here. The
        // current page slides to getWidth() and the previous one to that threshold. For example,
        // at 1000 px landscape the threshold is 540, and a page at 600 gets dx = 400. mCurrentPage
        // drops after the animation starts, and the return value says whether a move happened.
        final int viewIndex, viewIndex2;
        viewIndex = mCurrentPage;
        final boolean b;
        if (coordinates.get(viewIndex) - (getWidth() - (fullWith - getScreenWidth())) > 0 && mCurrentPage > 1) {
            b = true;
            viewIndex2 = mCurrentPage - 1;
            final int dx, dx2;
            dx = getWidth() - coordinates.get(viewIndex);
            dx2 = getWidth() - (fullWith - getScreenWidth()) - coordinates.get(viewIndex2);
            smoothScrollBy(viewIndex, dx, viewIndex2, dx2, getDuration(velocity, Math.max(Math.abs(dx), Math.abs(dx2))));
            mCurrentPage--;
        } else
            b = false;
        return b;
    }

    /**
     * Advances one page when the current page's right edge (x + page width) is left of getWidth()
     * and a next page exists. The current page slides to the left resting x and the next one
     * becomes right-aligned; for example, at 1000 px landscape a page at 500 (edge 960) advances.
     */
    private boolean reactionPageLeft(final int velocity) {
        final int viewIndex, viewIndex2;
        viewIndex = mCurrentPage;
        final boolean b;
        if (coordinates.get(viewIndex) + getScreenWidth() < getWidth() && mCurrentPage < adapter.getCount() - 1) {
            b = true;
            viewIndex2 = mCurrentPage + 1;
            final int dx, dx2;
            dx = getWidth() - fullWith - coordinates.get(viewIndex);
            dx2 = getWidth() - getScreenWidth() - coordinates.get(viewIndex2);
            smoothScrollBy(viewIndex, dx, viewIndex2, dx2, getDuration(velocity, Math.max(Math.abs(dx), Math.abs(dx2))));
            mCurrentPage++;
        } else
            b = false;
        return b;
    }

    /**
     * Only checked when width >= height and not for a lone big page. The result is true when the
     * page's on-screen x (coordinate - scrollX) is below 90% of mainMenuWithPublic, using integer
     * division: 210 - 21 = 189. A fragment the adapter does not know gives false.
     */
    public boolean fragmentIsCenter(final BaseFragment fragment) {
        boolean result = false;
        if (getWidth() >= getHeight() && (!adapter.mayBeBig(adapter.indexOf(fragment), getContext()) || adapter.getCount() != 1)) {
            final int viewIndex = adapter.indexOf(fragment);
            if (viewIndex != -1) {
                final int coordinate = coordinates.get(viewIndex);
                result = coordinate - getScrollX() < mainMenuWithPublic - mainMenuWithPublic / 10;
            }
        }
        return result;
    }

    /**
     * Unscrolls group in case we opened menu and returned to the page
     */
    public void closeContextMenu() {
        // Pages from the current one leftwards that openContextMenu pushed left of the resting x
        // are snapped back to it, then scrollAction settles them. The pseudo velocity of ±1 makes
        // getDuration return its 600 ms cap for any distance of a pixel or more. In landscape the
        // sign comes from the activity's getScrollViewTree(); in portrait it is -1. Exceptions
        // here are swallowed without logging.
        try {
            openedContext = null;
            for (int i = mCurrentPage; i >= 0; i--) {
                if (coordinates.get(i) < getWidth() - fullWith)
                    coordinates.set(i, getWidth() - fullWith);
            }
            if (getWidth() > getHeight()) {
                final MainActivity activityToUse = (MainActivity) getContext();
                scrollAction(activityToUse.getScrollViewTree() == 0 ? 1 : -1);
            } else {
                scrollAction(-1);
            }
        } catch (final Exception e) {
        }
    }

    /**
     * Moves the fragment's view (either centered or not) to make room for the context menu,
     * moving the next view forward too.
     *
     * @param fragment fragment
     * @param isCenter is view must be centered
     */
    public void openContextMenu(final BaseFragment fragment, final boolean isCenter) {
        // endScroll first makes the coordinates final positions. Adding getScrollX() converts an
        // on-screen target into coordinate space, since screen x = coordinate - scrollX.
        endScroll();
        final int viewIndex = adapter.indexOf(fragment);
        if (viewIndex != -1) {
            openedContext = fragment;
            final int dx, dx2;
            final int viewIndex2;

            // A lone big page occupies fullWith, so the off-centre placement must subtract that
            // width rather than one page width.
            final int currentScreenWith;
            if (adapter.mayBeBig(viewIndex, getContext()) && adapter.getCount() == 1)
                currentScreenWith = fullWith;
            else
                currentScreenWith = getScreenWidth();
            // Centred: the page goes to the left resting x. Otherwise its right edge meets the
            // context menu's left edge; for example, at 1000 px landscape with scroll 0, the
            // target is 1000 - 250 - 460 = 290, so a page at 540 gets dx = -250.
            if (isCenter)
                dx = getWidth() - fullWith - coordinates.get(viewIndex) + getScrollX();
            else
                dx = getWidth() - contextMenuWith - currentScreenWith - coordinates.get(viewIndex) + getScrollX();
            if (viewIndex + 1 < adapter.getCount()) {
                viewIndex2 = viewIndex + 1;
                // Centred: the next page sits one page plus one context menu width right of the
                // resting x, leaving the menu's gap between them. Otherwise it goes off the right
                // edge at getWidth().
                if (isCenter)
                    dx2 = getWidth() - fullWith + getScreenWidth() + contextMenuWith - coordinates.get(viewIndex2) + getScrollX();
                else
                    dx2 = getWidth() - coordinates.get(viewIndex2) + getScrollX();
            } else {
                viewIndex2 = -1;
                dx2 = 0;
            }

            smoothScrollBy(viewIndex, dx, viewIndex2, dx2, getDuration(0, dx));
        }
    }

    /**
     * Main reaction of menu, used after moving it
     *
     * @param velocity velocity of the gesture
     */
    private void scrollAction(final int velocity) {
        // A lone page settles to the same resting x updateCoordinate gives it. With several pages,
        // a positive velocity first tries to go back a page and a negative one to advance. Zero
        // velocity tries back, then forward. When no page change applies, the current page returns
        // to its side and the previous page (if index >= 0) to the left resting x. A viewIndex2 of
        // -1 makes smoothScrollBy ignore the second scroller.
        final int dx, dx2;
        int viewIndex;
        final int viewIndex2;
        viewIndex = mCurrentPage;
        if (adapter.getCount() == 1) {
            viewIndex = 0;
            viewIndex2 = -1;
            dx2 = 0;
            if (adapter.mayBeBig(0, getContext())) {
                dx = getWidth() - fullWith - coordinates.get(viewIndex);
                smoothScrollBy(viewIndex, dx, viewIndex2, dx2, getDuration(velocity, dx));
            } else {
                dx = getWidth() - fullWith + mainMenuWithPublic - coordinates.get(viewIndex);
                smoothScrollBy(viewIndex, dx, viewIndex2, dx2, getDuration(velocity, dx));
            }
        } else {
            if (velocity > 0) {
                if (!reactionPageRight(velocity)) {
                    viewIndex2 = mCurrentPage - 1;
                    dx2 = getWidth() - fullWith - ((viewIndex2 >= 0) ? coordinates.get(viewIndex2) : 0);
                    // getWidth() - (fullWith - getScreenWidth()) is right-aligned in landscape,
                    // where fullWith is two page widths; in portrait the page rests further right
                    // than that.
                    dx = getWidth() - (fullWith - getScreenWidth()) - coordinates.get(viewIndex);
                    smoothScrollBy(viewIndex, dx, viewIndex2, dx2, getDuration(velocity, Math.max(Math.abs(dx), Math.abs(dx2))));
                }
            } else if (velocity < 0) {
                if (!reactionPageLeft(velocity)) {
                    viewIndex2 = mCurrentPage - 1;
                    dx2 = getWidth() - fullWith - ((viewIndex2 >= 0) ? coordinates.get(viewIndex2) : 0);
                    dx = getWidth() - getScreenWidth() - coordinates.get(viewIndex);
                    smoothScrollBy(viewIndex, dx, viewIndex2, dx2, getDuration(velocity, Math.max(Math.abs(dx), Math.abs(dx2))));
                }
            } else if (!reactionPageRight(velocity)) {
                if (!reactionPageLeft(velocity)) {
                    viewIndex2 = mCurrentPage - 1;
                    dx2 = getWidth() - fullWith - ((viewIndex2 >= 0) ? coordinates.get(viewIndex2) : 0);
                    dx = getWidth() - getScreenWidth() - coordinates.get(viewIndex);
                    smoothScrollBy(viewIndex, dx, viewIndex2, dx2, getDuration(velocity, Math.max(Math.abs(dx), Math.abs(dx2))));
                }
            }
        }
    }

    public int getContextMenuWidth() {
        return contextMenuWith;
    }


    /**
     * After moving current view, it moves view that are above due to screensWidth distance
     *
     * @param shift index of the page; views with a greater index are moved
     */
    private void processAboveScreen(final int shift) {
        // Collects the adapter indexes of attached children, sorted ascending. For each adjacent
        // pair whose higher index exceeds shift, it places that page exactly one page width right
        // of the lower one. Going left to right, each placement uses the updated previous entry:
        // with shift 3 and page 3 at 540, page 4 goes to 1000 and page 5 to 1460. Pairs containing
        // -1 (children the adapter does not map) are skipped.
        final List<Integer> sortedIndexes = new ArrayList<Integer>();
        int i;
        for (i = 0; i < getChildCount(); i++)
            sortedIndexes.add(adapter.realIndexOf(getChildAt(i)));
        Collections.sort(sortedIndexes);
        for (i = 0; i < sortedIndexes.size() - 1; i++) {
            if (i == -1) {
                continue;
            }
            final int ii = sortedIndexes.get(i);
            final int iii = sortedIndexes.get(i + 1);
            if (ii == -1 || iii == -1) {
                continue;
            }
            if (iii > shift)
                coordinates.set(iii, coordinates.get(ii) + getScreenWidth());
        }
    }

    /**
     * index is the lower of the two moved indexes, or indexOne when indexTwo is -1. Walking sorted
     * bound indexes from right to left, a page right of its right neighbour is clamped to the
     * neighbour's x. A page below index that lies left of the resting x is pulled up to its
     * neighbour. Going right to left lets a clamp propagate leftwards, and with index -1 only the
     * first rule applies.
     */
    private void processBottomScreens(final int indexOne, final int indexTwo) {
        final int index;
        if (indexTwo == -1)
            index = indexOne;
        else
            index = Math.min(indexOne, indexTwo);

        final List<Integer> sortedIndexes = new ArrayList<Integer>();
        int i;
        for (i = 0; i < getChildCount(); i++)
            sortedIndexes.add(adapter.realIndexOf(getChildAt(i)));
        Collections.sort(sortedIndexes);
        for (i = sortedIndexes.size() - 2; i >= 0; i--) {
            if (i == -1) {
                continue;
            }
            final int ii = sortedIndexes.get(i);
            final int iii = sortedIndexes.get(i + 1);
            if (ii == -1 || iii == -1)
                continue;
            else {
                final int coolr = coordinates.get(iii);
                if (coordinates.get(ii) > coolr)
                    coordinates.set(ii, coolr);
                else {
                    if (index != -1 && ii < index && coordinates.get(ii) < getWidth() - fullWith)
                        coordinates.set(ii, coolr);
                }
            }
        }
    }


    /**
     * One page width; also the width given to each child in onMeasure and onLayout, except for a
     * lone big page.
     */
    private int screenWidth = 0;
    private int screenFullWidth = 0;

    /**
     * Landscape (width > height): page 46%, full area 92% (two pages), main menu 29%, context menu
     * 25%. Otherwise: 74%, 89%, 46% and 39%. Values are truncated to int, so 1000 × 600 gives 460,
     * 920, 290 and 250. This runs on both size changes and each measure pass.
     */
    private void onSizeCh(final int width, final int height) {
        this.w = width;
        this.h = height;
        if (width > height) {
            this.screenWidth = (int) (width * 46f / 100f);
            this.screenFullWidth = screenWidth * 2;
            this.mainMenuWidth = (int) (width * 29f / 100f);
            this.contextMenuWith = (int) (width * 25f / 100f);
        } else {
            this.screenWidth = (int) (width * 74f / 100f);
            this.screenFullWidth = (int) (width * 89f / 100f);
            this.mainMenuWidth = (int) (width * 46f / 100f);
            this.contextMenuWith = (int) (width * 39f / 100f);
        }
        updateFullScreenWidth();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        onSizeCh(w, h);
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    private int mainMenuWithPublic = 0;

    /**
     * mainMenuWithPublic is the main menu width minus the strip left of the page area, that is,
     * how far pages shift right to reveal the menu. At 1000 px landscape this is 290 - 80 = 210.
     * At 600 px portrait with one page it is 276 - (600 - 444) = 120.
     */
    public void updateFullScreenWidth() {
        if (w > h)
            fullWith = screenFullWidth;
        else if (adapter.getCount() != 1)
            fullWith = screenFullWidth;
        else
            fullWith = screenWidth;
        mainMenuWithPublic = mainMenuWidth - (w - fullWith);
    }

    /**
     * Sizes are recomputed from the measured size each pass. Children are measured exactly at page
     * width, or at fullWith for a lone big page, and the adapter is told which case applies; the
     * height spec is passed through unchanged.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        onSizeCh(getMeasuredWidth(), getMeasuredHeight());
        final int childWidthMeasureSpec;
        if (adapter.getCount() == 1 && getChildCount() > 0 && adapter.mayBeBig(0, getContext())) {
            childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(fullWith, MeasureSpec.EXACTLY);
            adapter.setIsBig(true, 0);
        } else {
            childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(getScreenWidth(), MeasureSpec.EXACTLY);
            adapter.setIsBig(false, 0);
        }
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            child.measure(childWidthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Coordinates are rebuilt only when the bounds changed. A lone big page in landscape spans
     * fullWith from coordinates[0]. Otherwise each child goes to the coordinate of its adapter
     * index at page width and full height. Children the adapter does not map are not laid out.
     */
    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        if (changed) {
            updateCoordinate(false);
        }
        if (adapter.getCount() == 1 && getChildCount() > 0 && (adapter.mayBeBig(0, getContext())) && (BaseUtils.isLand(getContext()))) {
            final int x = coordinates.get(0);
            getChildAt(0).layout(x, 0, x + fullWith, b - t);
        } else
            for (int i = 0; i < getChildCount(); i++) {
                final View view = getChildAt(i);
                final int realIndex = adapter.realIndexOf(view);
                if (realIndex != -1) {
                    final int x = coordinates.get(realIndex);
                    view.layout(x, 0, x + getScreenWidth(), b - t);
                }
            }


        if (openedContext != null && !mIsScrolling)
            if (openedContext != null) {
                int right = 0;
                int left = 0;

                // Needs the context to be a MainActivity whenever a context menu is open. The
                // strip from right to left is the menu area: contextMenuWith wide at the group's
                // right edge, offset by view3's scroll and this group's scroll.
                MainActivity activityToUse = (MainActivity) getContext();
                right = getWidth() - contextMenuWith - activityToUse.view3.getScrollX() + getScrollX();
                left = right + contextMenuWith;
                final int widthV = 10;
                // With a 10 px tolerance, a child covering the whole strip collapses it, and a
                // child overlapping one end trims that end. Once left <= right, no uncovered menu
                // area is left and openedContext is cleared.
                for (int i = 0; i < getChildCount(); i++) {
                    final View view = getChildAt(i);
                    if (left <= view.getRight() + widthV && right >= view.getLeft() - widthV) {
                        right = left;
                    } else if (left >= view.getLeft() - widthV && right <= view.getLeft() + widthV) {
                        left = view.getLeft();
                    } else if (left > view.getRight() - widthV && right <= view.getRight() + widthV) {
                        right = view.getRight();
                    }
                    if (left <= right) {
                        openedContext = null;
                    }
                }
            }
        invalidate();
    }

    /**
     * The shadow drawables are loaded on first draw and must be nine-patch resources. After each
     * child is drawn, one shadow is placed just left of its left edge and the other just right of
     * its right edge, both at full group height. A later child can therefore cover an earlier
     * child's shadow.
     */
    @Override
    protected void dispatchDraw(final Canvas canvas) {
        if (shadow == null || shadowTwo == null) {
            shadow = (NinePatchDrawable) getContext().getResources().getDrawable(R.drawable.shadow_left);
            shadowTwo = (NinePatchDrawable) getContext().getResources().getDrawable(R.drawable.shadow_right);
        }
        final long drawingTime = getDrawingTime();
        final int size = getChildCount();
        for (int i = 0; i < size; i++) {
            final View child = getChildAt(i);
            drawChild(canvas, child, drawingTime);
            shadow.setBounds(child.getLeft() - shadow.getMinimumWidth(), 0, child.getLeft(), getHeight());
            shadow.draw(canvas);
            shadowTwo.setBounds(child.getRight(), 0, child.getRight() + shadowTwo.getMinimumWidth(), getHeight());
            shadowTwo.draw(canvas);
        }
    }

    /**
     * Keeps children ordered by adapter index, which sets drawing order. Scanning from the last
     * child down, the new view is inserted after the first child with a smaller index. For
     * example, adding 4 to children 2, 3, 5 inserts it after 3. With no smaller index it goes to
     * position 0, and a view the adapter does not map is not added, though layout is still
     * requested.
     */
    @Override
    public void addView(final View child) {
        final int indexChild = adapter.realIndexOf(child);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (indexChild != -1) {
                final View view = getChildAt(i);
                final int realIndex = adapter.realIndexOf(view);
                if (indexChild > realIndex) {
                    addView(child, i + 1);
                    requestLayout();
                    return;
                }
            } else
                break;
        }
        if (indexChild != -1)
            addView(child, 0);
        requestLayout();
    }
}
