/*
 * Declares the view handles of a poster item with a subscription button (a badge, a footer text, a
 * poster, a button container and a title) plus the FakeCollectionItemState it displays. The
 * constructor stores the passed views. setState is left to a subclass, which records the state and
 * triggers a rebind.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PagesFakeWithButtonItemBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.poster.UiKitTextBadge badge;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView footer;
    @NonNull
    public final ru.valvonex.uikit.poster.UiKitPoster poster;
    @NonNull
    public final android.widget.LinearLayout subscriptionButton;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;
    /**
     * The latest state handed to setState, kept for the subclass's binding pass.
     */
    public ru.valvonex.models.screen.state.FakeCollectionItemState mState;

    public PagesFakeWithButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitTextBadge badge
        , ru.valvonex.uikit.UiKitTextView footer
        , ru.valvonex.uikit.poster.UiKitPoster poster
        , android.widget.LinearLayout subscriptionButton
        , ru.valvonex.uikit.UiKitTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.footer = footer;
        this.poster = poster;
        this.subscriptionButton = subscriptionButton;
        this.title = title;
    }

    public abstract void setState(@Nullable ru.valvonex.models.screen.state.FakeCollectionItemState State);
}
