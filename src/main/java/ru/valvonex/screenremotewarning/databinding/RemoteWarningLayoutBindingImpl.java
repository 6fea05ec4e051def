/*
 * Binds a RemoteWarningState to the default-width remote warning layout by copying four of its
 * strings into the title, subscription title, badge and button views. The views are located once
 * in the constructor. setState and invalidateAll then set bits in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears those bits before pushing the texts. Changes made
 * inside a state object that is already set appear only after setState or invalidateAll is called
 * again, since onFieldChange never reports a change.
 */
package ru.valvonex.screenremotewarning.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.screenremotewarning.R;

public class RemoteWarningLayoutBindingImpl extends RemoteWarningLayoutBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id rather than by binding tag, each mapped to its slot in the
        // bindings array. Slots 0 to 4 hold the tagged views, so these start at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.image, 7);
    }

    public RemoteWarningLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 to 7: five tagged views plus the three id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private RemoteWarningLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to subscriptionTitle and slot 3 to titleText, following the base
        // constructor's parameter order. background gets null because this variant maps no such
        // view.
        super(bindingComponent, root, 0
            , null
            , (android.view.View) bindings[5]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value of mDirtyFlags is reduced
                // to the single invalidate bit 0x2.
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
            // Bit 0x1 marks the state as changed. executeBindings tests the mask 0x3, so either
            // this bit or the invalidate bit causes the texts to be rewritten.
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
            // Flags are copied and cleared under the lock. A setState arriving during the pass
            // sets a fresh bit and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        java.lang.String stateButtonCaption = null;
        java.lang.String stateSubscriptionTextTitle = null;
        ru.valvonex.models.screen.state.RemoteWarningState state = mState;
        java.lang.String stateSubscriptionBadgeTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the four strings stay null and are still passed to the views
                // below, so earlier texts are not kept.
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
