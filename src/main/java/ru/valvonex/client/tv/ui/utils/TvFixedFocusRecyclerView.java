/*
 * A RecyclerView that joins focus search as a single target while focus is outside it. Its items
 * become individually reachable only once it holds focus.
 */
package ru.valvonex.client.tv.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TvFixedFocusRecyclerView extends RecyclerView {

    public TvFixedFocusRecyclerView(@NonNull final Context context) {
        super(context);
    }

    public TvFixedFocusRecyclerView(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public TvFixedFocusRecyclerView(@NonNull final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void addFocusables(@NonNull final ArrayList<View> views, final int direction, final int focusableMode) {
        // This uses isFocusable(), not hasFocusable(), so while the list is unfocused it is
        // offered only if the RecyclerView itself is focusable. Its focusable items alone do not
        // make it a focus target.
        if (hasFocus()) {
            super.addFocusables(views, direction, focusableMode);
        } else if (isFocusable()) {
            views.add(this);
        }
    }
}
