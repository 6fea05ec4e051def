package ru.valvonex.client.screens.bindingutils;

import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Re-attaches one side of a view inside its ConstraintLayout, as the data-binding layouts ask.
 */
public final class ConstraintLayoutBindingAdapter {

    private ConstraintLayoutBindingAdapter() {
    }

    /**
     * Connects the view's startSide to the endSide of targetId (ConstraintSet.PARENT_ID for the
     * parent); ConstraintSet.UNSET as target removes the view's startSide constraint.
     */
    public static void applyConstraints(int targetId, int startSide, int endSide, View view) {
        final ViewParent parent = view.getParent();
        if (!(parent instanceof ConstraintLayout)) {
            return;
        }
        final ConstraintLayout layout = (ConstraintLayout) parent;
        final ConstraintSet set = new ConstraintSet();
        set.clone(layout);
        if (targetId == ConstraintSet.UNSET) {
            set.clear(view.getId(), startSide);
        } else {
            set.connect(view.getId(), startSide, targetId, endSide);
        }
        set.applyTo(layout);
    }
}
