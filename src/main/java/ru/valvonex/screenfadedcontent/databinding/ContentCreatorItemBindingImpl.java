/*
 * Copies a CreatorItemState onto a UiKitFixedSlimPosterBlock. setState stores the state, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later takes the bits, and if either 0x1 or
 * the 0x2 set by invalidateAll is present, it writes the names, role and image URL onto the
 * poster. mDirtyFlags is read and changed only inside blocks synchronized on this object.
 */
package ru.valvonex.screenfadedcontent.databinding;

import ru.valvonex.screenfadedcontent.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.bindingutils.ImageViewBindings;
import ru.valvonex.models.screen.state.CreatorItemState;
import ru.valvonex.uikit.poster.UiKitFixedSlimPosterBlock;

public class ContentCreatorItemBindingImpl extends ContentCreatorItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  public ContentCreatorItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ContentCreatorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (UiKitFixedSlimPosterBlock) bindings[0]
        );
    this.poster.setTag(null);
    setRootTag(root);
    // This runs after the field initializer has set mDirtyFlags to all ones, and it narrows them
    // to 0x2, so the first pass is a full bind even when no state has been set yet.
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
  public final void setState(@Nullable CreatorItemState State) {
    this.mState = State;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits in one locked step means a setState made while views are being
    // updated sets a fresh bit for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence stateFirstName = null;
    java.lang.CharSequence stateRole = null;
    boolean stateImageUrlIsNull = false;
    String stateImageUrl = null;
    java.lang.CharSequence stateLastName = null;
    CreatorItemState state = mState;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null state every local keeps its default, so the poster gets a null URL and null
        // texts, and setUseNoPhotoPersonPoster receives false.
        if (state != null) {
          // read state.firstName
          stateFirstName = state.firstName;
          // read state.role
          stateRole = state.role;
          // read state.imageUrl
          stateImageUrl = state.imageUrl;
          // read state.lastName
          stateLastName = state.lastName;
          // read state.imageUrl == null
          stateImageUrlIsNull = (stateImageUrl) == (null);
        }
    }
    // Example: imageUrl null with both names set gives setImageUrl(poster, null), the two titles,
    // and setUseNoPhotoPersonPoster(true).
    if ((dirtyFlags & 0x3L) != 0) {

        ImageViewBindings.setImageUrl(this.poster, stateImageUrl);
        this.poster.setTitle(stateFirstName);
        this.poster.setSecondTitle(stateLastName);
        this.poster.setSubtitle(stateRole);
        this.poster.setUseNoPhotoPersonPoster(stateImageUrlIsNull);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than the state one returns false and changes nothing.
        if (BR.state == variableId) {
            setState((CreatorItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
