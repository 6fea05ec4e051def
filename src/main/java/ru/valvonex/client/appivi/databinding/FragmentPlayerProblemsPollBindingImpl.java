/*
 * Binds the poll layout, a FrameLayout root with seven mapped descendants, by mapping ids to slots
 * and casting the slots into the parent's fields. The only binding state is one dirty flag, set by
 * invalidateAll and cleared by executeBindings.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentPlayerProblemsPollBindingImpl extends FragmentPlayerProblemsPollBinding {
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots run from content at 1 to loader at 7; slot 0 is left for the FrameLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.valvonex.client.R.id.content, 1);
        sViewsWithIds.put(ru.valvonex.client.R.id.title, 2);
        sViewsWithIds.put(ru.valvonex.client.R.id.message, 3);
        sViewsWithIds.put(ru.valvonex.client.R.id.tab_layout, 4);
        sViewsWithIds.put(ru.valvonex.client.R.id.answers_list, 5);
        sViewsWithIds.put(ru.valvonex.client.R.id.action, 6);
        sViewsWithIds.put(ru.valvonex.client.R.id.loader, 7);
    }

    public FragmentPlayerProblemsPollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the seven mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentPlayerProblemsPollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: action is the first argument and was put under 6, so it reads bindings[6];
        // content, put under 1, is the third argument.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (ru.valvonex.uikit.tabs.UiKitTvTabLayout) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after the fields and the root tag are set, so the first rebind request sees
        // a fully built binding.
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
            // Within this class mDirtyFlags holds only all ones, 1 or 0, so any nonzero value
            // means a rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, any id is accepted and the value is dropped.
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
