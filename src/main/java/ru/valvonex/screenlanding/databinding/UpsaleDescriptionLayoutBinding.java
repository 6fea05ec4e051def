/*
 * Base type for the description layout's binding. It holds the single description text view, which
 * a concrete subclass locates, and the UpsaleLandingState that setState implementations store and
 * bind.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class UpsaleDescriptionLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final UiKitTextView upsaleDescription;
    // variables
    public UpsaleLandingState mState;

    /**
     * The local field count passes straight through to ViewDataBinding; both subclasses pass 0.
     */
    public UpsaleDescriptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView upsaleDescription
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.upsaleDescription = upsaleDescription;
    }
    //getters & public methods
    public abstract void setState(@Nullable UpsaleLandingState State);
}
