/*
 * Declares the binding type for a history list item. It holds six view fields: a poster block, a
 * delete icon, delete text, a delete checkbox and two constraint containers, plus one bindable
 * HistoryItemState variable. Callers set the state through setItemState, which subclasses
 * implement, and read it back through getItemState. The inflate and bind overloads create or
 * attach a binding for the history item layout and fill in DataBindingUtil's default component
 * when none is given.
 */
package ru.valvonex.screenhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.HistoryItemState;
import ru.valvonex.screenhistory.R;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public abstract class HistoryLayoutItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout background;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final UiKitCheckBox deleteCheck;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final UiKitTextView deleteText;
    @NonNull
    public final UiKitBroadPosterBlock poster;
    // variables
    @Bindable
    protected HistoryItemState mItemState;

    /**
     * Stores the views in the order received; the local field count goes to ViewDataBinding to
     * size its field-observer slots.
     */
    protected HistoryLayoutItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout background
        , ConstraintLayout contentContainer
        , UiKitCheckBox deleteCheck
        , ImageView deleteIcon
        , UiKitTextView deleteText
        , UiKitBroadPosterBlock poster) {
        super(_bindingComponent, _root, _localFieldCount );
        this.background = background;
        this.contentContainer = contentContainer;
        this.deleteCheck = deleteCheck;
        this.deleteIcon = deleteIcon;
        this.deleteText = deleteText;
        this.poster = poster;
    }

    /**
     * Returns the last value given to setItemState, which is null until a state is set or after
     * null is set.
     */
    @Nullable
    public HistoryItemState getItemState() {
        return mItemState;
    }

    /**
     * Sets the {@code itemState} variable.
     */
    public abstract void setItemState(@Nullable HistoryItemState itemState);



    @NonNull
    public static HistoryLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the item view is added to root; otherwise root only supplies
        // the parent for layout params.
        return (HistoryLayoutItemBinding)inflateInternal(inflater, R.layout.history_layout_item, root, attachToRoot, component);
    }
    @NonNull
    public static HistoryLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HistoryLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the item comes back detached.
        return (HistoryLayoutItemBinding)inflateInternal(inflater, R.layout.history_layout_item, null, false, component);
    }
    public static HistoryLayoutItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HistoryLayoutItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view that is already inflated and casts the result to this type.
        return (HistoryLayoutItemBinding)bind(component, view, R.layout.history_layout_item);
    }
}
