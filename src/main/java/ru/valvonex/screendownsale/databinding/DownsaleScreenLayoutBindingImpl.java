/*
 * Binds a DownsaleState to the downsale layout's views through Android data binding. The
 * constructor gathers 21 view slots via mapBindings, hands them to the base class, then marks the
 * binding dirty so a first pass runs. setState stores the state and raises a dirty bit.
 * executeBindings later snapshots and clears the bits, reads the activate and warning sub-states
 * null-safely, and writes their titles, descriptions and button captions into the views. The
 * status-bar margin on the close button runs only on a pass that follows invalidateAll.
 */
package ru.valvonex.screendownsale.databinding;

import ru.valvonex.screendownsale.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screendownsale.R;

public class DownsaleScreenLayoutBindingImpl extends DownsaleScreenLayoutBinding  {

    /**
     * Maps the ids of views that are found by id to their slots 11 to 20 in the bindings array.
     * Slots 0 to 10 come from views tagged for binding in the layout.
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

    public DownsaleScreenLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the total slot count, one more than the highest index used, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private DownsaleScreenLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must agree with sViewsWithIds for slots 11 to 20. A mismatch shows up at
        // construction as a ClassCastException or a wrong view in a field.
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
        // These tags were used by mapBindings to locate the tagged views. They are cleared now
        // that the views are held in fields.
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
        // Associates the root view with this binding object.
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2. The first pass therefore runs both the
        // margin call and the text bindings, using mState, which is still null here.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, leaving only bit 1 set. Both binding blocks test a mask that
        // includes 0x2, so a full pass follows even if setState was never called.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that setState and executeBindings take. It reports true
            // from a setState call until the pass that clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.downsale.DownsaleState state) {
        // Stored before the bit is raised under the lock, so a pass that sees the bit also sees
        // this state.
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        // The rebind is scheduled rather than run here. Several setState calls before the next
        // pass collapse into one binding of the latest state.
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setState that arrives mid-pass sets
        // its bit again. It then gets its own pass instead of being lost.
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

        // Mask 0x3 covers both the state bit and the invalidateAll bit. Example: after
        // construction the flags are 0x2, so this block runs with state null and every string
        // stays null. After setState they are 0x1, and the strings come from the new state.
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
        // Only bit 1 enters here. The margin is applied after invalidateAll but not after a plain
        // setState, since 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.activateCloseButton, 0.0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null state or null sub-state leaves these strings null, and the views receive null
            // rather than keeping earlier text.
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
        // Returns true only for BR.state; any other id is ignored and reported as not set. A value
        // of another type throws ClassCastException at the cast.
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
