/*
 * Pushes one BundleItemState onto a single UiKitSlimPosterBlock root view: image url, title, age
 * rating and subtitle. setContent stores the state, ORs in dirty bit 0x1 and requests a rebind,
 * while invalidateAll overwrites the flags with 0x2. executeBindings takes and zeroes the flags
 * under the object lock, then writes all four properties whenever either bit is set. It uses null
 * and 0 if the state is null.
 */
package ru.valvonex.screenbundle.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.client.screensimpl.bundle.states.BundleItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class BundleScreenPosterItemLayoutBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final UiKitSlimPosterBlock item;
  // variables
  private BundleItemState mContent;
  // dirty flag
  private  long mDirtyFlags = -1L;

  public BundleScreenPosterItemLayoutBinding(DataBindingComponent bindings, View root) {
    super(bindings, root, 0);
    // One slot is mapped, and index 0 is the root, which is the item view.
    final Object[] bindings_ = mapBindings(bindings, root, 1, sIncludes, sViewsWithIds);
    this.item = (UiKitSlimPosterBlock) bindings_[0];
    this.item.setTag(null);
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

  /**
   * The state is assigned before the flag is raised under the lock, so a pass that sees bit 0x1
   * also reads this new state.
   */
  public final void setContent(BundleItemState content) {
    this.mContent = content;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    BundleItemState content = mContent;
    String contentTitle = null;
    int contentAgeRating = 0;
    String contentImageUrl = null;
    String contentSubtitle = null;

    if ((dirtyFlags & 0x3L) != 0 && content != null) {
      contentTitle = content.title;
      contentAgeRating = content.ageRating;
      contentImageUrl = content.imageUrl;
      contentSubtitle = content.subtitle;
    }
    // Every property is rewritten on each pass, not only the changed ones. For a null state, the
    // image url, title and subtitle become null and the age rating becomes 0.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindings.setImageUrl(this.item, contentImageUrl);
      this.item.setTitle(contentTitle);
      this.item.setAgeRating(contentAgeRating);
      this.item.setSubtitle(contentSubtitle);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The module BR has no id for this layout's variable; callers use setContent directly.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
