/*
 * Declares a layout's cancel-subscription block, its text view and a RecyclerView, together with
 * the bindable ChatSubscriptionOptionsState held in mState. The constructor stores the three views
 * once. setState is abstract and left to a subclass.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.screensimpl.chat.state.payment.ChatSubscriptionOptionsState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ChatSubscriptionOptionsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cancelSubscriptionBlock;
    @NonNull
    public final UiKitTextView cancelSubscriptionText;
    @NonNull
    public final RecyclerView recycler;
    /**
     * Starts null and is not assigned by this class; setState is declared here for subclasses to
     * implement.
     */
    @Bindable
    public ChatSubscriptionOptionsState mState;
    /**
     * Non-null views are passed in the order block, text, recycler and stored once; the first
     * three arguments go unchanged to ViewDataBinding.
     */
    public ChatSubscriptionOptionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cancelSubscriptionBlock, UiKitTextView cancelSubscriptionText, RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelSubscriptionBlock = cancelSubscriptionBlock;
        this.cancelSubscriptionText = cancelSubscriptionText;
        this.recycler = recycler;
    }
    public abstract void setState(@Nullable ChatSubscriptionOptionsState state);
}
