/*
 * Binds a CollectionItemState onto the slim poster block at the layout root: image URL, title, age
 * rating, and a subtitle taken from the paid type. setState stores the state and sets dirty bit
 * 0x1, and invalidateAll sets 0x2. executeBindings copies and clears the bits under the object
 * lock and, when either bit is set, rereads all four fields and pushes them to the poster.
 */
package ru.valvonex.screenmain.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ru.valvonex.client.screensimpl.main.state.CollectionItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public final class PagesCollectionItemBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final UiKitSlimPosterBlock poster;
  // variables
  private CollectionItemState mState;

  public PagesCollectionItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.poster = (UiKitSlimPosterBlock) bindings[0];
    this.poster.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 also replaces the all-ones start value of mDirtyFlags.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void setState(CollectionItemState State) {
    this.mState = State;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.CharSequence title = null;
    int ageRating = 0;
    ru.valvonex.client.screensimpl.main.state.CollectionItemState state = mState;
    ru.valvonex.client.utils.databinding.BindingSlimPosterBlockUtils.PaidType paidType = null;
    java.lang.String imageUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null state the poster gets a null URL, a null title, age rating 0 and a null paid
        // type.
        if (state != null) {
            // read state.title
            title = state.title;
            // read state.ageRating
            ageRating = state.ageRating;
            // read state.paidType
            paidType = state.paidType;
            // read state.imageUrl
            imageUrl = state.imageUrl;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The image and the paid-type subtitle go through static helpers, while the title and age
        // rating use the poster's own setters.
        ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(this.poster, imageUrl);
        this.poster.setTitle(title);
        this.poster.setAgeRating(ageRating);
        // The paid type is passed on unchanged; turning it into subtitle text is left to the
        // helper.
        ru.valvonex.client.screens.bindingutils.UiKitSlimPosterBlockBindings.setPaidTypeSubtitle(this.poster, paidType);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the state id is handled; a value of another type under that id makes the cast throw.
    if (ru.valvonex.screenmain.BR.state == variableId) {
      setState((CollectionItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever reported.
    return false;
  }
}
