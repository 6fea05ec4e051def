/*
 * Declares the views of the target storage selection screen (app bar, storages recycler view and
 * toolbar) and the StorageRecyclerState shown in them. The constructor stores each view in a final
 * field. setState is left to TargetStorageSelectionScreenLayoutBindingImpl, which passes the
 * state's items to the recycler view.
 */
package ru.valvonex.screentargetstorageselection.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ru.valvonex.models.screen.state.StorageRecyclerState;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class TargetStorageSelectionScreenLayoutBinding extends ViewDataBinding {

    public TargetStorageSelectionScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, UiKitRecyclerView recyclerStorages, UiKitToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.recyclerStorages = recyclerStorages;
        this.toolbar = toolbar;
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final UiKitRecyclerView recyclerStorages;
    @NonNull
    public final UiKitToolbar toolbar;

    public abstract void setState(@Nullable StorageRecyclerState state);

    @Nullable
    public StorageRecyclerState mState;
}
