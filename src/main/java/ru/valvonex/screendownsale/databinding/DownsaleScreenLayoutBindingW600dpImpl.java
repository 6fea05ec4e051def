/*
 * Performs the same binding as DownsaleScreenLayoutBindingImpl over an identical 21-slot view map.
 * It fills the base-class view fields, then tracks two dirty bits: 0x1 for a new state and 0x2 for
 * a full invalidation. setState records the state and schedules a pass. executeBindings consumes
 * the bits, copies title, description and caption strings from the activate and warning sub-states
 * into the views, and applies the close-button status-bar margin only when bit 0x2 was set.
 */
package ru.valvonex.screendownsale.databinding;

import ru.valvonex.screendownsale.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screendownsale.R;

public class DownsaleScreenLayoutBindingW600dpImpl extends DownsaleScreenLayoutBinding  {

    /**
     * Slot table for views looked up by id, indexes 11 to 20. The lower slots, 0 to 10, are found
     * through binding tags in the layout.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activate_image, 11);
        sViewsWithIds.put(R.id.activate_icons_subscription, 12);
        sViewsWithIds.put(R.id.activate_icons_add, 13);
        sViewsWithIds.put(R.id.activate_icons_device, 14);
        sViewsWithIds.put(R.id.bottom_grid, 15);
        sViewsWithIds.put(R.id.bottom_sheet_back, 16);
        sViewsWithIds.put(R.id.bottom_sheet_2, 17);
        sViewsWithIds.put(R.id.sheet, 18);
        sViewsWithIds.put(R.id.warning_close_button, 19);
        sViewsWithIds.put(R.id.warning_image, 20);
    }

    public DownsaleScreenLayoutBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots in total; index 20 is the highest used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private DownsaleScreenLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast index for each argument must match the slot assigned above or in the layout
        // tags. Otherwise construction fails with ClassCastException or a field points at the
        // wrong view.
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[15]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (ru.valvonex.uikit.UiKitButton) bindings[5]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (ru.valvonex.uikit.UiKitTextView) bindings[2]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[19]
            , (ru.valvonex.uikit.UiKitTextView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (ru.valvonex.uikit.UiKitButton) bindings[10]
            , (ru.valvonex.uikit.UiKitButton) bindings[9]
            , (ru.valvonex.uikit.UiKitTextView) bindings[7]
            );
        // Tags served only to locate these views during mapBindings and are reset now that fields
        // hold the views.
        this.activateCloseButton.setTag(null);
        this.activateDescription.setTag(null);
        this.activateIconsDescription.setTag(null);
        this.activateOtherButton.setTag(null);
        this.activatePrimaryButton.setTag(null);
        this.activateTitle.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        this.warningDescription.setTag(null);
        this.warningOtherButton.setTag(null);
        this.warningPrimaryButton.setTag(null);
        this.warningTitle.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Replaces the all-ones field initialiser with 0x2. The first pass binds null strings,
        // since no state is set yet, and applies the margin once.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Sets the flags to exactly 0x2. A following pass runs both blocks because each tests a
        // mask containing that bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Same lock as the writers, so it reports true from setState or invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.downsale.DownsaleState state) {
        // Assigned before the locked flag update, so the pass that observes bit 0x1 reads this
        // value.
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners about the update before the rebind is scheduled.
        notifyPropertyChanged(78);
        // Schedules rather than runs the pass, so repeated setState calls before it fire bind only
        // the last state.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed atomically. A setState during this pass raises its bit afresh
        // and gets a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateActivateStateOtherButtonCaption = null;
        java.lang.String stateActivateStatePrimaryButtonCaption = null;
        java.lang.String stateActivateStateSubscriptionDescription = null;
        java.lang.String stateActivateStateTitle = null;
        ru.valvonex.models.screen.state.downsale.DownsaleWarningState stateWarningState = null;
        ru.valvonex.models.screen.state.downsale.DownsaleActivateState stateActivateState = null;
        java.lang.String stateWarningStateTitle = null;
        java.lang.String stateWarningStateDescription = null;
        java.lang.String stateWarningStatePrimaryButtonCaption = null;
        ru.valvonex.models.screen.state.downsale.DownsaleState state = mState;
        java.lang.String stateWarningStateOtherButtonCaption = null;
        java.lang.String stateActivateStateDownsaleDescription = null;

        // Enters for either bit. Example: flags 0x1 after setState give 0x1 & 0x3 = 1, so the
        // texts rebind. Flags 0x2 after invalidateAll also enter, reading whatever mState holds.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.activateState
                    stateActivateState = state.activateState;
                    // read state.warningState
                    stateWarningState = state.warningState;
                }


                if (stateActivateState != null) {
                    // read state.activateState.otherButtonCaption
                    stateActivateStateOtherButtonCaption = stateActivateState.otherButtonCaption;
                    // read state.activateState.primaryButtonCaption
                    stateActivateStatePrimaryButtonCaption = stateActivateState.primaryButtonCaption;
                    // read state.activateState.subscriptionDescription
                    stateActivateStateSubscriptionDescription = stateActivateState.subscriptionDescription;
                    // read state.activateState.downsaleDescription
                    stateActivateStateDownsaleDescription = stateActivateState.downsaleDescription;
                    // read state.activateState.title
                    stateActivateStateTitle = stateActivateState.title;
                }


                if (stateWarningState != null) {
                    // read state.warningState.title
                    stateWarningStateTitle = stateWarningState.title;
                    // read state.warningState.description
                    stateWarningStateDescription = stateWarningState.description;
                    // read state.warningState.primaryButtonCaption
                    stateWarningStatePrimaryButtonCaption = stateWarningState.primaryButtonCaption;
                    // read state.warningState.otherButtonCaption
                    stateWarningStateOtherButtonCaption = stateWarningState.otherButtonCaption;
                }
        }
        // Example: flags 0x1 give 0x1 & 0x2 = 0, so a state change alone never reapplies the
        // margin; only a pass with bit 0x2 does.
        if ((dirtyFlags & 0x2L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.activateCloseButton, 0.0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A missing state or sub-state leaves its strings null, and the views receive null
            // instead of keeping previous text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activateDescription, stateActivateStateDownsaleDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activateIconsDescription, stateActivateStateSubscriptionDescription);
            this.activateOtherButton.setTitle(stateActivateStateOtherButtonCaption);
            this.activatePrimaryButton.setTitle(stateActivateStatePrimaryButtonCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activateTitle, stateActivateStateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warningDescription, stateWarningStateDescription);
            this.warningOtherButton.setTitle(stateWarningStateOtherButtonCaption);
            this.warningPrimaryButton.setTitle(stateWarningStatePrimaryButtonCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warningTitle, stateWarningStateTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.state and returns false for every other id without storing anything. A
        // value that is not a DownsaleState throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((ru.valvonex.models.screen.state.downsale.DownsaleState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
