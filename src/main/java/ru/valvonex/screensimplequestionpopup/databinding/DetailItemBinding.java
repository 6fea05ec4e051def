package ru.valvonex.screensimplequestionpopup.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DetailItemState;
import ru.valvonex.uikit.UiKitTextView;

/**
 * Binding of one detail row of the question popup: its icon and its text, filled from a
 * DetailItemState.
 */
public abstract class DetailItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final UiKitTextView text;

  @Nullable
  public DetailItemState mState;

  public DetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, UiKitTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  public abstract void setState(@Nullable DetailItemState state);
}
