/*
 * Binds a SupportPhoneItemState to a row made of a linear layout, a call button and a comment text
 * view. setState stores the state, sets a dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the lock and, when either known bit is set, writes the phone as the
 * button title and the comment to the text view. It also applies the dial flag to the button's
 * clickable and enabled states.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.valvonex.models.screen.state.SupportPhoneItemState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public class SupportPhonesItemLayoutBindingImpl extends SupportPhonesItemLayoutBinding {

    @NonNull
    public final UiKitTextView mboundView2;
    /**
     * Bit 0x1 is a new state and bit 0x2 a full rebind. The value stays -1 until invalidateAll
     * runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SupportPhonesItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: the root layout at 0, the button at 1 and the comment text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private SupportPhonesItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (UiKitButton) bindings[1]
        );
        this.callButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass runs before any state is set and disables the
        // button.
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
    public final void setState(@Nullable SupportPhoneItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            setState((SupportPhoneItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never force a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply to a null state: the button ends up neither clickable nor enabled,
        // and both texts get null.
        boolean stateCanDial = false;
        java.lang.String stateComment = null;
        ru.valvonex.models.screen.state.SupportPhoneItemState state = mState;
        java.lang.String statePhone = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read state.canDial
                    stateCanDial = state.canDial;
                    // read state.comment
                    stateComment = state.comment;
                    // read state.phone
                    statePhone = state.phone;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both clickable and enabled follow canDial, so a false canDial turns both off
            // together.
            this.callButton.setClickable(stateCanDial);
            this.callButton.setEnabled(stateCanDial);
            this.callButton.setTitle(statePhone);
            TextViewBindingAdapter.setText(this.mboundView2, stateComment);
        }
    }
}
