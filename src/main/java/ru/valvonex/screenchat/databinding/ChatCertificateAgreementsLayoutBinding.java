/*
 * Holds the certificate agreements text view for a layout with no bound variables; the subclass
 * passes the view in after mapping the root.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class ChatCertificateAgreementsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView certificateAgreements;

  public ChatCertificateAgreementsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextView certificateAgreements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certificateAgreements = certificateAgreements;
  }
}
