/*
 * Binds the subscription bundle teaser layout's views to typed fields and declares no variables.
 * The static id table gives each view id a slot in the array that mapBindings fills from the root.
 * The private constructor then hands slots 1–15 to the superclass fields, while slot 0 holds the
 * root LinearLayout. A single dirty bit drives the rebind cycle: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.uikit.R;

public class UiKitSubscriptionBundleTeaserBindingImpl extends UiKitSubscriptionBundleTeaserBinding {

    /**
     * Maps view id to array slot. The slots do not follow the put order: the item2 group takes
     * 11–15 after the item3 group's 6–10. The constructor reads each view back by slot number, so
     * changing a slot here changes which view lands in which field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onoff_bundle_badge1, 1);
        sViewsWithIds.put(R.id.onoff_bundle_item1_layout, 2);
        sViewsWithIds.put(R.id.onoff_bundle_info1, 3);
        sViewsWithIds.put(R.id.onoff_bundle_price_info1, 4);
        sViewsWithIds.put(R.id.onoff_bundle_price, 5);
        sViewsWithIds.put(R.id.onoff_bundle_badge3, 6);
        sViewsWithIds.put(R.id.onoff_bundle_item3_layout, 7);
        sViewsWithIds.put(R.id.onoff_bundle_info3, 8);
        sViewsWithIds.put(R.id.onoff_bundle_price_info3, 9);
        sViewsWithIds.put(R.id.onoff_bundle_price3, 10);
        sViewsWithIds.put(R.id.onoff_bundle_item2_layout, 11);
        sViewsWithIds.put(R.id.onoff_bundle_tv_container, 12);
        sViewsWithIds.put(R.id.onoff_bundle_price_info2, 13);
        sViewsWithIds.put(R.id.onoff_bundle_info2, 14);
        sViewsWithIds.put(R.id.onoff_bundle_badge2, 15);
    }

    public UiKitSubscriptionBundleTeaserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the 15 mapped views plus the root at slot 0. The null means the
        // layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private UiKitSubscriptionBundleTeaserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, the first field gets slot 5 (onoff_bundle_price) and the second gets slot 1
        // (onoff_bundle_badge1). A view whose class differs from its cast throws
        // ClassCastException here. The 0 means no observable local fields, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (ru.valvonex.uikit.UiKitSubscriptionBadge) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (ru.valvonex.uikit.UiKitTextView) bindings[14]
            , (ru.valvonex.uikit.UiKitTextView) bindings[15]
            , (ru.valvonex.uikit.UiKitTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (ru.valvonex.uikit.UiKitTextView) bindings[10]
            , (ru.valvonex.uikit.UiKitSubscriptionBadge) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (ru.valvonex.uikit.UiKitTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because the layout has only this one flag. This also
                // replaces the all-ones initial value of the field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
