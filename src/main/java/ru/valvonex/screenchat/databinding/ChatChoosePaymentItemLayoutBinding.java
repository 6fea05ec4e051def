/*
 * Abstract binding for a payment-option list item. It holds the payment tile view and a bindable
 * ChatChoosePaymentItemState that subclasses set through setItem. Each public inflate and bind
 * helper passes the default component to the deprecated overloads, which give the
 * chat_choose_payment_item_layout resource to the data-binding library.
 */
package ru.valvonex.screenchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatChoosePaymentItemState;
import ru.valvonex.uikit.UiKitPaymentTile;

public abstract class ChatChoosePaymentItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitPaymentTile option;
    /**
     * The state that getItem returns, possibly null.
     */
    @Bindable
    public ChatChoosePaymentItemState mItem;

    public ChatChoosePaymentItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 UiKitPaymentTile option) {
        super(_bindingComponent, _root, _localFieldCount);
        this.option = option;
    }

    /**
     * getItem reads mItem, so it reflects this call only if the implementation assigns mItem.
     */
    public abstract void setItem(@Nullable ChatChoosePaymentItemState item);

    @Nullable
    public ChatChoosePaymentItemState getItem() {
        return mItem;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static ChatChoosePaymentItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root view.
     */
    @NonNull
    public static ChatChoosePaymentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ChatChoosePaymentItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatChoosePaymentItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                             boolean attachToRoot, @Nullable Object component) {
        //noinspection deprecation
        return ViewDataBinding.<ChatChoosePaymentItemLayoutBinding>inflateInternal(inflater, ru.valvonex.screenchat.R.layout.chat_choose_payment_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChatChoosePaymentItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        //noinspection deprecation
        return ViewDataBinding.<ChatChoosePaymentItemLayoutBinding>inflateInternal(inflater, ru.valvonex.screenchat.R.layout.chat_choose_payment_item_layout, null, false, component);
    }

    @Deprecated
    public static ChatChoosePaymentItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        //noinspection deprecation
        return (ChatChoosePaymentItemLayoutBinding)bind(component, view, ru.valvonex.screenchat.R.layout.chat_choose_payment_item_layout);
    }
}
