/*
 * Declares the binding for one referral program term row, holding a nullable, bindable
 * ReferralProgramTermState that the subclass's setState stores and binds into the row.
 */
package ru.valvonex.screenmodalinformer.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ReferralProgramTermState;

public abstract class ReferralProgramTermLayoutBinding extends ViewDataBinding {

  /**
   * Last value passed to setState; it is read on each binding pass.
   */
  @Bindable
  public ReferralProgramTermState mState;

  public ReferralProgramTermLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setState(@Nullable ReferralProgramTermState state);
}
