/*
 * Turns an inflated filters layout into a UikitFragmentFiltersBinding. ViewDataBinding.mapBindings
 * fills a ten-slot array, with the RelativeLayout root at slot 0 and nine views placed by id. The
 * private constructor casts each slot and hands them to the base constructor. It then clears the
 * root tag, stores the binding on the root and calls invalidateAll; because executeBindings only
 * resets mDirtyFlags, nothing is written into the views during binding.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;

public class UikitFragmentFiltersBindingImpl extends UikitFragmentFiltersBinding {

    /**
     * Slots follow the layout's ids: grid_filters is 1, the three check boxes are 3 to 5, and
     * clear_filters_button is 9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grid_filters, 1);
        sViewsWithIds.put(R.id.checkbox_container, 2);
        sViewsWithIds.put(R.id.free_check_box, 3);
        sViewsWithIds.put(R.id.language_check_box, 4);
        sViewsWithIds.put(R.id.subtitles_check_box, 5);
        sViewsWithIds.put(R.id.clear_filters_button_container, 6);
        sViewsWithIds.put(R.id.show_results_button, 7);
        sViewsWithIds.put(R.id.selected_items_text, 8);
        sViewsWithIds.put(R.id.clear_filters_button, 9);
    }

    public UikitFragmentFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private UikitFragmentFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base signature, not the slot numbers: slot 2 comes first, slot 9
        // second and slot 6 third.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (UiKitButton) bindings[9]
            , (RelativeLayout) bindings[6]
            , (UiKitCheckBox) bindings[3]
            , (RecyclerView) bindings[1]
            , (UiKitCheckBox) bindings[4]
            , (UiKitTextView) bindings[8]
            , (UiKitButton) bindings[7]
            , (UiKitCheckBox) bindings[5]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags to zero makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
