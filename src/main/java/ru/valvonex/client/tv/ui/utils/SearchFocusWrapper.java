/*
 * Makes a LinearLayout act as one focus target and sends incoming focus to the view with id
 * history_recycler_view. addFocusables hides the children from focus search while focus is
 * outside. onRequestFocusInDescendants then hands focus to the history list when it can accept it.
 */
package ru.valvonex.client.tv.ui.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.valvonex.client.appivi.R;

public class SearchFocusWrapper extends LinearLayout {

    public SearchFocusWrapper(Context context) {
        super(context);
    }

    public SearchFocusWrapper(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchFocusWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void addFocusables(@NonNull final ArrayList<View> views, final int direction, final int focusableMode) {
        // From outside, only the layout itself is offered, and only if it or a descendant can take
        // focus. Once focus is inside, children take part normally.
        if (hasFocus()) {
            super.addFocusables(views, direction, focusableMode);
        } else if (hasFocusable()) {
            views.add(this);
        }
    }

    @Override
    public final boolean onRequestFocusInDescendants(final int direction, final Rect previouslyFocusedRect) {
        // The lookup runs on every focus entry, so a list that was hidden or shown later is still
        // handled correctly.
        final RecyclerView v = findViewById(R.id.history_recycler_view);
        // If the history list is missing, hidden or not focusable, the default LinearLayout
        // descendant search picks the child instead.
        if (v != null && v.getVisibility() == VISIBLE && v.isFocusable()) {
            return v.requestFocus(direction);
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
