/*
 * Implements the history item binding. An id table puts five views in slots 2 to 6, the bound
 * poster in slot 1 and the root relative layout in slot 0. setItemState stores the state, sets bit
 * 0 and schedules a rebind; executeBindings then copies the state's image URL, title, subtitle and
 * details onto the poster. Bit 1 marks a full refresh from invalidateAll, and either bit makes the
 * pass rewrite the poster.
 */
package ru.valvonex.screenhistory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.screen.state.HistoryItemState;
import ru.valvonex.screenhistory.BR;
import ru.valvonex.screenhistory.R;

public class HistoryLayoutItemBindingImpl extends HistoryLayoutItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id are read back from these slots in the constructor; the poster in slot
        // 1 is located through its binding tag instead.
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.delete_icon, 3);
        sViewsWithIds.put(R.id.delete_text, 4);
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.delete_check, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HistoryLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HistoryLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are requested because the state is a plain variable. Changes
        // made inside a HistoryItemState object do not rebind the item; only a new setItemState
        // call or invalidateAll does.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ru.valvonex.uikit.UiKitCheckBox) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The poster is the one view with a binding expression, so its marker tag is cleared along
        // with the root's.
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 alone, so a full refresh rewrites the poster from whatever mItemState
                // holds, including null.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemState is recognised; any other id returns false to show that the variable
        // does not belong to this layout.
        if (BR.itemState == variableId) {
            // A value of any other type throws ClassCastException at this cast.
            setItemState((HistoryItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable HistoryItemState itemState) {
        // Stores the new state before marking bit 0, so the scheduled pass reads the new value.
        this.mItemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable itemState property; requestRebind then schedules
        // executeBindings rather than running it immediately.
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stateDetails = null;
        // Copying mItemState into a local lets the rest of this pass use one state object
        // throughout.
        ru.valvonex.models.screen.state.HistoryItemState itemState = mItemState;
        java.lang.String stateTitle = null;
        java.lang.String stateImageUrl = null;
        java.lang.String stateSubtitle = null;

        // Mask 0x3 combines the state bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves all four strings null, so the poster receives a null image
                // URL and null texts instead of keeping the values it showed before.
                if (itemState != null) {
                    // read itemState.details
                    stateDetails = itemState.details;
                    // read itemState.title
                    stateTitle = itemState.title;
                    // read itemState.imageUrl
                    stateImageUrl = itemState.imageUrl;
                    // read itemState.subtitle
                    stateSubtitle = itemState.subtitle;
                }
        }
        // Example: after setItemState alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // image URL and all three texts are set from the new state.
        if ((dirtyFlags & 0x3L) != 0) {
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
            this.poster.setTitle(stateTitle);
            this.poster.setSubtitle(stateSubtitle);
            this.poster.setDetails(stateDetails);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change notification never marks anything dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
