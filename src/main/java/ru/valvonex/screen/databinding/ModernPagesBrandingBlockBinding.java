/*
 * Abstract view binding for a branding block showing one rounded image, with a bindable BlockState
 * that the subclass applies through setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.BlockState;
import ru.valvonex.tools.view.RoundedImageView;

public abstract class ModernPagesBrandingBlockBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView brandingImage;

  /**
   * Last state passed to setState; may be null, which the subclass binds as a null image URL.
   */
  @Bindable
  public BlockState mState;

  public ModernPagesBrandingBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView brandingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandingImage = brandingImage;
  }

  public abstract void setState(BlockState state);
}
