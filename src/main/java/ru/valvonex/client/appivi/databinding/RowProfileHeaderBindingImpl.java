/*
 * Binds a layout rooted at a RelativeLayout. The public constructor has mapBindings fill nineteen
 * slots, the root plus eighteen ids in sViewsWithIds, and the private constructor casts each slot
 * to the type the base constructor expects. The map keys here are int literals rather than R.id
 * references. After construction the binding is dirty, and rebinds write nothing to views and only
 * reset the flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowProfileHeaderBindingImpl extends RowProfileHeaderBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids given as int literals, so mapBindings places a view in a slot only
        // when its id equals the literal exactly. A literal that matches no view in the inflated
        // tree leaves its slot null.
        sViewsWithIds.put(2131427709, 1);
        sViewsWithIds.put(2131429166, 2);
        sViewsWithIds.put(2131429170, 3);
        sViewsWithIds.put(2131429169, 4);
        sViewsWithIds.put(2131429171, 5);
        sViewsWithIds.put(2131427699, 6);
        sViewsWithIds.put(2131428272, 7);
        sViewsWithIds.put(2131428273, 8);
        sViewsWithIds.put(2131428274, 9);
        sViewsWithIds.put(2131428669, 10);
        sViewsWithIds.put(2131428667, 11);
        sViewsWithIds.put(2131428670, 12);
        sViewsWithIds.put(2131427486, 13);
        sViewsWithIds.put(2131427487, 14);
        sViewsWithIds.put(2131427488, 15);
        sViewsWithIds.put(2131427489, 16);
        sViewsWithIds.put(2131427490, 17);
        sViewsWithIds.put(2131427854, 18);
    }

    public RowProfileHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private RowProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five UiKitAvatarPillar arguments come from slots 13 to 17 in order, and slot 18
        // becomes editProfileButton. Each cast must fit the view found for its id, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[13]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[14]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[15]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[16]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillar) bindings[17]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (ru.valvonex.uikit.UiKitButton) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (ru.valvonex.uikit.UiKitButton) bindings[8]
            , (ru.valvonex.uikit.UiKitTextView) bindings[9]
            , (ru.valvonex.uikit.UiKitTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (ru.valvonex.uikit.avatar.UiKitAvatarPillarGallery) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[5]
            );
        // headerContainer is slot 0, the root; its plain tag is cleared before setRootTag records
        // this binding on the view.
        this.headerContainer.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base received a local field count of zero, so no field is observed and this returns
        // false for every change.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
