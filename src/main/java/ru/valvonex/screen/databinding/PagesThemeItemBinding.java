/*
 * Base binding for a theme item that exposes its background image, overlay view and title text as
 * final fields and holds the MiniPromoItemState that the subclass's setState stores and binds.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.MiniPromoItemState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PagesThemeItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView background;
    /**
     * The overlay has no binding expression; it is found by id only, and being public and final it
     * is reachable by callers.
     */
    @NonNull
    public final View overlay;
    @NonNull
    public final UiKitTextView title;

    @Nullable
    public MiniPromoItemState mState;
    public PagesThemeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView background
        , View overlay
        , UiKitTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
this.background = background;
this.overlay = overlay;
this.title = title;
    }
    public abstract void setState(@Nullable MiniPromoItemState mState);

}
