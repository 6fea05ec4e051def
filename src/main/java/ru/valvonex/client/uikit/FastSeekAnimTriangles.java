/*
 * Shows three direction triangles and cycles which one is bright every 500 ms on the main-thread
 * handler, while nudging the whole row sideways in step. setDirection must come first: it picks
 * the back or forward icon and creates and adds the triangles that mChanger, start and reset all
 * dereference. start runs mChanger, which reposts itself until reset removes it; reset dims every
 * triangle and snaps the row to a fixed offset without changing the highlight index.
 */
package ru.valvonex.client.uikit;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.valvonex.client.appivi.R;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtils;

public final class FastSeekAnimTriangles extends LinearLayout {

    public enum Direction {BACK, FORWARD}

    private final ImageView[] mTriangles = new ImageView[3];
    private final Handler mHandler = ThreadUtils.MAIN_THREAD_HANDLER;

    private int mTriangleMargin;

    private Direction mCurrentDirection;
    /**
     * Index into mTriangles of the bright triangle; it stays within 0 to 2 and survives reset, so
     * the next start continues from it.
     */
    private int mCurrentTriangleHighlighted;

    private int mTransitionWidth;

    private final Runnable mChanger = new Runnable() {
        @Override
        public void run() {

            // Dims the current triangle, then advances the index cyclically; on a fresh view the
            // first run brightens index 1, then 2, then 0.
            mTriangles[mCurrentTriangleHighlighted].setAlpha(0.5f);

            mCurrentTriangleHighlighted++;
            if (mCurrentTriangleHighlighted >= mTriangles.length) {
                mCurrentTriangleHighlighted = 0;
            }

            mTriangles[mCurrentTriangleHighlighted].setAlpha(1.0f);

            int delta = 0;
            // Index 1 centers the row, while indexes 0 and 2 shift it by the transition width in
            // opposite directions, mirrored by direction: with 8 px, BACK gives -8, 0 and +8 for
            // indexes 0, 1 and 2, and FORWARD the reverse.
            switch (mCurrentTriangleHighlighted) {
                case 0:
                    delta = (mCurrentDirection == Direction.BACK ? -mTransitionWidth : mTransitionWidth);
                    break;
                case 1:
                    delta = 0;
                    break;
                case 2:
                    delta = (mCurrentDirection == Direction.BACK ? mTransitionWidth : -mTransitionWidth);
                    break;
            }
            animate().translationX(delta).start();
            // Reposts itself, so the cycle keeps running until it is removed from the handler.
            mHandler.postDelayed(this, 500);
        }
    };

    public FastSeekAnimTriangles(Context context) {
        super(context);
        mCurrentTriangleHighlighted = 0;
    }

    public FastSeekAnimTriangles(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurrentTriangleHighlighted = 0;
    }

    public FastSeekAnimTriangles(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCurrentTriangleHighlighted = 0;
    }

    public FastSeekAnimTriangles(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mCurrentTriangleHighlighted = 0;
    }

    public final void setDirection(Direction direction) {
        mCurrentDirection = direction;

        mTriangleMargin = ViewUtils.pxFromDp(getResources(), -2.0f);
        mTransitionWidth = ViewUtils.pxFromDp(getResources(), 4.0f);

        boolean back = mCurrentDirection == Direction.BACK;
        int triangleId = back ? R.drawable.ic_player_fast_seek_back : R.drawable.ic_player_fast_seek_forward;

        // Each call adds three more children, and the array keeps only the newest three.
        for (int i = 0; i < mTriangles.length; i++) {
            ImageView triangle = new ImageView(getContext());
            triangle.setImageResource(triangleId);
            triangle.setAlpha(0.5f);
            // horizontal margins; -1 leaves a margin unchanged
            ViewGroup.LayoutParams layoutParams = triangle.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                if (mTriangleMargin != -1) {
                    params.leftMargin = mTriangleMargin;
                }
                params.topMargin = 0;
                if (mTriangleMargin != -1) {
                    params.rightMargin = mTriangleMargin;
                }
                params.bottomMargin = 0;
            }

            mTriangles[i] = triangle;
            // Inserting at position 0 for BACK reverses the on-screen order, so array index 0 ends
            // up rightmost and the highlight walks right to left.
            if (back) {
                addView(triangle, 0);
            } else {
                addView(triangle);
            }
        }
    }

    public final void start() {
        // Removing first keeps a single chain of mChanger on the handler, so repeated start calls
        // do not speed up the cycle.
        mHandler.removeCallbacks(mChanger);
        mHandler.post(mChanger);
    }

    public final void reset() {
        mHandler.removeCallbacks(mChanger);
        for (ImageView triangle : mTriangles) {
            triangle.setAlpha(0.5f);
        }
        // Snaps without animation to the offset mChanger uses for index 2.
        setTranslationX((mCurrentDirection == Direction.BACK ? mTransitionWidth : -mTransitionWidth));
    }
}
