/*
 * Abstract binding base for a teaser with three bundle items. Its constructor receives the
 * component, root and local field count, plus text views, subscription badges and linear layouts
 * for items 1 to 3 and a TV container.
 */
package ru.valvonex.uikit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class UiKitSubscriptionBundleTeaserBinding extends ViewDataBinding {
  /**
   * Badges 1 and 3 are typed UiKitSubscriptionBadge, but onoffBundleBadge2 is a UiKitTextView, so
   * callers cannot handle the three badges with one type.
   */
  public UiKitSubscriptionBundleTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ru.valvonex.uikit.UiKitTextView onoffBundlePrice, ru.valvonex.uikit.UiKitSubscriptionBadge onoffBundleBadge1, ru.valvonex.uikit.UiKitTextView onoffBundleInfo1, ru.valvonex.uikit.UiKitTextView onoffBundlePriceInfo1, android.widget.LinearLayout onoffBundleItem1Layout, android.widget.LinearLayout onoffBundleTvContainer, ru.valvonex.uikit.UiKitTextView onoffBundleInfo2, ru.valvonex.uikit.UiKitTextView onoffBundleBadge2, ru.valvonex.uikit.UiKitTextView onoffBundlePriceInfo2, android.widget.LinearLayout onoffBundleItem2Layout, ru.valvonex.uikit.UiKitTextView onoffBundlePrice3, ru.valvonex.uikit.UiKitSubscriptionBadge onoffBundleBadge3, ru.valvonex.uikit.UiKitTextView onoffBundleInfo3, ru.valvonex.uikit.UiKitTextView onoffBundlePriceInfo3, android.widget.LinearLayout onoffBundleItem3Layout) {
    super(_bindingComponent, _root, _localFieldCount
        );
  }


}
