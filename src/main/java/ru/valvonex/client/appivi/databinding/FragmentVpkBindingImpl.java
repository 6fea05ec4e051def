/*
 * Turns an inflated tree into the screen binding above. mapBindings fills a ten-slot array using
 * the static id table, and the private constructor casts each slot into a parent field.
 * Construction ends by tagging the root and invalidating. A synchronized long of dirty bits is the
 * only mutable state; executeBindings has nothing to apply and just zeroes it.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVpkBindingImpl extends FragmentVpkBinding  {

    /**
     * Nine ids map to slots 1 through 9. Slot 0 is left for the root RelativeLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.background_image, 1);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.title, 2);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.subtitle, 3);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.cashback_container, 4);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.cashback_percent, 5);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.cashback_desc, 6);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.features_list, 7);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.description, 8);
        sViewsWithIds.put(ru.valvonex.client.appivi.R.id.action_button, 9);
    }

    /**
     * All bits set means pending, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentVpkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is the root plus nine mapped ids. Building it here before the
        // superclass constructor runs lets the final fields be set once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentVpkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the parent's parameters, not slot numbers. For example, actionButton reads
        // slot 9 and backgroundImage reads slot 1. A mismatched view type fails the cast at
        // construction.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling goes through the framework, so executeBindings runs later rather than inside
        // this call.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding has no variable fields, so every id is accepted and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass was given 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the only effect of a pass; no view is touched here.
            mDirtyFlags = 0;
        }
    }
}
