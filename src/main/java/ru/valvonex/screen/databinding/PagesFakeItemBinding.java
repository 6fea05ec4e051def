/*
 * Declares the view handles of a poster item layout (a badge, a footer status, a poster and a
 * title) together with the CollectionItemState it shows. The constructor only stores the four
 * views passed in. setState is left to a subclass, which records the state and schedules a rebind.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PagesFakeItemBinding extends ViewDataBinding {
    @NonNull
    public final ru.valvonex.uikit.poster.UiKitTextBadge badge;
    @NonNull
    public final ru.valvonex.uikit.poster.UiKitStatus footer;
    @NonNull
    public final ru.valvonex.uikit.poster.UiKitPoster poster;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView title;
    /**
     * The last state passed to setState, read by the subclass when bindings run.
     */
    public ru.valvonex.models.screen.state.CollectionItemState mState;

    public PagesFakeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.poster.UiKitTextBadge badge
        , ru.valvonex.uikit.poster.UiKitStatus footer
        , ru.valvonex.uikit.poster.UiKitPoster poster
        , ru.valvonex.uikit.UiKitTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.footer = footer;
        this.poster = poster;
        this.title = title;
    }

    public abstract void setState(@Nullable ru.valvonex.models.screen.state.CollectionItemState State);
}
