/*
 * Declares the binding contract for a layout whose one bound view is the UiKitTextView title,
 * keeping the current TitleState in mState for the subclass to read during binding.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.TitleState;

public abstract class BroadcastScreenTitleLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;
    public TitleState mState;

    public BroadcastScreenTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.UiKitTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }
    /**
     * In BroadcastScreenTitleLayoutBindingImpl this stores the state, marks it dirty and schedules
     * a rebind; null is accepted.
     */
    public abstract void setState(@Nullable TitleState State);
}
