/*
 * Binds one slim poster view to a video search result. setPosterState records the state and a
 * dirty bit, and executeBindings writes the title, image, paid-type subtitle and age rating onto
 * the poster. Flag reads and clears happen under the instance lock. The constructor's
 * invalidateAll makes the first pass write the poster with whatever state is present, null
 * included. Choosing the image and the subtitle is left to static binding helpers.
 */
package ru.valvonex.screensearchresult.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.UiKitSlimPosterBlockBindings;
import ru.valvonex.client.screensimpl.searchresult.state.VideoItemState;
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class VideoResultLayoutItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final UiKitSlimPosterBlock poster;
    /**
     * Bit 0x1 marks a new state and bit 0x2 a full refresh. The initial -1 is replaced with 0x2 in
     * the constructor.
     */
    private long mDirtyFlags = -1;
    private VideoItemState mPosterState;

    public VideoResultLayoutItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.poster = (UiKitSlimPosterBlock) bindings[0];
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setPosterState(VideoItemState posterState) {
        this.mPosterState = posterState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed together, so a state set during binding schedules
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindingSlimPosterBlockUtils.PaidType posterStatePaidType;
        int posterStateRestrict;
        String posterStateImgUrl;
        final VideoItemState posterState = this.mPosterState;
        String posterStateTitle;
        if ((dirtyFlags & 0x3L) != 0) {

            posterStatePaidType = null;
            // With no state, the age rating falls back to 0 and the other values stay null. They
            // still reach the poster when a dirty bit is set.
            posterStateRestrict = 0;
            posterStateImgUrl = null;
            posterStateTitle = null;

            if (posterState != null) {
                // read posterState.paidType
                posterStatePaidType = posterState.paidType;
                // read posterState.restrict
                posterStateRestrict = posterState.restrict;
                // read posterState.imgUrl
                posterStateImgUrl = posterState.imgUrl;
                // read posterState.title
                posterStateTitle = posterState.title;
            }
        } else {
            posterStatePaidType = null;
            posterStateRestrict = 0;
            posterStateImgUrl = null;
            posterStateTitle = null;
        }
        // The four setters always run together, so a new state replaces every shown value at once.
        if ((dirtyFlags & 0x3L) != 0) {

            this.poster.setTitle(posterStateTitle);
            // The helpers receive the whole poster block and the values as read, nulls included.
            ImageViewBindings.setImageUrl(this.poster, posterStateImgUrl);
            UiKitSlimPosterBlockBindings.setPaidTypeSubtitle(this.poster, posterStatePaidType);
            this.poster.setAgeRating(posterStateRestrict);
        }
    }

  /**
   * Returning false tells callers the id was not consumed, because the state arrives only through
   * setPosterState.
   */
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
