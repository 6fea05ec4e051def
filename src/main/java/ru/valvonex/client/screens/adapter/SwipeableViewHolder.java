/*
 * Extends the ItemTouchHelperExtension contract so that a holder also returns its foreground and
 * background constraint layouts.
 */
package ru.valvonex.client.screens.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.valvonex.client.screens.ItemTouchHelperExtension;

public interface SwipeableViewHolder extends ItemTouchHelperExtension.Extension {

    ConstraintLayout getForegroundView();

    ConstraintLayout getBackgroundView();
}
