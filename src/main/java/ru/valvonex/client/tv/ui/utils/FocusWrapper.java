/*
 * Lets a FrameLayout act as one focus target for D-pad navigation and decide which child receives
 * focus when focus enters it. The constructor reads a default target id and four per-direction
 * target ids from XML attributes. addFocusables offers the whole wrapper to focus search while
 * focus is outside it. onRequestFocusInDescendants then picks a target in this order: an optional
 * listener, then the id for the entry direction, then the default id, and finally the normal
 * FrameLayout search.
 */
package ru.valvonex.client.tv.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ru.valvonex.client.appivi.R;

public class FocusWrapper extends FrameLayout {
    /**
     * Default focus target. Unlike the four direction ids, it is not final and can be replaced
     * through setFocusViewId.
     */
    public @IdRes int mFocusViewId;
    public final @IdRes int mFocusUpViewId;
    public final @IdRes int mFocusDownViewId;
    public final @IdRes int mFocusLeftViewId;
    public final @IdRes int mFocusRightViewId;

    public OnRequestFocusListener mOnRequestFocusListener;

    public FocusWrapper(final Context context) {
        this(context, null);
    }

    public FocusWrapper(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusWrapper(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Any attribute missing from XML falls back to View.NO_ID, which means no target for that
        // direction.
        final TypedArray attributes = context.obtainStyledAttributes(
                attrs, R.styleable.FocusWrapper, defStyleAttr, 0);
        mFocusViewId = attributes.getResourceId(R.styleable.FocusWrapper_focusViewId, View.NO_ID);
        mFocusUpViewId = attributes.getResourceId(R.styleable.FocusWrapper_focusUpViewId, View.NO_ID);
        mFocusDownViewId = attributes.getResourceId(R.styleable.FocusWrapper_focusDownViewId, View.NO_ID);
        mFocusLeftViewId = attributes.getResourceId(R.styleable.FocusWrapper_focusLeftViewId, View.NO_ID);
        mFocusRightViewId = attributes.getResourceId(R.styleable.FocusWrapper_focusRightViewId, View.NO_ID);

        // The TypedArray is released only after every id has been read from it.
        attributes.recycle();
    }

    @Override
    public final void addFocusables(@NonNull final ArrayList<View> views, final int direction, final int focusableMode) {
        // While focus is inside the wrapper, children are offered as usual, so movement between
        // them works normally. From outside, the wrapper adds only itself, and only if it or a
        // descendant can take focus. Focus search then lands on the wrapper, and
        // onRequestFocusInDescendants chooses the child.
        if (hasFocus()) {
            super.addFocusables(views, direction, focusableMode);
        } else if (hasFocusable()) {
            views.add(this);
        }
    }

    @Override
    public final boolean onRequestFocusInDescendants(final int direction, final Rect previouslyFocusedRect) {
        // A listener that returns true has handled focus itself, so no child lookup is done.
        if (mOnRequestFocusListener != null && mOnRequestFocusListener.onRequestFocus()) {
            return true;
        }

        @IdRes int viewId;
        switch (direction) {
            case FOCUS_DOWN:
                viewId = mFocusDownViewId;
                break;
            case FOCUS_UP:
                viewId = mFocusUpViewId;
                break;
            case FOCUS_LEFT:
                viewId = mFocusLeftViewId;
                break;
            case FOCUS_RIGHT:
                viewId = mFocusRightViewId;
                break;
            // Forward and backward reuse the right and left targets.
            case FOCUS_FORWARD:
                viewId = mFocusRightViewId;
                break;
            case FOCUS_BACKWARD:
                viewId = mFocusLeftViewId;
                break;
            default:
                viewId = mFocusViewId;
                break;
        }

        // Example: focus arrives with FOCUS_UP, but no up id was set, so the default id is used.
        // If that is NO_ID too, findViewById finds nothing and control reaches the super call.
        if (viewId == View.NO_ID) {
            viewId = mFocusViewId;
        }

        final View view = findViewById(viewId);
        // A target that is hidden or not focusable is skipped, and the normal descendant search
        // runs instead.
        if (view != null && view.getVisibility() == VISIBLE && view.isFocusable()) {
            return view.requestFocus(direction);
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    public void setFocusViewId(@IdRes final int focusViewId) {
        mFocusViewId = focusViewId;
    }

    public void setOnRequestFocusListener(OnRequestFocusListener onRequestFocusListener) {
        mOnRequestFocusListener = onRequestFocusListener;
    }

    public interface OnRequestFocusListener {
        boolean onRequestFocus();
    }
}
