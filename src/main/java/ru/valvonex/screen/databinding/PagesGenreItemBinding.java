/*
 * Declares the single tile view of a genre item and the GenreItemState it shows; a subclass
 * implements setState and writes the state onto the tile.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PagesGenreItemBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitTile genre;
    /**
     * The state last given to setState.
     */
    public ru.valvonex.models.screen.state.GenreItemState mState;

    public PagesGenreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitTile genre
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genre = genre;
    }

    public abstract void setState(@Nullable ru.valvonex.models.screen.state.GenreItemState State);
}
