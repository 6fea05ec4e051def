/*
 * Declares the view handle for the content card's action row. It exposes the download button and
 * the upcoming and watch-later containers, keeps the last ActionsState in mState, and offers
 * static factories that either inflate content_card_actions_layout or wrap an existing view.
 * Concrete subclasses implement setState to push the state into the views. Factories that take no
 * component pass DataBindingUtil's default component.
 */
package ru.valvonex.screencontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ActionsState;
import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.UiKitPillarButton;

public abstract class ContentCardActionsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitPillarButton download;
    @NonNull
    public final LinearLayout upcoming;
    @NonNull
    public final LinearLayout watchLater;
    /**
     * Null until setState stores a state; getState returns this field as it is.
     */
    @Bindable
    public ActionsState mState;

    /**
     * The local field count is passed straight to the base class; subclasses call this with 0.
     */
    public ContentCardActionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              UiKitPillarButton download, LinearLayout upcoming, LinearLayout watchLater) {
        super(_bindingComponent, _root, _localFieldCount);
        this.download = download;
        this.upcoming = upcoming;
        this.watchLater = watchLater;
    }

    public abstract void setState(@Nullable ActionsState state);

    @Nullable
    public ActionsState getState() {
        return mState;
    }

    @NonNull
    public static ContentCardActionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ContentCardActionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentCardActionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.content_card_actions_layout, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ContentCardActionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.content_card_actions_layout, root, attachToRoot, component);
    }

    /**
     * The cast holds only for views whose layout is content_card_actions_layout.
     */
    public static ContentCardActionsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentCardActionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentCardActionsLayoutBinding)ViewDataBinding.bind(component, view, R.layout.content_card_actions_layout);
    }
}
