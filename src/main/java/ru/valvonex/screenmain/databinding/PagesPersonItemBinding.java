/*
 * Binds a PersonItemState to one slim poster that is the layout root: image, role as subtitle,
 * title, secondary title and a no-photo flag. setState stores the state, sets dirty bit 0x1,
 * notifies property id 45 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock. If either bit is set, it pushes all five values to
 * the poster.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screensimpl.main.state.PersonItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class PagesPersonItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public final UiKitSlimPosterBlock poster;
    private PersonItemState mState;

    /**
     * Bit 0x1 marks a new state and bit 0x2 a full invalidation. The -1 start keeps the binding
     * pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public PagesPersonItemBinding(DataBindingComponent bindingComponent, View root) {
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

    public final void setState(PersonItemState State) {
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
        String stateRole = null;
        PersonItemState state = mState;
        CharSequence stateSecondaryTitle = null;
        CharSequence stateTitle = null;
        String stateImageUrl = null;
        boolean stateUseNoPhotoPersonPoster = false;
        // The no-photo flag is derived, not stored: it is true only when a non-null state has a
        // null imageUrl. Example: imageUrl null gives setImageUrl(null) and
        // setUseNoPhotoPersonPoster(true). A null state instead leaves the flag false, with every
        // text null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (state != null) {
                stateRole = state.role;
                stateSecondaryTitle = state.secondaryTitle;
                stateTitle = state.title;
                stateImageUrl = state.imageUrl;
                // placeholder poster for persons without a photo
                stateUseNoPhotoPersonPoster = state.imageUrl == null;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All five setters run on any dirty pass, even when only invalidateAll set bit 0x2, so
            // the poster is fully refreshed from the current state.
            ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
            this.poster.setSubtitle(stateRole);
            this.poster.setTitle(stateTitle);
            this.poster.setSecondTitle(stateSecondaryTitle);
            this.poster.setUseNoPhotoPersonPoster(stateUseNoPhotoPersonPoster);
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
