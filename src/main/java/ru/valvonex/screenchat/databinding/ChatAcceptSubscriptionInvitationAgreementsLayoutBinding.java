/*
 * Abstract binding for a layout whose one referenced view is a UiKitTextView. The generated
 * subclass casts that view out of its bindings array and passes it in here; the layout has no
 * variables to bind.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class ChatAcceptSubscriptionInvitationAgreementsLayoutBinding extends ViewDataBinding {
  public final UiKitTextView acceptSubscriptionInvitationAgreements;

  public ChatAcceptSubscriptionInvitationAgreementsLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, UiKitTextView acceptSubscriptionInvitationAgreements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptSubscriptionInvitationAgreements = acceptSubscriptionInvitationAgreements;
  }
}
