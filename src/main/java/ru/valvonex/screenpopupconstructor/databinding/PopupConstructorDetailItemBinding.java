/*
 * Declares the view and variable holders for a detail row with one icon, leaving setState to a
 * subclass that applies the state to the views.
 */
package ru.valvonex.screenpopupconstructor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DetailItemState;

public abstract class PopupConstructorDetailItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  /**
   * Holds the state last passed to setState, which is read when bindings execute.
   */
  @Bindable
  public DetailItemState mState;

  public PopupConstructorDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setState(@Nullable DetailItemState state);
}
