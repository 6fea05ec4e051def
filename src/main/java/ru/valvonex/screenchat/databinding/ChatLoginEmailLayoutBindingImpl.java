/*
 * Binds a ChatLoginEmailState to an email login form (an input, an action button and an iconed
 * text) in both directions. executeBindings pushes vm.isLoading, vm.isError and vm.inputText into
 * the views. inputinputTextAttrChanged copies what the user types back into vm.inputText. A
 * dirty-flag word, changed only under the object's lock, decides what each binding pass does.
 * setVm sets bit 0x1 and invalidateAll sets bit 0x2, and only a pass that sees 0x2 installs the
 * text listener.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatLoginEmailState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitIconedText;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.input.UiKitInput;

public class ChatLoginEmailLayoutBindingImpl extends ChatLoginEmailLayoutBinding  {

    // Writes the text typed into the input back to vm.inputText
    public final InverseBindingListener inputinputTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // The write-back sets no dirty bit, so typing does not trigger a rebind of the views;
            // when no vm is set the typed text is simply discarded.
            String inputText = UiKitInput.getInputText(input);
            ChatLoginEmailState vm = mVm;
            if (vm != null) {
                vm.inputText = inputText;
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first pass both fills the views and installs the listener.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ChatLoginEmailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root grid in slot 0, then the input, button and iconed text in slots 1
        // to 3, all found by binding tag since no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ChatLoginEmailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitButton) bindings[2]
            , (UiKitIconedText) bindings[3]
            , (UiKitInput) bindings[1]
            );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.btnAction.setTag(null);
        this.ictResetPassword.setTag(null);
        this.input.setTag(null);
        ((UiKitGridLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, so a pending 0x1 is dropped; nothing is lost
                // because the 0x3 mask in executeBindings rereads vm on 0x2 as well.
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
    public final void setVm(@Nullable ChatLoginEmailState Vm) {
        // Only bit 0x1 is set, so the pass refreshes the views but skips the listener: 0x1 & 0x3 =
        // 1, while 0x1 & 0x2 = 0.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Flags are copied and cleared under the lock before vm is read, so a setVm arriving
            // during this pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmInputText = null;
        ChatLoginEmailState vm = mVm;
        boolean vmIsLoading = false;
        boolean isEnabled = false;
        boolean vmIsError = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm the defaults remain: isLoading false makes every control enabled,
                // no error is shown and the input text is set to null.
                if (vm != null) {
                    // read vm.isLoading
                    vmIsLoading = vm.isLoading;
                    // read vm.isError
                    vmIsError = vm.isError;
                    // read vm.inputText
                    vmInputText = vm.inputText;
                }

                // read !vm.isLoading
                isEnabled = !vmIsLoading;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            btnAction.setEnabled(isEnabled);
            btnAction.setIsLoading(vmIsLoading);
            ictResetPassword.setEnabled(isEnabled);
            input.setEnabled(isEnabled);
            input.setError(vmIsError);
            input.setInputText(vmInputText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidation; without this call edits in the input would never
            // reach vm.inputText.
            UiKitInput.setListener(this.input, inputinputTextAttrChanged);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id leaves the binding untouched and returns
        // false.
        if (BR.vm == variableId) {
            setVm((ChatLoginEmailState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
