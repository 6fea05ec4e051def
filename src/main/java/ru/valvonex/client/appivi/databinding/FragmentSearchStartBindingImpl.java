/*
 * Connects the search start layout to FragmentSearchStartBinding. mapBindings fills an 11-slot
 * array from the sViewsWithIds table. The private constructor then casts ten slots into the base
 * fields, tags the root and marks the binding dirty. mDirtyFlags, guarded by the instance lock, is
 * the only state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears
 * it without setting any view property.
 */
package ru.valvonex.client.appivi.databinding;

import ru.valvonex.client.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.client.tv.ui.utils.SearchFocusWrapper;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitKeyboard;
import ru.valvonex.uikit.UiKitSubtleInput;
import ru.valvonex.uikit.UiKitTextView;

public class FragmentSearchStartBindingImpl extends FragmentSearchStartBinding {

    // View resource ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 hold the ids and slot 0 is the RelativeLayout root, which is why
        // mapBindings below is asked for 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.menu_view, 2);
        sViewsWithIds.put(R.id.search_bar, 3);
        sViewsWithIds.put(R.id.clear_button, 4);
        sViewsWithIds.put(R.id.line_layout, 5);
        sViewsWithIds.put(R.id.popular_presets, 6);
        sViewsWithIds.put(R.id.popular_presets_title, 7);
        sViewsWithIds.put(R.id.popular_presets_list, 8);
        sViewsWithIds.put(R.id.content_list, 9);
        sViewsWithIds.put(R.id.keyboard, 10);
    }

    public FragmentSearchStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentSearchStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order, so clear_button
        // from slot 4 comes first; a view of another type in the layout throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (UiKitButton) bindings[4]
            , (RecyclerView) bindings[9]
            , (UiKitKeyboard) bindings[10]
            , (SearchFocusWrapper) bindings[5]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[8]
            , (UiKitTextView) bindings[7]
            , (UiKitSubtleInput) bindings[3]
            , (UiKitTextView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers ran right after super returned, so mDirtyFlags is all ones at this
        // point; this call narrows it to 1 and schedules a rebind.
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
            // True from construction or invalidateAll until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields given to the base there is nothing observed, so every change report
        // is declined.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
