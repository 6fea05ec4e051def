/*
 * Holds final handles to the four buttons of the informer layout, supplied once by the subclass
 * constructor from the resolved view tree. The zero passed upward declares that no observable
 * fields are tracked, so nothing here triggers a rebind.
 */
package ru.valvonex.screenpreviewer.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import ru.valvonex.uikit.UiKitButton;

public abstract class ExampleInformerLayoutBinding extends ViewDataBinding {
  public final UiKitButton buttonDownload;
  public final UiKitButton buttonDownloadSuccess;
  public final UiKitButton buttonError;
  public final UiKitButton buttonInformerWithButton;

  protected ExampleInformerLayoutBinding(Object bindingComponent, View root
      , UiKitButton buttonDownload
      , UiKitButton buttonDownloadSuccess
      , UiKitButton buttonError
      , UiKitButton buttonInformerWithButton
     ) {
    super((androidx.databinding.DataBindingComponent) bindingComponent, root, 0);
    // Each field is assigned only here, so it stays bound to this root's view.
    this.buttonDownload = buttonDownload;
    this.buttonDownloadSuccess = buttonDownloadSuccess;
    this.buttonError = buttonError;
    this.buttonInformerWithButton = buttonInformerWithButton;
  }
}
