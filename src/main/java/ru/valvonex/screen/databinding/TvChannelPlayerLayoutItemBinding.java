/*
 * Declares the two views of a TV channel item in the player, a background view and a channel logo,
 * along with the item state they show. Subclasses store the state through the abstract setter and
 * bind it to the views. getTvChannelItemState returns whatever was last stored, or null if nothing
 * was.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TvChannelItemState;

public abstract class TvChannelPlayerLayoutItemBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final ImageView tvChannelLogo;
    /**
     * Written by the subclass setter and read when the views are bound.
     */
    public TvChannelItemState mTvChannelItemState;

    public TvChannelPlayerLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View background
        , ImageView tvChannelLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.tvChannelLogo = tvChannelLogo;
    }
    public abstract void setTvChannelItemState(@Nullable TvChannelItemState tvChannelItemState);

    @Nullable
    public TvChannelItemState getTvChannelItemState() {
        return mTvChannelItemState;
    }

}
