/*
 * Finds the auth policy screen's views in a layout rooted in a FrameLayout and fills the parent's
 * five fields. The public constructor collects the root plus six id-mapped views, and the private
 * one casts the slots, stores this binding on the root and marks it dirty. No expressions exist,
 * so a rebind only clears the flag.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import ru.valvonex.client.R;

public final class FragmentAuthPolicyBindingImpl extends FragmentAuthPolicyBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 6 and the root takes slot 0, so mapBindings below sizes the array at
        // 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.policy, 4);
        sViewsWithIds.put(R.id.agreement, 5);
        sViewsWithIds.put(R.id.actionButton, 6);
    }

    public FragmentAuthPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentAuthPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: actionButton comes from
        // slot 6, avatar from slot 1 and header from slot 2.
        super(bindingComponent, root
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (ru.valvonex.uikit.UiKitPlank) bindings[5]
            , (ru.valvonex.uikit.avatar.UiKitAvatar) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (ru.valvonex.uikit.UiKitPlank) bindings[4]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        ru.valvonex.uikit.UiKitTextView description = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        root.setTag(R.id.dataBinding, this);
        // This runs after the all-ones field initializer, leaving the flags at 1 with a rebind
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
