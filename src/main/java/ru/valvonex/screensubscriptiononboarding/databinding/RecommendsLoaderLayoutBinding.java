/*
 * Abstract binding for a loader layout driven by one nullable ProcessingState, passed in through
 * setState. The concrete subclasses turn its success flag into the visibility of a progress bar
 * and an image.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.screensubscriptiononboarding.state.ProcessingState;

public abstract class RecommendsLoaderLayoutBinding extends ViewDataBinding {
  @Bindable
  public ProcessingState mState;

  public RecommendsLoaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setState(@Nullable ProcessingState state);
}
