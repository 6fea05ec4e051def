package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UiKitSubscriptionBundleTeaserBindingImpl extends UiKitSubscriptionBundleTeaserBinding {

    /**
     * Maps each view id to its slot in the bindings array handed to the constructor. Slot 0 is the
     * root, so the mapped ids take slots 1 to 15.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362575, 1);
        sViewsWithIds.put(2131362578, 2);
        sViewsWithIds.put(2131362576, 3);
        sViewsWithIds.put(2131362577, 4);
        sViewsWithIds.put(2131361878, 5);
        sViewsWithIds.put(2131363399, 6);
        sViewsWithIds.put(2131363402, 7);
        sViewsWithIds.put(2131363400, 8);
        sViewsWithIds.put(2131363401, 9);
        sViewsWithIds.put(2131363334, 10);
        sViewsWithIds.put(2131363333, 11);
        sViewsWithIds.put(2131363329, 12);
        sViewsWithIds.put(2131363332, 13);
        sViewsWithIds.put(2131363330, 14);
        sViewsWithIds.put(2131363331, 15);
    }

    public UiKitSubscriptionBundleTeaserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the 15 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private UiKitSubscriptionBundleTeaserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's parameter order, and each index must
        // match the slot given in sViewsWithIds. The root must be a LinearLayout, or the cast
        // below throws.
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
        setRootTag(root);
        // No variables are bound, so the only dirty bit is 0x1. hasPendingBindings stays true
        // until executeBindings clears it.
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

    /** The layout declares no variables, so none is set. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (local field count 0), so a field change never causes a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
