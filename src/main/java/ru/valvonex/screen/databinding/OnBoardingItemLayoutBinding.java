/*
 * Base type for the onboarding item binding. It holds a slim poster block and keeps the latest
 * CollectionItemState in mState. The implementation reads mState when it rebinds and must provide
 * setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.CollectionItemState;

public abstract class OnBoardingItemLayoutBinding extends ViewDataBinding {

    // variables
    public CollectionItemState mState;

    // values
    @NonNull
    public final ru.valvonex.uikit.poster.UiKitSlimPosterBlock poster;

    /**
     * This constructor will be used by subclasses.
     */
    public OnBoardingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitSlimPosterBlock poster
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // The poster is the root view of the item, since the implementation maps it from slot 0.
        this.poster = poster;
    }

    /**
     * Implementations store the item state and schedule a rebind; they do not write the poster
     * directly.
     */
    public abstract void setState(@Nullable ru.valvonex.models.screen.state.CollectionItemState State);
}
