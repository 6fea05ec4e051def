/*
 * Binds the agreements layout's two iconed texts, found by view id, and accepts a
 * ChatServiceAgreementsState through BR.vm. setVm only stores the reference, and executeBindings
 * only clears the dirty mask. As a result, the state never reaches the views through this class.
 * The root grid layout fills slot 0, and the privacy policy and terms views fill slots 1 and 2.
 */
package ru.valvonex.screenchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatServiceAgreementsState;
import ru.valvonex.screenchat.BR;
import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.UiKitIconedText;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatServiceAgreementsIconedTextsLayoutBindingImpl extends ChatServiceAgreementsIconedTextsLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the two view ids to slots 1 and 2; slot 0 holds the root, so three slots are
        // requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ictPrivacyPolicy, 1);
        sViewsWithIds.put(R.id.ictTermOfUse, 2);
    }
    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ChatServiceAgreementsIconedTextsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ChatServiceAgreementsIconedTextsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitIconedText) bindings[1]
            , (UiKitIconedText) bindings[2]
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; bit 0x1 is set aside for vm, but setVm never
                // sets it.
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
        // BR.vm is the only id accepted. Any other id returns false, and the state is left
        // unchanged.
        if (BR.vm == variableId) {
            setVm((ChatServiceAgreementsState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ChatServiceAgreementsState Vm) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so
        // hasPendingBindings stays as it was.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated from mVm; clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
