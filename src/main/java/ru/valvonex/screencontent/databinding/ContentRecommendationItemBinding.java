/*
 * Shows one RecommendationItemState on a UiKitSlimPosterBlock that forms the whole layout, setting
 * its image URL, title, age rating and paid type. Calling setState records the state, marks bit 1
 * dirty and schedules a rebind. executeBindings then snapshots and clears the flags, reads the
 * four fields, and writes them to the block through ImageViewBindings,
 * UiKitSlimPosterBlockBindings and the block's own setters. invalidateAll uses bit 2 to force the
 * same pass when no state has changed.
 */
package ru.valvonex.screencontent.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screensimpl.content.state.RecommendationItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class ContentRecommendationItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final UiKitSlimPosterBlock poster;

    /**
     * -1 sets all bits, so the block counts as fully dirty until invalidateAll in the constructor
     * narrows the flags to 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private RecommendationItemState mState;

    public ContentRecommendationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One bound view is expected, and with no id table it is found at slot 0 as the root
        // poster block.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.poster = (UiKitSlimPosterBlock) bindings[0];
        poster.setTag(null);
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 2 is the force-rebind flag and falls inside the 0x3 mask that
                // executeBindings checks.
                mDirtyFlags = 2L;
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


    /**
     * The state field is written first and the dirty bit second, so the rebind that follows always
     * sees the new value; a null state resets the block to age rating 0 and null title, URL and
     * paid type.
     */
    public final void setState(@Nullable RecommendationItemState state) {
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under one lock, so a setState that arrives mid-pass
            // sets the flags again and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int stateAgeRating = 0;
        java.lang.CharSequence stateTitle = null;
        java.lang.String stateImageUrl = null;
        ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils.PaidType statePaidType = null;
        ru.valvonex.client.screensimpl.content.state.RecommendationItemState state = mState;

        // Both bit 1 (from setState) and bit 2 (from invalidateAll) pass this test; for example,
        // flags of 3 give 3 & 3 = 3 and the fields are read once.
        if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.ageRating
                    stateAgeRating = state.ageRating;
                    // read state.title
                    stateTitle = state.title;
                    // read state.imageUrl
                    stateImageUrl = state.imageUrl;
                    // read state.paidType
                    statePaidType = state.paidType;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
            // The title is a CharSequence here, so styled text from the state reaches the block
            // unchanged.
            this.poster.setTitle(stateTitle);
            this.poster.setAgeRating(stateAgeRating);
            // The paid type is handed to UiKitSlimPosterBlockBindings as is, including null when
            // no state is set.
            ru.valvonex.client.screens.bindingutils.UiKitSlimPosterBlockBindings.setPaidTypeSubtitle(this.poster, statePaidType);
        }
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
