/*
 * Abstract view binding for a collection item with a rounded image, a content text badge and a
 * subscription badge, all kept in final fields. It also has a bindable state of the same
 * LiveSearchHorizontalItemState type the horizontal item uses, which the subclass applies through
 * setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState;
import ru.valvonex.tools.view.RoundedImageView;
import ru.valvonex.uikit.UiKitSubscriptionBadge;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public abstract class LiveSearchModernCollectionItemBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextBadge contentShield;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final UiKitSubscriptionBadge paidShield;

  /**
   * Last state given to setState; may be null.
   */
  @Bindable
  public LiveSearchHorizontalItemState mState;

  public LiveSearchModernCollectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextBadge contentShield, RoundedImageView image,
      UiKitSubscriptionBadge paidShield) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentShield = contentShield;
    this.image = image;
    this.paidShield = paidShield;
  }

  public abstract void setState(LiveSearchHorizontalItemState state);
}
