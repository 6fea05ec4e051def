/*
 * Declares the typed view holder for a posters landing block, with one image view and a bindable
 * state that the subclass reads when it redraws the item's title text.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.SegmentedLandingPostersBlockState;

public abstract class SegmentedLandingPostersItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @Bindable
    public SegmentedLandingPostersBlockState mState;

    public SegmentedLandingPostersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setState(@Nullable SegmentedLandingPostersBlockState state);
}
