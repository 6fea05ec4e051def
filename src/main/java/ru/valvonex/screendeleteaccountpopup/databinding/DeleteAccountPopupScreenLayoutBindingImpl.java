/*
 * Locates the popup's six views once, then copies DeleteAccountPopupScreenState into them on each
 * rebind. Setters and invalidateAll set bits in mDirtyFlags while holding the object lock, then
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them and applies
 * only the parts they select. Bit 0x1 means the popup state changed. Bit 0x2 means a full refresh,
 * which also adds the status-bar top padding to the root.
 */
package ru.valvonex.screendeleteaccountpopup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screendeleteaccountpopup.BR;
import ru.valvonex.screendeleteaccountpopup.R;
import ru.valvonex.uikit.UiKitTextView;

public class DeleteAccountPopupScreenLayoutBindingImpl extends DeleteAccountPopupScreenLayoutBinding  {

    /**
     * Maps view ids to their slots in the bindings array. Slot 0 and slots 1 to 3 hold views that
     * carry binding expressions, and these are found without an id entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.ivClosePopup, 5);
    }
    // views
    @NonNull
    public final UiKitTextView mboundView1;
    @NonNull
    public final UiKitTextView mboundView2;
    @NonNull
    public final UiKitTextView mboundView3;

    public DeleteAccountPopupScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a six-slot array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DeleteAccountPopupScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitCloseButton) bindings[5]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            );
        // Clears the binding tags on the root and on the three bound text views once each view has
        // been captured.
        this.deleteAccountPopup.setTag(null);
        this.mboundView1 = (ru.valvonex.uikit.UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are set even if setPopupState is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, and both test masks in executeBindings include it: 0x3
                // for the state-driven views and 0x2 for the padding.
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
        // An unknown variable id returns false and leaves mPopupState untouched.
        if (BR.popupState == variableId) {
            setPopupState((ru.valvonex.models.screen.state.DeleteAccountPopupScreenState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopupState(@Nullable ru.valvonex.models.screen.state.DeleteAccountPopupScreenState PopupState) {
        // The field is written before the dirty bit is set, so the pending rebind reads the new
        // state.
        this.mPopupState = PopupState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.popupState);
        // requestRebind defers the work, so several setter calls before the next rebind end in a
        // single executeBindings run.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the flags under the lock, so a setter called during
            // binding marks new work instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.valvonex.models.screen.state.DeleteAccountPopupScreenState popupState = mPopupState;
        boolean popupStateHasEmailOrPhone = false;
        java.lang.String popupStateUserId = null;
        java.lang.String popupStateUserEmailAndPhone = null;
        int popupStateHasEmailOrPhoneViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state keeps the defaults: null texts and hasEmailOrPhone false, which
                // hides mboundView2 and mboundView3.
                if (popupState != null) {
                    // read popupState.hasEmailOrPhone
                    popupStateHasEmailOrPhone = popupState.hasEmailOrPhone();
                    // read popupState.userId
                    popupStateUserId = popupState.userId;
                    // read popupState.userEmailAndPhone
                    popupStateUserEmailAndPhone = popupState.userEmailAndPhone;
                }
            // Bit 0x8 records the true branch and bit 0x4 the false branch of hasEmailOrPhone, and
            // only in the local dirtyFlags copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(popupStateHasEmailOrPhone) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read popupState.hasEmailOrPhone ? View.VISIBLE : View.GONE
                popupStateHasEmailOrPhoneViewVISIBLEViewGONE = popupStateHasEmailOrPhone?View.VISIBLE:View.GONE;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 0x2 is set, that is, through invalidateAll, and never from
            // setPopupState alone.
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.deleteAccountPopup, 0.0f);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, popupStateUserId);
            // mboundView2 and mboundView3 take the same visibility value, so they appear and
            // disappear together.
            this.mboundView2.setVisibility(popupStateHasEmailOrPhoneViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, popupStateUserEmailAndPhone);
            this.mboundView3.setVisibility(popupStateHasEmailOrPhoneViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
