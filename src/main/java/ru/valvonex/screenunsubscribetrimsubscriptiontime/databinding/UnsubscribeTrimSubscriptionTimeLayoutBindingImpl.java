/*
 * Binds the base variant of the trial-trimming screen. Construction maps the layout into an
 * eight-slot array. The bottom sheet, close button and image come from id slots 5 to 7; the
 * coordinator, text views and buttons come from slots 0 to 4. It then marks a full rebind.
 * setState stores the state and sets bit 0x1. executeBindings clears the bits under the lock and,
 * when 0x1 or 0x2 is set, writes the title, the description and both button captions from the
 * state's getters.
 */
package ru.valvonex.screenunsubscribetrimsubscriptiontime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.UnsubscribeTrimTrialState;
import ru.valvonex.screenunsubscribetrimsubscriptiontime.R;
import ru.valvonex.uikit.UiKitTextView;

public class UnsubscribeTrimSubscriptionTimeLayoutBindingImpl extends UnsubscribeTrimSubscriptionTimeLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_sheet, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.image, 7);
    }
    // views
    @NonNull
    public final UiKitTextView mboundView1;
    @NonNull
    public final UiKitTextView mboundView2;

    public UnsubscribeTrimSubscriptionTimeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots match the highest index read below, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private UnsubscribeTrimSubscriptionTimeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , (android.view.View) bindings[5]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (ru.valvonex.uikit.UiKitButton) bindings[4]
            , (ru.valvonex.uikit.UiKitButton) bindings[3]
            );
        this.coordinator.setTag(null);
        this.mboundView1 = (ru.valvonex.uikit.UiKitTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.otherButton.setTag(null);
        this.primaryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1. 0x2 alone passes the 0x3 mask, so the texts and
                // captions are still rewritten.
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

    public void setState(@Nullable UnsubscribeTrimTrialState State) {
        this.mState = State;
        synchronized(this) {
            // ORing keeps a pending 0x2 from construction, giving 0x3. Either bit triggers the
            // full write in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the count passed up is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together, so a setState during the pass marks the next
            // pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        java.lang.String stateOtherButtonCaption = null;
        java.lang.String statePrimaryButtonCaption = null;
        ru.valvonex.models.screen.state.UnsubscribeTrimTrialState state = mState;
        java.lang.String stateDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state all four strings stay null, and null is what the text views
                // and buttons then receive.
                if (state != null) {
                    // read state.title
                    stateTitle = state.getTitle();
                    // read state.otherButtonCaption
                    stateOtherButtonCaption = state.getOtherButtonCaption();
                    // read state.primaryButtonCaption
                    statePrimaryButtonCaption = state.getPrimaryButtonCaption();
                    // read state.description
                    stateDescription = state.getDescription();
                }
        }
        // No view here depends on bit 0x2 alone, so a fresh binding (0x2) and a state change (0x1)
        // do the same work.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateDescription);
            this.otherButton.setTitle(stateOtherButtonCaption);
            this.primaryButton.setTitle(statePrimaryButtonCaption);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end
    */

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable of this layout is set through the generic setter.
        return false;
    }

}
