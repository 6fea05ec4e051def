/*
 * Binds a MiniPromoItemState to a single slim poster view that is the layout's root: image URL,
 * title, age rating and a paid-type subtitle. setState stores the state, sets dirty bit 0x1,
 * notifies property id 45 and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the dirty bits under the lock, then pushes all four values to
 * the poster whenever either bit was set.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.UiKitSlimPosterBlockBindings;
import ru.valvonex.models.screen.state.MiniPromoItemState;
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class PagesMiniPromoItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final UiKitSlimPosterBlock poster;
    private MiniPromoItemState mState;

    /**
     * Bit 0x1 marks a new state and bit 0x2 a full invalidation. The constructor's invalidateAll
     * call replaces this -1 start value with exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public PagesMiniPromoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.poster = (UiKitSlimPosterBlock) bindings[0];
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    public final void setState(MiniPromoItemState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setState on another thread
            // during the pass sets a fresh bit for a later rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateAgeRating = 0;
        MiniPromoItemState state = mState;
        String stateTitle = null;
        String stateImageUrl = null;
        BindingSlimPosterBlockUtils.PaidType statePaidType = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state the defaults stay, so the poster still gets age rating 0 and a
            // null title, image URL and paid type.
            if (state != null) {
                stateAgeRating = state.ageRating;
                stateTitle = state.title;
                stateImageUrl = state.imageUrl;
                statePaidType = state.paidType;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
            this.poster.setTitle(stateTitle);
            this.poster.setAgeRating(stateAgeRating);
            UiKitSlimPosterBlockBindings.setPaidTypeSubtitle(this.poster, statePaidType);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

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
