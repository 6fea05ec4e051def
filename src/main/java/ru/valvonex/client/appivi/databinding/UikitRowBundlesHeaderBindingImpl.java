package ru.valvonex.client.appivi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a layout whose views are only located, never bound to variables, so all dirty-flag
 * handling comes down to one bit.
 */
public class UikitRowBundlesHeaderBindingImpl extends UikitRowBundlesHeaderBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array passed to the private constructor.
        // Slot 0 is the root, which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427500, 1);
        sViewsWithIds.put(2131427501, 2);
        sViewsWithIds.put(2131428030, 3);
        sViewsWithIds.put(2131427456, 4);
        sViewsWithIds.put(2131427457, 5);
        sViewsWithIds.put(2131428887, 6);
        sViewsWithIds.put(2131429048, 7);
        sViewsWithIds.put(2131427780, 8);
        sViewsWithIds.put(2131428693, 9);
        sViewsWithIds.put(2131427597, 10);
        sViewsWithIds.put(2131428072, 11);
        sViewsWithIds.put(2131428071, 12);
        sViewsWithIds.put(2131428073, 13);
        sViewsWithIds.put(2131428797, 14);
        sViewsWithIds.put(2131428796, 15);
        sViewsWithIds.put(2131428798, 16);
        sViewsWithIds.put(2131428561, 17);
    }

    public UikitRowBundlesHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 18 slots: the root at 0 plus the 17 id-mapped views at 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private UikitRowBundlesHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.poster.UiKitAmountBadge) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (android.view.View) bindings[3]
            , (ru.valvonex.uikit.UiKitButton) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (ru.valvonex.uikit.UiKitTextView) bindings[13]
            , (ru.valvonex.uikit.UiKitDiscountBlock) bindings[17]
            , (ru.valvonex.uikit.UiKitTextView) bindings[9]
            , (ru.valvonex.uikit.UiKitButton) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (ru.valvonex.uikit.UiKitTextView) bindings[16]
            , (android.view.View) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This assignment replaces the all-ones initial flag value with 0x1, so exactly one first
        // rebind is pending.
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
            // With no variables or expressions, a pass has nothing to apply. It only clears the
            // pending flag, and hasPendingBindings then returns false.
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
