/*
 * Holds the icon and the title text of a trial-not-available header row. A concrete subclass looks
 * up these two views and passes them to the constructor after handing its base arguments to
 * ViewDataBinding.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class RowSubscriptionTrialNotAvailableHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final UiKitTextView title;

  public RowSubscriptionTrialNotAvailableHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
  }
}
