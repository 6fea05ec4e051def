/*
 * Binds a ChatAskPhoneNumberButtonState to the button layout, and only isLoading reaches the
 * views. executeBindings copies it into btnAction when bit 0x1 (set by setVm) or bit 0x2 (set by
 * invalidateAll) is dirty. The calls-count text view is found by id and exposed on the base class,
 * but nothing here writes to it.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.client.screensimpl.chat.state.ChatAskPhoneNumberButtonState;
import ru.valvonex.screenchat.R;

public class ChatAskPhoneNumberButtonLayoutBindingImpl extends ChatAskPhoneNumberButtonLayoutBinding {

    /**
     * Only the text view is looked up by id, at slot 2. The button at slot 1 and the root at slot
     * 0 are not in this map, and together they make the 3 slots passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view id -> index in the bindings array
        sViewsWithIds.put(R.id.tv_calls_count_left, 2);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ChatAskPhoneNumberButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ChatAskPhoneNumberButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        // Only the button's and the root's tags are reset; the text view is left as inflated.
        this.btnAction.setTag(null);
        ((ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into a local, so the null check and the field read below see the same
        // object even if setVm runs meanwhile.
        ChatAskPhoneNumberButtonState vm = mVm;
        boolean vmIsLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // If vm is null, the button is told it is not loading, because vmIsLoading keeps
                // its false default.
                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAction.setIsLoading(vmIsLoading);
        }
    }
    @Override
    public final void setVm(@Nullable ChatAskPhoneNumberButtonState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ChatAskPhoneNumberButtonState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
