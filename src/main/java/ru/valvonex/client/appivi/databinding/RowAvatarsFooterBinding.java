/*
 * Holds the title label of the avatars footer row as a single final field, assigned after the
 * ViewDataBinding constructor receives the component, root and local field count.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class RowAvatarsFooterBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView title;

  public RowAvatarsFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
