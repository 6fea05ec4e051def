/*
 * Exposes the one recycler of the certificate amount-exceed action layout as a final field that
 * the constructor sets. Subclasses find the view and pass it in, and ViewDataBinding holds the
 * root.
 */
package ru.valvonex.screenchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ChatCertificateChooseAmountExceedActionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitRecyclerView certificateChooseAmountExceedActionsRecycler;

  public ChatCertificateChooseAmountExceedActionLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount,
      UiKitRecyclerView certificateChooseAmountExceedActionsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.certificateChooseAmountExceedActionsRecycler = certificateChooseAmountExceedActionsRecycler;
  }
}
