/*
 * Keeps the ConstraintLayout root of a comment actions dialog and returns it from getRoot, so
 * callers reach the layout through the ViewBinding interface; the root is the only view this
 * binding exposes as a field.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PsdDialogCommentActionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    private PsdDialogCommentActionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView copyBtn, @NonNull TextView deleteBtn) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
