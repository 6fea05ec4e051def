/*
 * Gives typed access to the service agreements layout: two UiKitIconedText views for the privacy
 * policy and terms of use, plus a @Bindable ChatServiceAgreementsState held in mVm. setVm is
 * abstract, so the subclass decides how storing a state affects the views, while getVm reads the
 * field directly. The inflate and bind overloads resolve DataBindingUtil's default component when
 * none is given. They then hand R.layout.chat_service_agreements_iconed_texts_layout to
 * ViewDataBinding.
 */
package ru.valvonex.screenchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.chat.state.ChatServiceAgreementsState;
import ru.valvonex.screenchat.R;
import ru.valvonex.uikit.UiKitIconedText;

public abstract class ChatServiceAgreementsIconedTextsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitIconedText ictPrivacyPolicy;

  @NonNull
  public final UiKitIconedText ictTermOfUse;

  @Bindable
  public ChatServiceAgreementsState mVm;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding; both iconed texts are views already found
   * in the inflated layout.
   */
  public ChatServiceAgreementsIconedTextsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitIconedText ictPrivacyPolicy, UiKitIconedText ictTermOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ictPrivacyPolicy = ictPrivacyPolicy;
    this.ictTermOfUse = ictTermOfUse;
  }

  /**
   * Subclasses store vm here, and setVariable routes BR.vm to this method.
   */
  public abstract void setVm(@Nullable ChatServiceAgreementsState vm);

  @Nullable
  public ChatServiceAgreementsState getVm() {
    // Returns whatever setVm last stored, or null before any call.
    return mVm;
  }

  @NonNull
  public static ChatServiceAgreementsIconedTextsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatServiceAgreementsIconedTextsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatServiceAgreementsIconedTextsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ChatServiceAgreementsIconedTextsLayoutBinding>inflateInternal(inflater, R.layout.chat_service_agreements_iconed_texts_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatServiceAgreementsIconedTextsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChatServiceAgreementsIconedTextsLayoutBinding>inflateInternal(inflater, R.layout.chat_service_agreements_iconed_texts_layout, null, false, component);
  }

  public static ChatServiceAgreementsIconedTextsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatServiceAgreementsIconedTextsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // View must come from the agreements layout; a binding of another type fails this cast with
    // ClassCastException.
    return (ChatServiceAgreementsIconedTextsLayoutBinding)bind(component, view, R.layout.chat_service_agreements_iconed_texts_layout);
  }
}
