/*
 * Binds a PopupCommunicationsState to the communications popup: title and description texts,
 * button titles, and which button views are shown. setState, or setVariable with the state id,
 * stores the state and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings
 * copies and clears the flags, reads the state when either bit is set, and pushes the values to
 * the views. Status bar padding on the popup is applied only for bit 0x2.
 */
package ru.valvonex.screenpopupcommunications.databinding;

import ru.valvonex.screenpopupcommunications.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screenpopupcommunications.R;

public class PopupCommunicationsScreenLayoutBindingImpl extends PopupCommunicationsScreenLayoutBinding
         {

    /**
     * Slots 7 to 9 come from ids. Slots 0 to 6 hold the root popup and the views without ids,
     * which either stay here as mboundView fields or go to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smart_layout, 7);
        sViewsWithIds.put(R.id.action_icon, 8);
        sViewsWithIds.put(R.id.close_button_2, 9);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.Space mboundView3;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView5;
    @NonNull
    public final ru.valvonex.uikit.UiKitTextView mboundView6;

    public PopupCommunicationsScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PopupCommunicationsScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The popup root in slot 0 and the buttons in slots 2 and 4 go to the superclass. Slots 1,
        // 3, 5 and 6 stay here: a LinearLayout shown only when there are buttons, a Space, the
        // title text and the description text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[7]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[9]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.UiKitButton) bindings[2]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Space) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ru.valvonex.uikit.UiKitTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ru.valvonex.uikit.UiKitTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.otherButton.setTag(null);
        this.popup.setTag(null);
        this.primaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, but nothing is lost because 0x2 also triggers
                // the state reads and additionally reapplies the status bar padding.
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
    public final void setState(@Nullable ru.valvonex.models.screen.state.PopupCommunicationsState State) {
        // The state is stored before the flag is set, so the rebind this call schedules reads the
        // new value.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags under the lock means a setState that arrives mid-bind
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        java.lang.String statePrimaryTitle = null;
        ru.valvonex.models.screen.state.PopupCommunicationsState state = mState;
        java.lang.String stateOtherTitle = null;
        boolean stateHasButtons = false;
        java.lang.String stateDescription = null;
        boolean stateHasOnlyOneButton = false;
        int stateHasButtonsVisibility = 0;
        int stateHasOnlyOneButtonVisibility = 0;

        // Either bit triggers the reads. With a null state the defaults stay in place: both texts
        // and both titles are set to null, the LinearLayout is GONE, and the Space and otherButton
        // are VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                    // read state.primaryTitle
                    statePrimaryTitle = state.primaryTitle;
                    // read state.otherTitle
                    stateOtherTitle = state.otherTitle;
                    // read state.hasButtons
                    stateHasButtons = state.hasButtons;
                    // read state.description
                    stateDescription = state.description;
                    // read state.hasOnlyOneButton
                    stateHasOnlyOneButton = state.hasOnlyOneButton;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasButtons) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasOnlyOneButton) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (state.hasButtons) ? View.VISIBLE : View.GONE
                stateHasButtonsVisibility = (stateHasButtons) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (state.hasOnlyOneButton) ? View.GONE : View.VISIBLE
                stateHasOnlyOneButtonVisibility = (stateHasOnlyOneButton) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // For example, hasButtons true and hasOnlyOneButton true show the LinearLayout but hide
        // the Space and otherButton, which leaves primaryButton as the only button visible.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(stateHasButtonsVisibility);
            this.mboundView3.setVisibility(stateHasOnlyOneButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stateDescription);
            this.otherButton.setVisibility(stateHasOnlyOneButtonVisibility);
            this.otherButton.setTitle(stateOtherTitle);
            this.primaryButton.setTitle(statePrimaryTitle);
        }
        // After construction invalidateAll leaves 0x2, so the first pass applies the padding; a
        // later setState on its own sets only 0x1 and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {
            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopPaddingWithExtra(this.popup, 0.0f);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A null variable passes the cast and clears the state, while
        // a non-null object of another type fails the cast with a ClassCastException.
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.PopupCommunicationsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
