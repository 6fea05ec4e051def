/*
 * Exposes the filters control button of a quick link filters item layout. The concrete subclass
 * finds that button, which is also the root, and passes it here.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitControlButton;

public abstract class PagesQuickLinkFiltersItemBinding extends ViewDataBinding {

  @NonNull
  public final UiKitControlButton filters;

  public PagesQuickLinkFiltersItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitControlButton filters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filters = filters;
  }
}
