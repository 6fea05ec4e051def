/*
 * Binds the W600dp variant of the trial-trimming screen, which differs from the base binding by
 * having a background view. Construction maps the layout into a nine-slot array, casts the slots
 * into the base-class fields and two local text views, and marks a full rebind. setState stores
 * the state, sets bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits
 * under the object lock and, whenever 0x1 or 0x2 is set, writes the title, the description and
 * both button captions, all null when the state is null.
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

public class UnsubscribeTrimSubscriptionTimeLayoutBindingW600dpImpl extends UnsubscribeTrimSubscriptionTimeLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids fill slots 5 to 8, and the super call below must read them by the same numbers:
        // bottom sheet 5, background 6, close button 7, image 8.
        sViewsWithIds.put(R.id.bottom_sheet, 5);
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.image, 8);
    }
    // views
    @NonNull
    public final UiKitTextView mboundView1;
    @NonNull
    public final UiKitTextView mboundView2;

    public UnsubscribeTrimSubscriptionTimeLayoutBindingW600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the highest index read, 8; the base variant needs only eight because it
        // has no background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private UnsubscribeTrimSubscriptionTimeLayoutBindingW600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 are read directly: the coordinator root is 0, the title and description
        // views 1 and 2, the primary button 3 and the other button 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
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
                // Assigns 0x2 outright. It passes the 0x3 mask just as a state change does, so the
                // first pass writes every text even before any state arrives.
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
            // The OR keeps 0x2 if it is still pending, so the next pass sees 0x3. The outcome
            // matches 0x1 alone, since nothing here is tied to bit 0x2 only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count passed up is 0, so no observed fields exist and this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing inside one lock means bits set by a concurrent setState land
            // either in this snapshot or in the next one, never nowhere.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateTitle = null;
        java.lang.String stateOtherButtonCaption = null;
        java.lang.String statePrimaryButtonCaption = null;
        ru.valvonex.models.screen.state.UnsubscribeTrimTrialState state = mState;
        java.lang.String stateDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The getters are called only for a non-null state; otherwise the four strings
                // stay null.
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
        // Text views and buttons are refreshed together, so a state change with a new caption but
        // the same title still rewrites all four.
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
