/*
 * Binds a PromoItemState to a single poster view that is the layout root. It sets the poster's age
 * rating and loads the state's image URL into the poster's inner image view. setState stores the
 * state with dirty bit 0x1, notifies property id 45 and requests a rebind, and invalidateAll sets
 * 0x2. executeBindings takes and clears the flags under the lock and applies both values when
 * either bit was set.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.PromoItemState;
import ru.valvonex.uikit.poster.UiKitPoster;

public final class PagesPromoItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final UiKitPoster poster;
    private PromoItemState mState;

    /**
     * Starts at -1, so hasPendingBindings is true until the first pass. Bit 0x1 is a new state and
     * 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public PagesPromoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.poster = (UiKitPoster) bindings[0];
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

    public final void setState(PromoItemState State) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateAgeRating = 0;
        PromoItemState state = mState;
        String stateImageUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null state the poster gets age rating 0 and a null image URL.
            if (state != null) {
                stateAgeRating = state.ageRating;
                stateImageUrl = state.imageUrl;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.poster.setAgeRating(stateAgeRating);
            // The URL goes to the poster's own image view from getImageView(). The slim poster
            // items instead pass the poster itself to setImageUrl.
            ImageViewBindings.setImageUrl(this.poster.getImageView(), stateImageUrl);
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
