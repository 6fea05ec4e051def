/*
 * Abstract binding for a payment-card list item whose layout root is a single bank-card view,
 * exposed as card. It declares no bindable variable. Each public inflate and bind helper passes
 * the default data-binding component to the deprecated overloads, which name the
 * chat_choose_payment_card_item_layout resource.
 */
package ru.valvonex.screenchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitBankCard;

public abstract class ChatChoosePaymentCardItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitBankCard card;

    /**
     * card is the root view itself; the subclass passes slot 0 of its bindings array here.
     */
    public ChatChoosePaymentCardItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     UiKitBankCard card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static ChatChoosePaymentCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ChatChoosePaymentCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ChatChoosePaymentCardItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatChoosePaymentCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                                 boolean attachToRoot, @Nullable Object component) {
        //noinspection deprecation
        return ViewDataBinding.<ChatChoosePaymentCardItemLayoutBinding>inflateInternal(inflater, ru.valvonex.screenchat.R.layout.chat_choose_payment_card_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChatChoosePaymentCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        //noinspection deprecation
        return ViewDataBinding.<ChatChoosePaymentCardItemLayoutBinding>inflateInternal(inflater, ru.valvonex.screenchat.R.layout.chat_choose_payment_card_item_layout, null, false, component);
    }

    @Deprecated
    public static ChatChoosePaymentCardItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        //noinspection deprecation
        return (ChatChoosePaymentCardItemLayoutBinding)bind(component, view, ru.valvonex.screenchat.R.layout.chat_choose_payment_card_item_layout);
    }
}
