/*
 * Declares the view holder for the all-episodes screen: a coordinator, a bottom sheet with its
 * stripe, title, tabs and close button, and the episode list. It binds no variables. The
 * constructor only hands the component, root and field count to ViewDataBinding and keeps each
 * view reference for the implementing class and its callers.
 */
package ru.valvonex.screencontentcard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabs;

public abstract class ContentCardAllEpisodesScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final UiKitRecyclerView list;

  @NonNull
  public final View stripe;

  @NonNull
  public final UiKitTabs tabs;

  public final UiKitTextView title;

  public ContentCardAllEpisodesScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomSheet, ImageView closeButton,
      CoordinatorLayout coordinator, UiKitRecyclerView list, View stripe, UiKitTabs tabs,
      UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.coordinator = coordinator;
    this.list = list;
    this.stripe = stripe;
    this.tabs = tabs;
  }
}
