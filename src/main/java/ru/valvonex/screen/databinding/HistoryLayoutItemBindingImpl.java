/*
 * Binds one history list row: the constructor locates the row's views, and an assigned
 * HistoryItemState is copied onto the poster block as image URL, title, subtitle and details.
 * setItemState marks dirty bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2.
 * executeBindings later takes and clears those bits under the object lock and pushes the four
 * values in a single pass. A null state binds null to all four poster inputs.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.screen.R;

public class HistoryLayoutItemBindingImpl extends HistoryLayoutItemBinding {

    /**
     * Maps a view id to its slot in the bindings array; slots 2 to 6 are found by id, while slots
     * 0 and 1 have no entry here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362003, 2);
        sViewsWithIds.put(R.id.img_dropup, 3);
        sViewsWithIds.put(R.id.outdated_or_deleted, 4);
        sViewsWithIds.put(R.id.background_img, 5);
        sViewsWithIds.put(2131362368, 6);
    }

    public HistoryLayoutItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the highest index used, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private HistoryLayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (ru.valvonex.uikit.UiKitCheckBox) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (ru.valvonex.uikit.UiKitTextView) bindings[4]
                , (ru.valvonex.uikit.poster.UiKitBroadPosterBlock) bindings[1]
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.poster.setTag(null);
        setRootTag(root);
        // The field initializer has already set the flags to all ones; this replaces them with
        // 0x2, so the first executeBindings pushes the current state even if no setter was called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItemState(@Nullable ru.valvonex.models.screen.state.HistoryItemState ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 45 is the same id that setVariable accepts for this variable.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (45 == variableId) {
            setItemState((ru.valvonex.models.screen.state.HistoryItemState) variable);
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
        // Reading and clearing the flags together under the lock means a setter that runs during
        // this pass sets a fresh bit and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateDetails = null;
        java.lang.String itemStateTitle = null;
        java.lang.String itemStateImageUrl = null;
        java.lang.String itemStateSubtitle = null;
        ru.valvonex.models.screen.state.HistoryItemState itemState = mItemState;

        // Mask 0x3 covers both the state bit and the invalidate-all bit; for example, after
        // invalidateAll and then setItemState the flags are 0x3, so both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemState != null) {
                    // read item_state.details
                    itemStateDetails = itemState.details;
                    // read item_state.title
                    itemStateTitle = itemState.title;
                    // read item_state.imageUrl
                    itemStateImageUrl = itemState.imageUrl;
                    // read item_state.subtitle
                    itemStateSubtitle = itemState.subtitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, itemStateImageUrl);
            this.poster.setTitle(itemStateTitle);
            this.poster.setSubtitle(itemStateSubtitle);
            this.poster.setDetails(itemStateDetails);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
