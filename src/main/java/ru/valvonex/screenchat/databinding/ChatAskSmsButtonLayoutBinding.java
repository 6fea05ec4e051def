/*
 * Abstract binding for the SMS-request button layout. It holds the action button, the
 * remaining-count text view and the bindable state that subclasses fill through setVm. Each public
 * inflate and bind helper passes the default component to the deprecated overloads, which give the
 * chat_ask_sms_button_layout resource to the data-binding library.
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

import ru.valvonex.client.screensimpl.chat.state.ChatAskSmsButtonState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ChatAskSmsButtonLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitButton btnAction;
    @NonNull
    public final UiKitTextView tvSmsCountLeft;
    /**
     * The last state given to setVm. getVm returns it as it is, possibly null.
     */
    @Bindable
    public ChatAskSmsButtonState mVm;

    /**
     * Stores the views that the subclass resolved from the inflated layout; _localFieldCount is
     * passed on to ViewDataBinding unchanged.
     */
    public ChatAskSmsButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            UiKitButton btnAction, UiKitTextView tvSmsCountLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.tvSmsCountLeft = tvSmsCountLeft;
    }

    public abstract void setVm(@Nullable ChatAskSmsButtonState vm);

    @Nullable
    public ChatAskSmsButtonState getVm() {
        return mVm;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the new view is not added
     * to it.
     */
    @NonNull
    public static ChatAskSmsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static ChatAskSmsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ChatAskSmsButtonLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatAskSmsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        //noinspection deprecation
        return ViewDataBinding.<ChatAskSmsButtonLayoutBinding>inflateInternal(inflater, ru.valvonex.screenchat.R.layout.chat_ask_sms_button_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChatAskSmsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        //noinspection deprecation
        return ViewDataBinding.<ChatAskSmsButtonLayoutBinding>inflateInternal(inflater, ru.valvonex.screenchat.R.layout.chat_ask_sms_button_layout, null, false, component);
    }

    @Deprecated
    public static ChatAskSmsButtonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        //noinspection deprecation
        return (ChatAskSmsButtonLayoutBinding)bind(component, view, ru.valvonex.screenchat.R.layout.chat_ask_sms_button_layout);
    }
}
