/*
 * Binds a BlockState's image URL to a branding image inside an aspect-ratio layout root. setState
 * or invalidateAll marks dirty bits and requests a rebind. executeBindings takes and clears them
 * under the lock and passes the URL to the ImageViewBindings helper.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.uikit.UiKitAspectRatioLayout;

public class ModernPagesBrandingBlockBindingImpl extends ModernPagesBrandingBlockBinding {

  /**
   * Bit 0x1 marks a new state and 0x2 a full invalidate.
   */
  public long mDirtyFlags = -1L;

  public ModernPagesBrandingBlockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots are mapped: slot 0 is the aspect-ratio root and slot 1 the image, matching the
    // casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2,null, null));
  }

  private ModernPagesBrandingBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.valvonex.tools.view.RoundedImageView) bindings[1]
        );
    this.brandingImage.setTag(null);
    ((UiKitAspectRatioLayout) bindings[0]).setTag(null);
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
      return mDirtyFlags != 0;
    }
  }

    /** Sets the variable with the binding property id that its setter notifies. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (62 == variableId) {
            // Only id 62, the id setState notifies, sets the state; other ids return false.
            setState((BlockState) variable);
        } else {
            return false;
        }
        return true;
    }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setState(@Nullable BlockState State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only imageUrl is read, so other BlockState fields have no effect on this view.
    ru.valvonex.models.screen.state.BlockState State = mState;
    java.lang.String State_imageUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null state leaves the URL null, and that null is still passed to the helper on the dirty
      // pass.
      if (State != null) {
        // read State.imageUrl
        State_imageUrl = State.imageUrl;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // update brandingImage.imageUrl
      ru.valvonex.client.screens.bindingutils.ImageViewBindings.setImageUrl(State_imageUrl, this.brandingImage);
    }
  }
}
