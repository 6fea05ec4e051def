/*
 * Binds a ChatRegisterCallResultState one way onto a call-result screen: the continue button's
 * loading state, enabled state and title, plus a showcase view titled with the phone number. setVm
 * marks bit 0x1 and invalidateAll marks bit 0x2. Each executeBindings pass takes and clears these
 * bits under the object's lock, and if either is set it rereads the vm fields and rewrites all
 * four view properties. The scroll view, form and chat message are only located and exposed.
 */
package ru.valvonex.screenchat.databinding;

import ru.valvonex.screenchat.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.bindingutils.UiKitButtonBindingsKt;
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState;
import ru.valvonex.client.screensimpl.chat.state.ChatRegisterCallResultState;
import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitChatMessage;
import ru.valvonex.uikit.UiKitShowCase;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public class ChatRegisterCallResultLayoutBindingImpl extends ChatRegisterCallResultLayoutBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views are found by id in slots 3 to 5; the showcase and continue button in
        // slots 1 and 2 are found by tag, making six slots with the root grid.
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.form, 4);
        sViewsWithIds.put(R.id.chatMessage, 5);
    }
    public final UiKitShowCase mboundView1;

    public ChatRegisterCallResultLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ChatRegisterCallResultLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (UiKitChatMessage) bindings[5]
            , (LinearLayout) bindings[4]
            , (UiKitButton) bindings[2]
            , (NestedScrollView) bindings[3]
            );
        // Only tag-found views have their tags cleared; the id-mapped views are left as they are.
        this.continueButton.setTag(null);
        ((UiKitGridLayout) bindings[0]).setTag(null);
        this.mboundView1 = (UiKitShowCase) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1, which is harmless because 0x2 also passes the 0x3
                // check.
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
    public final void setVm(@Nullable ChatRegisterCallResultState Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // One bit for vm; any change of vm rewrites every bound property on the next pass.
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
            // Snapshot and clear under the lock so updates during the pass are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isLoading = false;
        boolean isEnabled = false;
        String phoneNumber = null;
        ChatRegisterCallResultState vm = mVm;
        ChatButtonState.ButtonAction buttonAction = null;
        int buttonActionTitle = 0;
        String buttonActionTitleText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // isEnabled is read directly and not derived from isLoading, so the button can be
                // loading and enabled at the same time.
                if (vm != null) {
                    // read vm.isLoading
                    isLoading = vm.isLoading;
                    // read vm.buttonAction
                    buttonAction = vm.buttonAction;
                    // read vm.isEnabled
                    isEnabled = vm.isEnabled;
                    // read vm.phoneNumber
                    phoneNumber = vm.phoneNumber;
                }

                // A missing vm or buttonAction leaves the title text null and the title 0, and
                // both values reach setTitleTextOrRes as they are.
                if (buttonAction != null) {
                    // read buttonAction.titleText
                    buttonActionTitleText = buttonAction.getTitleText();
                    // read buttonAction.title
                    buttonActionTitle = buttonAction.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            continueButton.setIsLoading(isLoading);
            continueButton.setEnabled(isEnabled);
            // Both the text and the numeric title are passed on; which one the button shows is
            // decided inside setTitleTextOrRes.
            UiKitButtonBindingsKt.setTitleTextOrRes(this.continueButton, buttonActionTitleText, buttonActionTitle);
            mboundView1.setTitle(phoneNumber);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the vm variable is handled; any other id returns false.
        if (BR.vm == variableId) {
            setVm((ChatRegisterCallResultState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
