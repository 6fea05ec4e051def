/*
 * Holds the icon view of one subscription feature row and that row's state. The subclass
 * implements setState, which keeps the state in mState and schedules the row's text to be
 * refreshed.
 */
package ru.valvonex.screenunsubscribepopup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.UnsubscribePopupSubscriptionFeatureState;

public abstract class UnsubscribePopupSubscriptionFeatureBinding extends ViewDataBinding {

    public UnsubscribePopupSubscriptionFeatureState mState;

    public final ImageView icon;

    public UnsubscribePopupSubscriptionFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setState(@Nullable UnsubscribePopupSubscriptionFeatureState state);
}
