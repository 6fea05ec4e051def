/*
 * Declares the materials sub-layout binding, exposing its recycler view as a non-null final field
 * assigned once by the constructor, so callers can reach the list without looking it up by id.
 */
package ru.valvonex.screenbroadcast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class BroadcastScreenMaterialsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final UiKitRecyclerView materialsRecycler;

    public BroadcastScreenMaterialsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UiKitRecyclerView materialsRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.materialsRecycler = materialsRecycler;
    }
}
