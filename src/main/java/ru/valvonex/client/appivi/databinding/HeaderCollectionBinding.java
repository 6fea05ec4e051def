/*
 * Base binding for a collection header layout that exposes its title text view to callers;
 * HeaderCollectionBindingImpl supplies the views.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class HeaderCollectionBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView title;

  /**
   * Hands the component, root and field count to ViewDataBinding, then stores title.
   */
  public HeaderCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView subtitle, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
