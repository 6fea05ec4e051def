/*
 * Abstract view binding for an advantage row with an icon image and title and subtitle texts, plus
 * a bindable ListLandingAdvantageState that the subclass applies through setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.landing.ListLandingAdvantageState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ListLandingAdvantageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final UiKitTextView subtitle;

  @NonNull
  public final UiKitTextView title;

  /**
   * Holds the last state given to setState; it may be null, and the subclass then clears both
   * texts on its next binding pass.
   */
  @Bindable
  public ListLandingAdvantageState mState;

  public ListLandingAdvantageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, UiKitTextView subtitle, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setState(ListLandingAdvantageState state);
}
