/*
 * Exposes the three header text views of a billing purchase template together with the
 * BillingTemplateState variable that feeds them. A concrete subclass supplies the view references
 * and, when it binds, copies the state's strings into them.
 */
package ru.valvonex.client.appivi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.tv.presentation.presenter.billing.viewmodel.billing.BillingTemplateState;
import ru.valvonex.uikit.UiKitTextView;

public abstract class ViewBillingByPurchaseTemplateBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView headerContentTitle;

  @NonNull
  public final UiKitTextView headerPaymentDescription;

  @NonNull
  public final UiKitTextView headerTitle;

  /**
   * Assigned through the subclass's setVariable. The bind reads the title and both descriptions
   * from it, and when it is null all three texts are hidden.
   */
  public BillingTemplateState mViewModel;

  public ViewBillingByPurchaseTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextView headerContentTitle,
      UiKitTextView headerPaymentDescription, UiKitTextView headerTitle, ProgressBar progressBar,
      FrameLayout progressBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContentTitle = headerContentTitle;
    this.headerPaymentDescription = headerPaymentDescription;
    this.headerTitle = headerTitle;
  }
}
