/*
 * Base binding for an empty-search block that exposes its three text views as final fields and
 * holds the BlockState that the subclass's setState stores and binds into them.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class PagesSearchEmptyBlockBinding extends ViewDataBinding {
    @NonNull
    public final UiKitTextView firstSubtitle;
    @NonNull
    public final UiKitTextView secondSubtitle;
    @NonNull
    public final UiKitTextView title;

    /**
     * Null until setState is called; while it is null, the implementation passes null text to all
     * three views.
     */
    @Nullable
    public BlockState mState;
    public PagesSearchEmptyBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitTextView firstSubtitle
        , UiKitTextView secondSubtitle
        , UiKitTextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
this.firstSubtitle = firstSubtitle;
this.secondSubtitle = secondSubtitle;
this.title = title;
    }
    public abstract void setState(@Nullable BlockState state);

}
