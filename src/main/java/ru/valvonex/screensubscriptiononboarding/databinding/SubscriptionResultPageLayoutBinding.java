/*
 * Holds the views of the subscription result page and the state shown on it. setState is left to
 * subclasses, which push the state into these views. Every view field is assigned once, in the
 * constructor, from its argument. The subclasses pass null for views their layout lacks, so
 * whether a field is null depends on which subclass built the object.
 */
package ru.valvonex.screensubscriptiononboarding.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.SubscriptionResultState;
import ru.valvonex.uikit.UiKitShowCase;
import ru.valvonex.uikit.UiKitTextView;

public abstract class SubscriptionResultPageLayoutBinding extends ViewDataBinding {
  public final SubscriptionOnboardingButtonsBinding buttons;

  public final FrameLayout container;

  public final View content;

  public final UiKitTextView extra;

  public final LinearLayout footer;

  public final UiKitShowCase showcase;

  public final Space space1;

  public final Space space2;

  public final Space space3;

  public final ImageView stars;

  public final NestedScrollView window;

  /**
   * Holds the last value handed to setState and stays null until setState is called. The
   * subclasses read it when they rebind.
   */
  public SubscriptionResultState mState;
  public final ImageView starsTop;

  public final View footerShadow;

  public SubscriptionResultPageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView starsTop, SubscriptionOnboardingButtonsBinding buttons,
      View footerShadow, FrameLayout container, View content, UiKitTextView extra,
      LinearLayout footer, UiKitShowCase showcase, Space space1, Space space2, Space space3,
      ImageView stars, NestedScrollView window) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.starsTop = starsTop;
    this.footerShadow = footerShadow;
    this.buttons = buttons;
    this.container = container;
    this.content = content;
    this.extra = extra;
    this.footer = footer;
    this.showcase = showcase;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.stars = stars;
    this.window = window;
  }

  public abstract void setState(SubscriptionResultState state);
}
