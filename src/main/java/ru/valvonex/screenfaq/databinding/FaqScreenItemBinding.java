/*
 * Declares the binding for a FAQ list item: a public FaqDetailState field and an abstract setter
 * that concrete bindings implement to store and apply it.
 */
package ru.valvonex.screenfaq.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.FaqDetailState;

public abstract class FaqScreenItemBinding extends ViewDataBinding {
  public FaqDetailState mState;

  public FaqScreenItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setState(FaqDetailState state);
}
