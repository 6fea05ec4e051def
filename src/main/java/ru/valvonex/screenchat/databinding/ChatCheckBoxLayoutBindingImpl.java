/*
 * Renders a ChatCheckBoxState onto a UiKitCheckBox and a separate text view for extra text. setVm
 * stores the state, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes the flags under the lock and, when either bit is set, copies the checked
 * state, the enabled state, the title and the subtitle to the checkbox. It then shows extraText in
 * mboundView2, hiding that view entirely when the text is null or empty. setVariable routes BR.vm
 * to setVm.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.client.screensimpl.chat.state.ChatCheckBoxState;
import ru.valvonex.uikit.UiKitCheckBox;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatCheckBoxLayoutBindingImpl extends ChatCheckBoxLayoutBinding  {

    public long mDirtyFlags = -1L;
    /**
     * Text view in slot 2 that shows vm.extraText; it is not exposed by the abstract base class.
     */
    @NonNull
    public final UiKitTextView mboundView2;

    public ChatCheckBoxLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root grid, 1 is the checkbox and 2 is mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ChatCheckBoxLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitCheckBox) bindings[1]
            );
        this.checkbox.setTag(null);
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; setVm uses bit 0x1, and executeBindings
                // reacts to either.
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
    public final void setVm(ChatCheckBoxState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps any invalidation bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock means changes made during the pass trigger
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmTitleTextUtilsIsEmptyVmExtraText = false;
        String vmTitle = null;
        String vmSubtitle = null;
        boolean vmIsChecked = false;
        ChatCheckBoxState vm = mVm;
        boolean vmIsEnabled = false;
        String vmExtraText = null;
        int vmTitleTextUtilsIsEmptyVmExtraTextViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // Fields are read only when vm is non-null; otherwise the title, subtitle and
                // extra text stay null and both flags stay false.
                if (vm != null) {
                    vmTitle = vm.title;
                    vmIsChecked = vm.isChecked;
                    vmSubtitle = vm.subtitle;
                    vmIsEnabled = vm.isEnabled;
                    vmExtraText = vm.extraText;
                }

                // TextUtils.isEmpty is true for both null and "", so a missing vm or an empty
                // extra text both hide the line, while "x" shows it.
                vmTitleTextUtilsIsEmptyVmExtraText = TextUtils.isEmpty(vmExtraText);
            if((dirtyFlags & 0x3L) != 0) {
                if(vmTitleTextUtilsIsEmptyVmExtraText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the extra text line is hidden when there is nothing to show
                vmTitleTextUtilsIsEmptyVmExtraTextViewGONEViewVISIBLE = ((vmTitleTextUtilsIsEmptyVmExtraText) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkbox.setCheckedState(vmIsChecked);
            this.checkbox.setEnabled(vmIsEnabled);
            this.checkbox.setTitle(vmTitle);
            this.checkbox.setSubtitle(vmSubtitle);
            // Text is set even when the view is about to be hidden, so a later non-empty value
            // only has to flip visibility.
            TextViewBindingAdapter.setText(this.mboundView2, vmExtraText);
            this.mboundView2.setVisibility(vmTitleTextUtilsIsEmptyVmExtraTextViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding as it is.
        if (BR.vm == variableId) {
            setVm((ChatCheckBoxState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
