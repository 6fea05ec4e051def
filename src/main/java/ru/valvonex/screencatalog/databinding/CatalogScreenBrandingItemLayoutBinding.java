/*
 * Loads the url held in mImageUrl into a branding ImageView placed in an aspect-ratio layout.
 * invalidateAll sets the dirty flags to 0x2 and requests a rebind. executeBindings clears the
 * flags under the object lock and passes whatever mImageUrl holds, null at first, to
 * ImageViewBindings when bit 0x1 or 0x2 was set.
 */
package ru.valvonex.screencatalog.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.uikit.UiKitAspectRatioLayout;

public final class CatalogScreenBrandingItemLayoutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final UiKitAspectRatioLayout aspectLayout;
  public final ImageView brandingImage;
  // variables
  private String mImageUrl;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public CatalogScreenBrandingItemLayoutBinding(DataBindingComponent bindings, View root) {
    super(bindings, root, 0);
    // Two slots are mapped: index 0 is the aspect-ratio layout and index 1 is the image.
    final Object[] bindings_ = mapBindings(bindings, root, 2, sIncludes, sViewsWithIds);
    this.brandingImage = (ImageView) bindings_[1];
    this.brandingImage.setTag(null);
    this.aspectLayout = (UiKitAspectRatioLayout) bindings_[0];
    this.aspectLayout.setTag(null);
    setRootTag(root);
    // Guarantees a first pass, so the image receives the current url even if it never changes.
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

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String imageUrl = mImageUrl;

    // After invalidateAll the flags are 0x2, and 0x2 & 0x3 is non-zero, so the url is applied; a
    // pass with flags 0 does nothing.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindings.setImageUrl(this.brandingImage, imageUrl);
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
