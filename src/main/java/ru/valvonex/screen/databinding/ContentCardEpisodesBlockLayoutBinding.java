/*
 * Abstract binding for the episodes block layout. It holds final references to the block's
 * buttons, layouts and tab strip, three nested episode item bindings, and the bindable
 * EpisodesBlockState. Static inflate and bind overloads create the binding for
 * content_card_episodes_block_layout, or attach it to a view already inflated from that layout.
 * The overloads that take no component use DataBindingUtil's default component, and subclasses
 * supply setState.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.view.contentcard.NestedScrollableInSameDirectionUiKitTabs;
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitButton;

public abstract class ContentCardEpisodesBlockLayoutBinding extends ViewDataBinding {

    @NonNull
    public final UiKitButton allEpisodesButton;
    @NonNull
    public final LinearLayout body;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final Space buttonsSpace;
    /**
     * episode1 to episode3 are nested bindings for the included item layouts, not views; each
     * one's views are reached through that binding's own fields.
     */
    @NonNull
    public final ContentCardEpisodeItemBinding episode1;
    @NonNull
    public final ContentCardEpisodeItemBinding episode2;
    @NonNull
    public final ContentCardEpisodeItemBinding episode3;
    @NonNull
    public final UiKitButton firstButton;
    @NonNull
    public final UiKitButton secondButton;
    @NonNull
    public final UiKitButton subscribeButton;
    @NonNull
    public final NestedScrollableInSameDirectionUiKitTabs tabs;

    /**
     * Written by the subclass's setState; getState reads it without taking any lock.
     */
    @Bindable
    public EpisodesBlockState mState;

    /**
     * _localFieldCount is the number of observed slots the base class tracks; the implementation
     * passes 3, one for each nested episode binding.
     */
    public ContentCardEpisodesBlockLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, UiKitButton allEpisodesButton, LinearLayout body,
            LinearLayout buttonsLayout, Space buttonsSpace, ContentCardEpisodeItemBinding episode1,
            ContentCardEpisodeItemBinding episode2, ContentCardEpisodeItemBinding episode3,
            UiKitButton firstButton, UiKitButton secondButton, UiKitButton subscribeButton,
            NestedScrollableInSameDirectionUiKitTabs tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allEpisodesButton = allEpisodesButton;
        this.body = body;
        this.buttonsLayout = buttonsLayout;
        this.buttonsSpace = buttonsSpace;
        this.episode1 = episode1;
        this.episode2 = episode2;
        this.episode3 = episode3;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.subscribeButton = subscribeButton;
        this.tabs = tabs;
    }

    @Nullable
    public EpisodesBlockState getState() {
        return mState;
    }

    public abstract void setState(@Nullable EpisodesBlockState State);

    @NonNull
    public static ContentCardEpisodesBlockLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Uses the default component, and the inflated view is not attached to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentCardEpisodesBlockLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, no parent layout params are applied, and the
        // caller must add the returned root view itself.
        return ViewDataBinding.<ContentCardEpisodesBlockLayoutBinding>inflateInternal(inflater, R.layout.content_card_episodes_block_layout, null, false, component);
    }

    @NonNull
    public static ContentCardEpisodesBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ContentCardEpisodesBlockLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ContentCardEpisodesBlockLayoutBinding>inflateInternal(inflater, R.layout.content_card_episodes_block_layout, root, attachToRoot, component);
    }

    public static ContentCardEpisodesBlockLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentCardEpisodesBlockLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast expects the view to come from this layout.
        return (ContentCardEpisodesBlockLayoutBinding)bind(component, view, R.layout.content_card_episodes_block_layout);
    }
}
