/*
 * Declares the abstract base binding for the subscription management screen. It keeps an app bar
 * with toolbar, three text views, a RecyclerView and three nested include bindings, all handed in
 * by a subclass through the protected constructor. The constructor only assigns fields and
 * registers each include as a child binding; it does no view lookup and schedules no rebind
 * itself.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ru.valvonex.uikit.CustomFontTextView;

public abstract class ManagingSubscriptionBinding extends ViewDataBinding {
  public final IncludeAboutSubscriptionBinding aboutSubscription;

  public final AppBarLayout appBar;

  public final CustomFontTextView disableIviPlus;

  public final IncludeCardListBinding selectCardList;

  public final IncludeSubscriptionPaydTypeBinding subscriptionPaidType;

  public final CustomFontTextView subscriptionProlongDescr;

  public final RecyclerView subscriptionProlongItem;

  public final CustomFontTextView subscriptionProlongTitle;

  public final Toolbar toolBar;

  protected ManagingSubscriptionBinding(DataBindingComponent _bindingComponent, View _root,
      IncludeAboutSubscriptionBinding aboutSubscription, AppBarLayout appBar,
      CustomFontTextView disableIviPlus, IncludeCardListBinding selectCardList,
      IncludeSubscriptionPaydTypeBinding subscriptionPaidType,
      CustomFontTextView subscriptionProlongDescr, RecyclerView subscriptionProlongItem,
      CustomFontTextView subscriptionProlongTitle, Toolbar toolBar) {
    // The 3 reserves three local field observer slots in the base class.
    super(_bindingComponent, _root, 3);
    this.aboutSubscription = aboutSubscription;
    // Each include binding is registered right after it is assigned, so a rebind it requests goes
    // through this binding. appBar and the other plain views need no such call.
    setContainedBinding(this.aboutSubscription);
    this.appBar = appBar;
    this.disableIviPlus = disableIviPlus;
    this.selectCardList = selectCardList;
    setContainedBinding(this.selectCardList);
    this.subscriptionPaidType = subscriptionPaidType;
    setContainedBinding(this.subscriptionPaidType);
    this.subscriptionProlongDescr = subscriptionProlongDescr;
    this.subscriptionProlongItem = subscriptionProlongItem;
    this.subscriptionProlongTitle = subscriptionProlongTitle;
    this.toolBar = toolBar;
  }
}
