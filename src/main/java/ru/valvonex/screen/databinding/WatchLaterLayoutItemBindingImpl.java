/*
 * Concrete binding for the watch-later item layout that copies a WatchLaterItemState onto the
 * poster block. Setting the state or invalidating marks a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock. When either of
 * the two bits is set, it pushes the image URL, title, subtitle, details and footer to the poster.
 * Views are found once by mapBindings, through tags for the root and poster and through the id
 * table for the rest.
 */
package ru.valvonex.screen.databinding;

import ru.valvonex.screen.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WatchLaterLayoutItemBindingImpl extends WatchLaterLayoutItemBinding {

    /**
     * Maps view ids to their slots in the bindings array; slots 0 and 1, the root and poster, are
     * found by tag instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.delete_icon, 3);
        sViewsWithIds.put(R.id.delete_text, 4);
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.delete_check, 6);
    }

    public WatchLaterLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, cover the root, the poster and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private WatchLaterLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ru.valvonex.uikit.UiKitCheckBox) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (ru.valvonex.uikit.UiKitTextView) bindings[4]
            , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Like the root just above, the poster has the tag that mapBindings used to find it
        // cleared once lookup is done.
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full rebind; it replaces the initial all-ones value,
                // so executeBindings sees only known bits.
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
    public final void setItemState(@Nullable ru.valvonex.models.screen.state.WatchLaterItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // Flag 0 marks the state as changed; the OR keeps any pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only property id 5 is handled; any other id returns false, so a caller can tell the
        // variable was not set here.
        if (5 == variableId) {
            setItemState((ru.valvonex.models.screen.state.WatchLaterItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setItemState that arrives while
        // binding runs sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateImageUrl = null;
        java.lang.String itemStateSubtitle = null;
        java.lang.String itemStateDetails = null;
        ru.valvonex.models.screen.PosterFooter itemStatePosterFooter = null;
        java.lang.String itemStateTitle = null;
        ru.valvonex.models.screen.state.WatchLaterItemState itemState = mItemState;

        // Mask 0x3 covers both flags: after setItemState the flags are 0x1, after invalidateAll
        // they are 0x2, and either gives a non-zero result.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every local stays null, so the poster gets null texts, a null
                // image URL and a null footer.
                if (itemState != null) {
                    // read itemState.getImageUrl()
                    itemStateImageUrl = itemState.getImageUrl();
                    // read itemState.getSubtitle()
                    itemStateSubtitle = itemState.getSubtitle();
                    // read itemState.getDetails()
                    itemStateDetails = itemState.getDetails();
                    // read itemState.getPosterFooter()
                    itemStatePosterFooter = itemState.getPosterFooter();
                    // read itemState.getTitle()
                    itemStateTitle = itemState.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(itemStateImageUrl, this.poster.getImageView());
            this.poster.setTitle(itemStateTitle);
            this.poster.setSubtitle(itemStateSubtitle);
            this.poster.setDetails(itemStateDetails);
            // A missing footer clears the footer text and leaves the footer style as it was.
            if (itemStatePosterFooter == null) {
                this.poster.setFooter(null);
            } else {
                this.poster.setFooter(itemStatePosterFooter.title);
                int footerStyle = itemStatePosterFooter.style;
                // -1: no explicit footer style
                if (footerStyle != -1) {
                    this.poster.setFooterStyle(footerStyle);
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): null
    flag mapping end*/
}
