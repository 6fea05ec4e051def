/*
 * Base type for the two-column loading block. It keeps the loading recycler list as a field. Its
 * constructor also receives the stub view that the implementation maps, but keeps only the list as
 * a field.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ModernPagesTwoColumnLoadingBlockBinding extends ViewDataBinding {

    // values
    @NonNull
    public final ru.valvonex.uikit.recycler.UiKitRecyclerView loadingList;

    /**
     * This constructor will be used by subclasses.
     */
    public ModernPagesTwoColumnLoadingBlockBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ru.valvonex.uikit.recycler.UiKitRecyclerView loadingList, ru.valvonex.uikit.UiKitStub pagesAvatarGroupLoadingListStub
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        // The stub argument is not stored, so only loadingList can be reached from this type.
        this.loadingList = loadingList;
    }
}
