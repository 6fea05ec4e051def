/*
 * Declares the description text view, the name badge and the UpsaleLandingState variable shared by
 * the current-subscription bindings; subclasses supply the views and implement setState.
 */
package ru.valvonex.screenlanding.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.UpsaleLandingState;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public abstract class UpsaleCurrentSubscriptionLayoutBinding extends ViewDataBinding {
    // variables
    public UpsaleLandingState mState;
    @NonNull
    public final UiKitTextView upsaleCurrentSubscriptionDescription;
    @NonNull
    public final UiKitTextBadge upsaleCurrentSubscriptionName;

    /**
     * The description comes before the name; both shown subclasses pass slot 1 and then slot 2.
     */
    public UpsaleCurrentSubscriptionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView upsaleCurrentSubscriptionDescription
        , UiKitTextBadge upsaleCurrentSubscriptionName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.upsaleCurrentSubscriptionDescription = upsaleCurrentSubscriptionDescription;
        this.upsaleCurrentSubscriptionName = upsaleCurrentSubscriptionName;
    }

    /**
     * Null is accepted; the shown implementations then set both texts to null.
     */
    public abstract void setState(@Nullable UpsaleLandingState State);
}
