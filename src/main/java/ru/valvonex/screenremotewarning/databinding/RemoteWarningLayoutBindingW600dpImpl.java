/*
 * Binds a RemoteWarningState to the w600dp variant of the remote warning layout, which, unlike the
 * default variant, also maps a background view. The constructor finds the nine views and starts a
 * first rebind. setState sets dirty bit 0x1, and invalidateAll resets the flags to bit 0x2.
 * executeBindings takes and clears the flags under the lock, then writes the state's title,
 * subscription title, badge title and button caption into their views. Nothing inside the state is
 * observed, so only a new setState or invalidateAll refreshes the texts.
 */
package ru.valvonex.screenremotewarning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenremotewarning.R;

public class RemoteWarningLayoutBindingW600dpImpl extends RemoteWarningLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These are the views found by id, not by binding tag. Slots 0 to 4 are the tagged ones,
        // so bottom_sheet, background, close_button and image take slots 5 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 5);
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.image, 8);
    }

    public RemoteWarningLayoutBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is one more than the highest slot, 8, used by image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private RemoteWarningLayoutBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // background is bindings[6] and bottomSheet bindings[5]; the slots follow sViewsWithIds,
        // not the parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (ru.valvonex.uikit.poster.UiKitTextBadge) bindings[2]
            , (ru.valvonex.uikit.UiKitTextView) bindings[1]
            , (ru.valvonex.uikit.UiKitTextView) bindings[3]
            );
        this.coordinator.setTag(null);
        this.subscriptionTitle.setTag(null);
        this.titleText.setTag(null);
        this.nextButton.setTag(null);
        this.subscriptionBadge.setTag(null);
        // Keeps this binding on the root view so it can be retrieved from that view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones initial value of mDirtyFlags, leaving just
                // the invalidate bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the binding id of the state variable
        if (62 == variableId) {
            setState((ru.valvonex.models.screen.state.RemoteWarningState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setState(@Nullable ru.valvonex.models.screen.state.RemoteWarningState State) {
        this.mState = State;
        synchronized(this) {
            // OR keeps any pending invalidate bit. Either bit matches the 0x3 mask that
            // executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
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
            // Reading and zeroing the flags in one locked step means a state set during this pass
            // leaves a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        java.lang.String stateButtonCaption = null;
        java.lang.String stateSubscriptionTextTitle = null;
        ru.valvonex.models.screen.state.RemoteWarningState state = mState;
        java.lang.String stateSubscriptionBadgeTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If no state is set, null is written into all four views, clearing whatever they
                // showed before.
                if (state != null) {
                    // read state.title
                    stateTitle = state.getTitle();
                    // read state.buttonCaption
                    stateButtonCaption = state.getButtonCaption();
                    // read state.subscriptionTextTitle
                    stateSubscriptionTextTitle = state.getSubscriptionTextTitle();
                    // read state.subscriptionBadgeTitle
                    stateSubscriptionBadgeTitle = state.getSubscriptionBadgeTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionTitle, stateSubscriptionTextTitle);
            this.nextButton.setTitle(stateButtonCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionBadge, stateSubscriptionBadgeTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
