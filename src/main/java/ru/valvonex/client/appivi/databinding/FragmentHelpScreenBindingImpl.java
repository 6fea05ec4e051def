package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the help screen layout with no variables or expressions, so a rebind only clears the dirty
 * flag.
 */
public class FragmentHelpScreenBindingImpl extends FragmentHelpScreenBinding {
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root layout, so these
        // 26 entries fill slots 1 to 26. The array size passed to mapBindings is therefore 27.
        // Each slot must be used once.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131428638, 1);
        sViewsWithIds.put(2131428639, 2);
        sViewsWithIds.put(2131428642, 3);
        sViewsWithIds.put(2131428641, 4);
        sViewsWithIds.put(2131427897, 5);
        sViewsWithIds.put(2131427898, 6);
        sViewsWithIds.put(2131427900, 7);
        sViewsWithIds.put(2131427899, 8);
        sViewsWithIds.put(2131428971, 9);
        sViewsWithIds.put(2131428972, 10);
        sViewsWithIds.put(2131428974, 11);
        sViewsWithIds.put(2131428973, 12);
        sViewsWithIds.put(2131428195, 13);
        sViewsWithIds.put(2131428196, 14);
        sViewsWithIds.put(2131428198, 15);
        sViewsWithIds.put(2131428197, 16);
        sViewsWithIds.put(2131428192, 17);
        sViewsWithIds.put(2131428191, 18);
        sViewsWithIds.put(2131427348, 19);
        sViewsWithIds.put(2131427469, 20);
        sViewsWithIds.put(2131427468, 21);
        sViewsWithIds.put(2131428943, 22);
        sViewsWithIds.put(2131428941, 23);
        sViewsWithIds.put(2131428942, 24);
        sViewsWithIds.put(2131428940, 25);
        sViewsWithIds.put(2131429118, 26);
    }

    public FragmentHelpScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size argument must stay at least one more than the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private FragmentHelpScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in that slot, and the order must match the parent
        // constructor. For example, appTitle comes from slot 19 and appVersion from slot 21.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitTextView) bindings[19]
            , (ru.valvonex.uikit.UiKitTextView) bindings[21]
            , (ru.valvonex.uikit.UiKitTextView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[18]
            , (ru.valvonex.uikit.UiKitTextView) bindings[17]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[13]
            , (ru.valvonex.uikit.UiKitTextView) bindings[14]
            , (ru.valvonex.uikit.UiKitTextView) bindings[16]
            , (ru.valvonex.uikit.UiKitTextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitButton) bindings[25]
            , (ru.valvonex.uikit.UiKitTextView) bindings[23]
            , (ru.valvonex.uikit.UiKitTextView) bindings[24]
            , (ru.valvonex.uikit.UiKitTextView) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (ru.valvonex.uikit.UiKitTextView) bindings[12]
            , (ru.valvonex.uikit.UiKitTextView) bindings[11]
            , (ru.valvonex.uikit.UiKitButton) bindings[26]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root view under a keyed tag so it can be found from the view.
        // The plain tag cleared above stays null.
        root.setTag(2131427790, this);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag, all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
