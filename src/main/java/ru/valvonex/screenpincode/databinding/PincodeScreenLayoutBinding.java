/*
 * Declares the pincode screen layout's binding. It holds two bound variables, a loading state and
 * a screen state, and final references to the views the subclass binds. A subclass looks the views
 * up and passes them to the constructor. It then implements the two setters to store a variable
 * and schedule a rebind, and reads the stored variables when it pushes values into the views.
 */
package ru.valvonex.screenpincode.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.pincode.states.PincodeScreenState;
import ru.valvonex.models.screen.state.LoadingState;
import ru.valvonex.uikit.UiKitIconedText;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.informer.InformerContainer;
import ru.valvonex.uikit.input.UiKitCodeInput;

public abstract class PincodeScreenLayoutBinding extends ViewDataBinding {

  /**
   * Last value given to setLoadingState. It may be null, which the subclass treats as not loading.
   */
  public LoadingState mLoadingState;

  /**
   * Last value given to setState. The subclass's code-input listener writes typed text into this
   * object only when it is non-null.
   */
  public PincodeScreenState mState;

  @NonNull
  public final UiKitTextView cancelSendReminder;

  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final UiKitCodeInput codeInput;

  @NonNull
  public final UiKitIconedText iForgotPincode;

  @NonNull
  public final InformerContainer pincodeInformerContainer;

  @NonNull
  public final UiKitTextView pincodeScreenSubtitle;

  @NonNull
  public final UiKitTextView pincodeScreenTitle;

  @NonNull
  public final UiKitTextView sendReminder;

  public final RelativeLayout toolbarRoot;

  public PincodeScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextView cancelSendReminder, UiKitSimpleControlButton closeButton,
      UiKitCodeInput codeInput, UiKitIconedText iForgotPincode,
      InformerContainer pincodeInformerContainer, UiKitTextView pincodeScreenSubtitle,
      UiKitTextView pincodeScreenTitle, UiKitTextView sendReminder, RelativeLayout toolbarRoot) {
    // The base class keeps the root view and the local field count. The assignments below only
    // store views the subclass has already looked up, so the parameter order must match its casts.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarRoot = toolbarRoot;
    this.cancelSendReminder = cancelSendReminder;
    this.closeButton = closeButton;
    this.codeInput = codeInput;
    this.iForgotPincode = iForgotPincode;
    this.pincodeInformerContainer = pincodeInformerContainer;
    this.pincodeScreenSubtitle = pincodeScreenSubtitle;
    this.pincodeScreenTitle = pincodeScreenTitle;
    this.sendReminder = sendReminder;
  }

  public abstract void setLoadingState(@Nullable LoadingState loadingState);

  public abstract void setState(@Nullable PincodeScreenState state);
}
