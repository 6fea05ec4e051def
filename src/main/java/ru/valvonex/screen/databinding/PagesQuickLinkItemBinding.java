/*
 * Declares the quick link control button and the QuickLinkItemState variable of a quick link item
 * layout. The concrete subclass takes the state through setState and writes its caption to the
 * button.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.QuickLinkItemState;
import ru.valvonex.uikit.UiKitControlButton;

public abstract class PagesQuickLinkItemBinding extends ViewDataBinding {

  @NonNull
  public final UiKitControlButton quickLink;

  public QuickLinkItemState mState;

  public PagesQuickLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitControlButton quickLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickLink = quickLink;
  }

  public abstract void setState(@Nullable QuickLinkItemState state);
}
