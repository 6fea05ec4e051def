/*
 * Declares the bound poster view and the state variable of a person card layout. The concrete
 * subclass stores the incoming state through setState and then pushes its fields into the poster.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.PersonItemState;
import ru.valvonex.uikit.poster.UiKitSlimPosterBlock;

public abstract class PagesPersonItemBinding extends ViewDataBinding {

  @NonNull
  public final UiKitSlimPosterBlock poster;

  public PersonItemState mState;

  public PagesPersonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitSlimPosterBlock poster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.poster = poster;
  }

  public abstract void setState(@Nullable PersonItemState state);
}
