/*
 * Holds the recycler view of a suggestions page layout, supplied by a concrete binding at
 * construction; this class declares no state variables.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class SuggestionsPageLayoutBinding extends ViewDataBinding {

    public final UiKitRecyclerView list;

    public SuggestionsPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, UiKitRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

}
