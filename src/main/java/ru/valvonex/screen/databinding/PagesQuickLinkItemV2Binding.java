/*
 * Declares the plain button and the QuickLinkItemState variable of the second quick link item
 * layout. The concrete subclass takes the state through setState and derives the button title and
 * a divider's visibility from it.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.QuickLinkItemState;
import ru.valvonex.uikit.UiKitButton;

public abstract class PagesQuickLinkItemV2Binding extends ViewDataBinding {

  @NonNull
  public final UiKitButton quickLink;

  public QuickLinkItemState mState;

  public PagesQuickLinkItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton quickLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickLink = quickLink;
  }

  public abstract void setState(@Nullable QuickLinkItemState state);
}
