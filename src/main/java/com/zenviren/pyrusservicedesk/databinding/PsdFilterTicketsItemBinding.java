/*
 * Keeps the ConstraintLayout root of one filter tickets item and returns it from getRoot, letting
 * callers handle the row through the ViewBinding interface; the root is the only view exposed as a
 * field.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PsdFilterTicketsItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    private PsdFilterTicketsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
