/*
 * Binds a PincodeEnableState to the pincode-enable screen by setting the continue and skip button
 * titles, the skip button's visibility and the visibility of a text view known only by its binding
 * tag. setVm stores the state and marks bit 0x1, while invalidateAll marks bit 0x2.
 * executeBindings reads and clears those bits under a lock, then derives every view value from
 * three boolean flags of the state. A null state is treated as all three flags false.
 */
package ru.valvonex.screenpincode.databinding;

import ru.valvonex.screenpincode.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.pincode.PincodeEnableState;
import ru.valvonex.uikit.UiKitAccountPlankPin;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public class PincodeEnableScreenLayoutBindingImpl extends PincodeEnableScreenLayoutBinding {

    /**
     * Slots 4 to 13 of the bindings array are views located by id; slots 0 to 3 are the tagged
     * views: the root frame, the continue button, the skip button and mboundView3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur_image, 4);
        sViewsWithIds.put(R.id.hint_view, 5);
        sViewsWithIds.put(R.id.description_2, 6);
        sViewsWithIds.put(R.id.no_support, 7);
        sViewsWithIds.put(R.id.first, 8);
        sViewsWithIds.put(R.id.second, 9);
        sViewsWithIds.put(R.id.third, 10);
        sViewsWithIds.put(R.id.fourth, 11);
        sViewsWithIds.put(R.id.fifth, 12);
        sViewsWithIds.put(R.id.telegram_login, 13);
    }
    /**
     * The text view in slot 3 has no id, so the base class has no field for it and it is kept
     * here; its visibility follows isChildPincodeMandatory.
     */
    @NonNull
    public final UiKitTextView mboundView3;

    public PincodeEnableScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: four tagged views plus the ten views with ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PincodeEnableScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must line up with the base constructor's parameter order, which does not
        // follow slot numbers; for example slot 6 goes to description and slot 5 to hintView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (UiKitTextView) bindings[6]
            , (UiKitTextView) bindings[5]
            , (UiKitButton) bindings[1]
            , (UiKitAccountPlankPin) bindings[12]
            , (UiKitAccountPlankPin) bindings[8]
            , (UiKitAccountPlankPin) bindings[11]
            , (FrameLayout) bindings[7]
            , (UiKitAccountPlankPin) bindings[9]
            , (UiKitButton) bindings[2]
            , (UiKitAccountPlankPin) bindings[10]
            , (LinearLayout) bindings[13]
            );
        this.continueButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView3 = (UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.skipButton.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2, so the first pass runs with mVm still
        // null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 and loses no work, since either bit passes the
                // 0x3 checks.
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
    public final void setVm(@Nullable PincodeEnableState Vm) {
        // Only the dirty bit is set under the lock; the field itself is written outside it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with id 12 before the rebind is requested.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (the 0 passed in the constructor), so this always returns
        // false.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setVm during binding leaves a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int skipButtonVisibility = 0;
        String continueButtonTitle = null;
        boolean vmIsProfileCreation = false;
        int vmIsChildPincodeMandatoryViewVISIBLEViewGONE = 0;
        String skipButtonTitle = null;
        PincodeEnableState vm = mVm;
        boolean vmIsChildPincodeMandatory = false;
        boolean vmIsNextStepPincode = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm all three flags stay false and drive the choices below.
                if (vm != null) {
                    // read vm.isChildPincodeMandatory()
                    vmIsChildPincodeMandatory = vm.isChildPincodeMandatory();
                    // read vm.isNextStepPincode()
                    vmIsNextStepPincode = vm.isNextStepPincode();
                    // read vm.isProfileCreation()
                    vmIsProfileCreation = vm.isProfileCreation();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsChildPincodeMandatory) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsNextStepPincode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsProfileCreation) {
                        dirtyFlags |= 0x808L;
                }
                else {
                        dirtyFlags |= 0x404L;
                }
            }

                // read vm.isChildPincodeMandatory() ? View.VISIBLE : View.GONE
                vmIsChildPincodeMandatoryViewVISIBLEViewGONE = ((vmIsChildPincodeMandatory) ? (View.VISIBLE) : (View.GONE));

                // isNextStepPincode picks one of two continue titles, read through the button's
                // own Resources.
                if(vmIsNextStepPincode) {
                    continueButtonTitle = continueButton.getResources().getString(R.string.pincode_text_0c3a);
                }
                else {
                    continueButtonTitle = continueButton.getResources().getString(R.string.pincode_text_0bfb);
                }

                // isProfileCreation picks one of two skip titles the same way.
                if(vmIsProfileCreation) {
                    skipButtonTitle = skipButton.getResources().getString(R.string.pincode_text_0c9b);
                }
                else {
                    skipButtonTitle = skipButton.getResources().getString(R.string.string_7f140124);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // the skip button is hidden only while creating a profile with a mandatory child pincode
            boolean hideSkipButton = vmIsProfileCreation && vmIsChildPincodeMandatory;
            if((dirtyFlags & 0x3L) != 0) {
                if(hideSkipButton) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Example: profile creation with a mandatory child pincode gives GONE; profile
            // creation alone, a mandatory child pincode alone, or a null vm gives VISIBLE.
            skipButtonVisibility = ((hideSkipButton) ? (View.GONE) : (View.VISIBLE));
        }
        // Example with vm null after the constructor's invalidateAll: the flags are 0x2, so the
        // continue button gets its not-next-step title, the skip button gets its
        // not-profile-creation title and stays VISIBLE, and mboundView3 is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.continueButton.setTitle(continueButtonTitle);
            this.mboundView3.setVisibility(vmIsChildPincodeMandatoryViewVISIBLEViewGONE);
            this.skipButton.setTitle(skipButtonTitle);
            this.skipButton.setVisibility(skipButtonVisibility);
        }
    }

    /**
     * Java runs this initializer right after the super call and before the constructor body, so
     * invalidateAll replaces it before any bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
