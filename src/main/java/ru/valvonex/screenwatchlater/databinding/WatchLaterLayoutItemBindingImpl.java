/*
 * Connects one watch-later item view to a WatchLaterItemState. setItemState stores the state, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. When either bit
 * is set, executeBindings takes and clears them under the lock, reads five values from the state
 * and pushes them into the poster block. Those values are the image URL, title, subtitle, details
 * and footer. The other views are only looked up by id and get no values here.
 */
package ru.valvonex.screenwatchlater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenwatchlater.BR;
import ru.valvonex.screenwatchlater.R;

public class WatchLaterLayoutItemBindingImpl extends WatchLaterLayoutItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no expression take slots 2 to 6; slot 0 is the root and slot 1 is
        // the poster.
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.delete_icon, 3);
        sViewsWithIds.put(R.id.delete_text, 4);
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.delete_check, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WatchLaterLayoutItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match the root, the poster and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WatchLaterLayoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ru.valvonex.uikit.UiKitCheckBox) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root and the poster had binding tags for slot lookup, so only these two are
        // cleared.
        this.mboundView0.setTag(null);
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so a full invalidation rebinds the poster
                // even when no state has ever been set.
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
        // Any other id returns false, and a value that is not a WatchLaterItemState fails the
        // cast.
        if (BR.itemState == variableId) {
            setItemState((ru.valvonex.models.screen.state.WatchLaterItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable ru.valvonex.models.screen.state.WatchLaterItemState itemState) {
        // Null is accepted, and the next bind then passes null for every poster value.
        this.mItemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so a setItemState call during binding
            // leaves bit 0x1 set for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateImageUrl = null;
        java.lang.String itemStateSubtitle = null;
        ru.valvonex.models.screen.state.WatchLaterItemState itemState = mItemState;
        java.lang.String itemStateDetails = null;
        ru.valvonex.models.screen.PosterFooter itemStatePosterFooter = null;
        java.lang.String itemStateTitle = null;

        // The reads and the writes below use the same 0x3 mask, so bit 0x1 or 0x2 refreshes all
        // five poster values together. If itemState is null, all five become null.
        if ((dirtyFlags & 0x3L) != 0) {








                if (itemState != null) {
                    // read itemState.imageUrl
                    itemStateImageUrl = itemState.getImageUrl();
                    // read itemState.subtitle
                    itemStateSubtitle = itemState.getSubtitle();
                    // read itemState.details
                    itemStateDetails = itemState.getDetails();
                    // read itemState.posterFooter
                    itemStatePosterFooter = itemState.getPosterFooter();
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL and the footer go through shared binding adapters, while title,
            // subtitle and details use the poster's own setters.
            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, itemStateImageUrl);
            this.poster.setTitle(itemStateTitle);
            this.poster.setSubtitle(itemStateSubtitle);
            this.poster.setDetails(itemStateDetails);
            ru.valvonex.client.screens.bindingutils.UiKitBroadPosterBlockBindings.setPaidTypeFooter(this.poster, itemStatePosterFooter);
        }
    }
    /**
     * This all-ones starting value is replaced with 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
