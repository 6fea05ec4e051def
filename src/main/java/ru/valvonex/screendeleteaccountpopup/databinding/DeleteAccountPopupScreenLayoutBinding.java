/*
 * Holds typed references to the delete-account popup's root ConstraintLayout, its close button and
 * its description text, along with one bindable popup state. Every static inflate and bind method
 * ends in ViewDataBinding with layout delete_account_popup_screen_layout. These methods use the
 * DataBindingUtil default component unless a component is passed. The object they return is the
 * concrete subclass, which implements setPopupState and copies the state into the views when it
 * rebinds.
 */
package ru.valvonex.screendeleteaccountpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.DeleteAccountPopupScreenState;
import ru.valvonex.screendeleteaccountpopup.R;
import ru.valvonex.uikit.UiKitCloseButton;
import ru.valvonex.uikit.UiKitTextView;

public abstract class DeleteAccountPopupScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout deleteAccountPopup;

  @NonNull
  public final UiKitCloseButton ivClosePopup;

  @NonNull
  public final UiKitTextView tvDescription;

  /**
   * The subclass's setPopupState writes this field and getPopupState returns it as is, so it is
   * null until a state has been set.
   */
  @Bindable
  public DeleteAccountPopupScreenState mPopupState;

  /**
   * The subclass calls this with views it has already located; _localFieldCount is passed straight
   * through to ViewDataBinding.
   */
  public DeleteAccountPopupScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout deleteAccountPopup, UiKitCloseButton ivClosePopup,
      UiKitTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAccountPopup = deleteAccountPopup;
    this.ivClosePopup = ivClosePopup;
    this.tvDescription = tvDescription;
  }

  public abstract void setPopupState(@Nullable DeleteAccountPopupScreenState popupState);

  @Nullable
  public DeleteAccountPopupScreenState getPopupState() {
    return mPopupState;
  }

  @NonNull
  public static DeleteAccountPopupScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the DataBindingUtil default component; root and attachToRoot keep their
    // LayoutInflater.inflate meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteAccountPopupScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeleteAccountPopupScreenLayoutBinding>inflateInternal(inflater, R.layout.delete_account_popup_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeleteAccountPopupScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DeleteAccountPopupScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<DeleteAccountPopupScreenLayoutBinding>inflateInternal(inflater, R.layout.delete_account_popup_screen_layout, null, false, component);
  }

  public static DeleteAccountPopupScreenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeleteAccountPopupScreenLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that was inflated from delete_account_popup_screen_layout.
    return (DeleteAccountPopupScreenLayoutBinding)bind(component, view, R.layout.delete_account_popup_screen_layout);
  }
}
