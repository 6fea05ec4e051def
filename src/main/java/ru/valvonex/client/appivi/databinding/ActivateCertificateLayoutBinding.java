/*
 * Holds typed references to the views of the activate certificate layout, so screen code can use
 * them directly. A subclass finds each view and hands it to the protected constructor, which
 * stores it in a final field. The class has no bound variables, so it only carries views. The
 * views cover a toolbar, an error section with title and details texts, a card holder, a web view
 * holder, a progress bar with waiting text, and an input section with an image, a key field and an
 * activate button.
 */
package ru.valvonex.client.appivi.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.uikit.CustomFontButton;
import ru.valvonex.uikit.CustomFontEditText;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class ActivateCertificateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontButton activateCertificateActivateButton;

  @NonNull
  public final CustomFontTextView activateCertificateAgreementText;

  @NonNull
  public final LinearLayout activateCertificateCardHolder;

  @NonNull
  public final CustomFontTextView activateCertificateDetailsText;

  @NonNull
  public final CustomFontTextView activateCertificateErrorDetailsText;

  @NonNull
  public final LinearLayout activateCertificateErrorFragment;

  @NonNull
  public final CustomFontTextView activateCertificateErrorTitleText;

  @NonNull
  public final LinearLayout activateCertificateInputFragment;

  @NonNull
  public final CustomFontEditText activateCertificateKeyEdit;

  @NonNull
  public final ProgressBar activateCertificateProgressBar;

  @NonNull
  public final CustomFontTextView activateCertificateWaitingText;

  /**
   * This holder is a plain FrameLayout, and this binding never adds anything to it.
   */
  @NonNull
  public final FrameLayout activateCertificateWebviewHolder;

  /**
   * image, input and toolBar keep their short layout ids as field names, unlike the
   * activateCertificate-prefixed fields.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextInputLayout input;

  @NonNull
  public final UiKitToolbar toolBar;

  /**
   * Every argument must be a view from the same root. Because the fields are final, a binding
   * can't be pointed at other views later. Passing 0 to the superclass declares no observed local
   * fields, so no field change can ever trigger a rebind.
   */
  protected ActivateCertificateLayoutBinding(android.databinding.DataBindingComponent _bindingComponent, View _root,
      CustomFontButton activateCertificateActivateButton,
      CustomFontTextView activateCertificateAgreementText,
      LinearLayout activateCertificateCardHolder,
      CustomFontTextView activateCertificateDetailsText,
      CustomFontTextView activateCertificateErrorDetailsText,
      LinearLayout activateCertificateErrorFragment,
      CustomFontTextView activateCertificateErrorTitleText,
      LinearLayout activateCertificateInputFragment,
      CustomFontEditText activateCertificateKeyEdit, ProgressBar activateCertificateProgressBar,
      CustomFontTextView activateCertificateWaitingText,
      FrameLayout activateCertificateWebviewHolder, ImageView image, TextInputLayout input,
      UiKitToolbar toolBar) {
    super(_bindingComponent, _root, 0);
    this.activateCertificateActivateButton = activateCertificateActivateButton;
    this.activateCertificateAgreementText = activateCertificateAgreementText;
    this.activateCertificateCardHolder = activateCertificateCardHolder;
    this.activateCertificateDetailsText = activateCertificateDetailsText;
    this.activateCertificateErrorDetailsText = activateCertificateErrorDetailsText;
    this.activateCertificateErrorFragment = activateCertificateErrorFragment;
    this.activateCertificateErrorTitleText = activateCertificateErrorTitleText;
    this.activateCertificateInputFragment = activateCertificateInputFragment;
    this.activateCertificateKeyEdit = activateCertificateKeyEdit;
    this.activateCertificateProgressBar = activateCertificateProgressBar;
    this.activateCertificateWaitingText = activateCertificateWaitingText;
    this.activateCertificateWebviewHolder = activateCertificateWebviewHolder;
    this.image = image;
    this.input = input;
    this.toolBar = toolBar;
  }
}
