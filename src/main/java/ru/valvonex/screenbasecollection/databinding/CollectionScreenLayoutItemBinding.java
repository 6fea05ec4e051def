/*
 * Binds one SlimPosterBlockState onto a single UiKitSlimPosterBlock, which is the layout's root
 * view. setPosterState stores the state, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll overwrites the flags with 0x2. executeBindings later takes and zeroes the flags.
 * If either bit was set, it copies the image url, age rating, paid type and title into the poster,
 * using null or 0 when the state is null. The flag word is the only state the setters and the
 * binding pass share, and it is read and written only inside synchronized(this) blocks.
 */
package ru.valvonex.screenbasecollection.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screens.bindingutils.UiKitSlimPosterBlockBindings;
import ru.valvonex.client.screens.state.SlimPosterBlockState;
import ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public class CollectionScreenLayoutItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final UiKitSlimPosterBlock poster;
  // variables
  private SlimPosterBlockState mPosterState;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public CollectionScreenLayoutItemBinding(DataBindingComponent bindings, View root) {
    super(bindings, root, 0);
    // One binding slot is mapped, and with no includes or id table, index 0 is the root poster
    // itself.
    final Object[] bindings_ = mapBindings(bindings, root, 1, sIncludes, sViewsWithIds);
    this.poster = (UiKitSlimPosterBlock) bindings_[0];
    this.poster.setTag(null);
    setRootTag(root);
    // Forces the first binding pass to run, so the poster gets values even before any state is
    // set.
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

  /**
   * The field is written before the lock is taken, so a pass that reads bit 0x1 under the same
   * lock also sees this state. Example: flags 0 become 0x1, and the next executeBindings rebinds
   * all four properties.
   */
  public final void setPosterState(SlimPosterBlockState posterState) {
    this.mPosterState = posterState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String posterStateImageUrl = null;
    int posterStateAgeRating = 0;
    BindingSlimPosterBlockUtils.PaidType posterStatePaidType = null;
    SlimPosterBlockState posterState = mPosterState;
    String posterStateTitle = null;

    // Mask 0x3 covers both the setter bit and the invalidate bit. A null state keeps the defaults,
    // so null and 0 are pushed instead of stale values.
    if ((dirtyFlags & 0x3L) != 0 && posterState != null) {
      posterStateImageUrl = posterState.imageUrl;
      posterStateAgeRating = posterState.ageRating;
      posterStatePaidType = posterState.paidType;
      posterStateTitle = posterState.title;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.poster.setAgeRating(posterStateAgeRating);
      ImageViewBindings.setImageUrl(this.poster, posterStateImageUrl);
      UiKitSlimPosterBlockBindings.setPaidTypeSubtitle(this.poster, posterStatePaidType);
      this.poster.setTitle(posterStateTitle);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The module BR has no id for this layout's variable; callers use setPosterState directly.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
