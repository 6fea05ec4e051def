/*
 * Holds the two recycler views of a layout, listMonths and listYears, as final non-null fields
 * assigned once in the constructor, which hands the remaining arguments to ViewDataBinding.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ChatSelectAgeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitRecyclerView listMonths;
    @NonNull
    public final UiKitRecyclerView listYears;
    public ChatSelectAgeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitRecyclerView listMonths, UiKitRecyclerView listYears) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listMonths = listMonths;
        this.listYears = listYears;
    }
}
