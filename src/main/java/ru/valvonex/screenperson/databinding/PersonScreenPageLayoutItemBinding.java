/*
 * Binds a SlimPosterBlockState to a single slim poster block that is the layout's root. The
 * constructor maps the poster and invalidates so a first bind is pending. setPosterState stores
 * the state, sets dirty bit 0x1, notifies property id 36 and asks for a rebind. executeBindings
 * takes and clears the flags under the lock, reads the title, age rating, image URL and paid type,
 * and writes them to the poster, using static helpers for the image and the paid-type subtitle.
 */
package ru.valvonex.screenperson.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.UiKitSlimPosterBlockBindings;
import ru.valvonex.client.screens.state.SlimPosterBlockState;
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class PersonScreenPageLayoutItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final UiKitSlimPosterBlock poster;
    private SlimPosterBlockState mPosterState;
    // bit 0x1: poster state changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public PersonScreenPageLayoutItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root view itself is the poster, so the single slot bindings[0] fills the poster
        // field.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.poster = (UiKitSlimPosterBlock) bindings[0];
        this.poster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces any pending 0x1 with 0x2, and either bit triggers the same
            // full rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPosterState(SlimPosterBlockState posterState) {
        // The state is stored before the dirty bit is set, so the rebind reads the new state.
        this.mPosterState = posterState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are zeroed in the same locked step that reads them, so a setPosterState
            // arriving mid-bind sets a new bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String posterStateTitle = null;
        BindingSlimPosterBlockUtils.PaidType posterStatePaidType = null;
        String posterStateImageUrl = null;
        SlimPosterBlockState posterState= mPosterState;
        int posterStateAgeRating = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null state the title, paid type and image URL stay null and the age rating
            // stays 0, and these defaults are passed to the poster as they are.
            if (posterState != null) {
                // read posterState.title
                posterStateTitle = posterState.title;
                // read posterState.paidType
                posterStatePaidType = posterState.paidType;
                // read posterState.imageUrl
                posterStateImageUrl = posterState.imageUrl;
                // read posterState.ageRating
                posterStateAgeRating = posterState.ageRating;
            }
        }
        // Mask 0x3 accepts both 0x1 from setPosterState and 0x2 from invalidateAll, so each bind
        // rewrites all four poster properties.
        if ((dirtyFlags & 0x3L) != 0) {

            this.poster.setTitle(posterStateTitle);
            this.poster.setAgeRating(posterStateAgeRating);
            ImageViewBindings.setImageUrl(this.poster, posterStateImageUrl);
            UiKitSlimPosterBlockBindings.setPaidTypeSubtitle(this.poster, posterStatePaidType);
        }
    }

  /**
   * Every id, 36 included, is reported as unhandled, so the poster state can only be set through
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
