/*
 * Abstract data-binding holder for a watch-later list item. It keeps final references to the
 * item's background, content container, delete checkbox and poster block, plus the bound item
 * state. Setting that state and refreshing the views is left to its generated subclass.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.WatchLaterItemState;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class WatchLaterLayoutItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout background;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final UiKitCheckBox deleteCheck;
    @NonNull
    public final UiKitBroadPosterBlock poster;
    /**
     * Holds the last state handed to setItemState; the subclass reads it when binding runs.
     */
    public WatchLaterItemState mItemState;

    public WatchLaterLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout background, ConstraintLayout contentContainer, UiKitCheckBox deleteCheck, ImageView image, UiKitTextView or_this, UiKitBroadPosterBlock poster) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.contentContainer = contentContainer;
        this.deleteCheck = deleteCheck;
        this.poster = poster;
    }

    /**
     * Implementations store the state and schedule a rebind; null is allowed and sends null texts
     * to the poster.
     */
    public abstract void setItemState(@Nullable WatchLaterItemState itemState);
}
