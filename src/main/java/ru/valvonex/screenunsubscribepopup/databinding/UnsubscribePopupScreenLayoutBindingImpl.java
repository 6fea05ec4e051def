/*
 * Fills the unsubscribe popup's views from an UnsubscribePopupState. Construction maps the layout
 * into a ten-slot array, casts the slots into the base-class fields and two local text views, then
 * marks everything dirty. setState stores the state, sets bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock. When bit 0x1 or 0x2
 * is set it pushes the date, title, date visibility and feature list to the views; the toolbar top
 * margin is applied only when the 0x2 bit is set.
 */
package ru.valvonex.screenunsubscribepopup.databinding;

import ru.valvonex.screenunsubscribepopup.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.UnsubscribePopupState;
import ru.valvonex.screenunsubscribepopup.R;
import ru.valvonex.uikit.UiKitTextView;

public class UnsubscribePopupScreenLayoutBindingImpl extends UnsubscribePopupScreenLayoutBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id table gives the views found by id slots 5 to 9. The private constructor reads
        // slots 0 to 4 directly as the root popup, the toolbar, the two text views and the feature
        // list.
        sViewsWithIds.put(R.id.close_button, 5);
        sViewsWithIds.put(R.id.grid_layout_2, 6);
        sViewsWithIds.put(R.id.cancel_send_reminder, 7);
        sViewsWithIds.put(R.id.accent_button, 8);
        sViewsWithIds.put(R.id.default_button, 9);
    }
    // views
    @NonNull
    public final UiKitTextView mboundView2;
    @NonNull
    public final UiKitTextView mboundView3;

    public UnsubscribePopupScreenLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must cover the highest slot read, 9, or the casts in the private constructor
        // would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private UnsubscribePopupScreenLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.valvonex.uikit.UiKitButton) bindings[8]
            , (ru.valvonex.uikit.grid.UiKitGridLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (ru.valvonex.uikit.UiKitSimpleControlButton) bindings[5]
            , (ru.valvonex.uikit.UiKitButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (ru.valvonex.uikit.recycler.UiKitRecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView2 = (ru.valvonex.uikit.UiKitTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ru.valvonex.uikit.UiKitTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.popup.setTag(null);
        this.subscriptionFeatures.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Called last, so the first pass binds every view, including the toolbar margin. Until
        // then mDirtyFlags still holds the all-bits-set value from its initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from an earlier setState is dropped.
                // No work is lost, because 0x2 alone already passes the 0x3 mask and rebinds the
                // state-driven views.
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

    public void setState(@Nullable UnsubscribePopupState State) {
        this.mState = State;
        synchronized(this) {
            // ORing keeps a pending 0x2, so a state set right after construction still gets the
            // toolbar margin: 0x2 | 0x1 = 0x3, and both blocks in executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the field count passed up is 0, so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the same lock, so a setState that arrives during
            // binding sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateDate = null;
        java.lang.String stateTitle = null;
        int stateDateVisibility = 0;
        ru.valvonex.models.screen.state.UnsubscribePopupState state = mState;
        boolean stateHasDate = false;
        ru.valvonex.models.screen.state.UnsubscribePopupSubscriptionFeatureState[] stateSubscriptionFeatures = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every value keeps its default: the texts are null, the feature
                // list is null and hasDate is false.
                if (state != null) {
                    // read state.date
                    stateDate = state.date;
                    // read state.title
                    stateTitle = state.title;
                    // read state.hasDate
                    stateHasDate = state.hasDate;
                    // read state.subscriptionFeatures
                    stateSubscriptionFeatures = state.subscriptionFeatures;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(stateHasDate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read state.hasDate ? View.VISIBLE : View.GONE
                stateDateVisibility = ((stateHasDate) ? (0) : (8));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stateDate);
            this.mboundView2.setVisibility(stateDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateTitle);
            ru.valvonex.client.screens.bindingutils.RecyclerBindings.setItems(this.subscriptionFeatures, stateSubscriptionFeatures);
        }
        // For example, after setState alone the snapshot is 0x1. That passes the 0x3 checks but
        // not this one, so the margin is added only on full invalidation, not on every state
        // change.
        if ((dirtyFlags & 0x2L) != 0) {

            ru.valvonex.client.screens.bindingutils.ViewBindings.addStatusBarTopMarginWithExtra(this.toolbar, (double) 0.0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
        flag 2 (0x4L): state.hasDate ? View.VISIBLE : View.GONE
        flag 3 (0x8L): state.hasDate ? View.VISIBLE : View.GONE
    flag mapping end
    */

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable. A
        // value of the wrong type for BR.state fails at the cast.
        if (BR.state == variableId) {
            setState((UnsubscribePopupState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
