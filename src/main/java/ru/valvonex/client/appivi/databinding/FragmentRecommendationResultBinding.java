/*
 * Holds references to the recommendation result screen: a title, a subtitle, an icon, a left
 * button and a RelativeLayout focus wrapper. The constructor forwards the binding component, root
 * and field count to ViewDataBinding, then stores the five views.
 * FragmentRecommendationResultBindingImpl passes its root view as focusWrapper.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class FragmentRecommendationResultBinding extends ViewDataBinding {
  @NonNull
  public final UiKitButton btnLeft;

  @NonNull
  public final RelativeLayout focusWrapper;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final UiKitTextView subtitle;

  @NonNull
  public final UiKitTextView title;

  public FragmentRecommendationResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitButton btnLeft, RelativeLayout focusWrapper, RelativeLayout layout,
      ImageView icon, UiKitTextView subtitle, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.focusWrapper = focusWrapper;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }
}
