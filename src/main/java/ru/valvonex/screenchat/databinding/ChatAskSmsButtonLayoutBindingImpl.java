/*
 * Drives the action button's loading indicator from a ChatAskSmsButtonState. setVm stores the
 * state, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * copies and clears the bits under the lock and, when either bit is set, passes the state's
 * isLoading flag to setIsLoading. The remaining-count text view is only looked up by id and is
 * never written here.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenchat.BR;
import ru.valvonex.screenchat.R;

public class ChatAskSmsButtonLayoutBindingImpl extends ChatAskSmsButtonLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The count text has no binding expression, so it is found by id and stored in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSmsCountLeft, 2);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ChatAskSmsButtonLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 for the grid root, 1 for the action button and 2 for the
        // count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ChatAskSmsButtonLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            );
        this.btnAction.setTag(null);
        ((ru.valvonex.uikit.grid.UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than vm is rejected with false.
        if (BR.vm == variableId) {
            setVm((ru.valvonex.client.screensimpl.chat.state.ChatAskSmsButtonState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ru.valvonex.client.screensimpl.chat.state.ChatAskSmsButtonState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the bits under the lock keeps any setVm call made during this pass
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.client.screensimpl.chat.state.ChatAskSmsButtonState vm = mVm;
        boolean vmIsLoading = false;

        // Mask 0x3 matches a setVm call (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null vm leaves isLoading false, so the button is shown as not loading.
                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAction.setIsLoading(vmIsLoading);
        }
    }
}
