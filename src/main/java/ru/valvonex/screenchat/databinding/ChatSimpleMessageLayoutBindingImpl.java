/*
 * Shows the text of a ChatSimpleMessageState in a single text view inside a grid root. A new state
 * from setVm sets dirty bit 0x1, and a full invalidation sets bit 0x2. executeBindings swaps the
 * bits for zero under the lock. When either bit is present, it reads vm.text and writes it to the
 * view.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatSimpleMessageLayoutBindingImpl extends ChatSimpleMessageLayoutBinding {

    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView1;

    public ChatSimpleMessageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only two slots and no id table: the root and the tagged text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ChatSimpleMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ru.valvonex.uikit.UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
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
    public final void setVm(@Nullable ru.valvonex.client.screensimpl.chat.state.ChatSimpleMessageState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is ORed in, so a pending full refresh (0x2) is kept alongside it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told through the id 76 that the variable changed.
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.client.screensimpl.chat.state.ChatSimpleMessageState vm = mVm;
        java.lang.String vmTextJavaLangString = null;

        // Example: after construction and one setVm with no pass in between, the flags are 0x2 |
        // 0x1 = 0x3, and the text is written once in the next pass.
        if ((dirtyFlags & 0x3L) != 0) {

            if (vm != null) {
                // read vm.text
                vmTextJavaLangString = vm.text;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTextJavaLangString);
        }
    }
    /**
     * Declared here but initialized before the constructor body runs, so invalidateAll's 0x2
     * replaces the -1.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ru.valvonex.client.screensimpl.chat.state.ChatSimpleMessageState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
