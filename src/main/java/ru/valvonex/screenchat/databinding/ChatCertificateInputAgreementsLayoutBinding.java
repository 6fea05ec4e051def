/*
 * Holds the agreements text view of a layout that declares no variables, giving callers typed
 * access to it after inflation.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.UiKitTextView;

public abstract class ChatCertificateInputAgreementsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitTextView agreements;

  public ChatCertificateInputAgreementsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextView agreements) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreements = agreements;
  }
}
