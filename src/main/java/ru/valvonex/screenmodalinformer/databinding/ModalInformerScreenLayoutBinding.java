/*
 * Declares the binding for the modal informer screen. It holds final references to the layout's
 * views, passed in once through the constructor, and two bindable state fields: a general
 * ModalInformerState and a ReferralModalInformerState. Subclasses implement the two abstract
 * setters, which store the value and schedule a rebind that copies the state into the views.
 */
package ru.valvonex.screenmodalinformer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.ModalInformerState;
import ru.valvonex.models.screen.state.ReferralModalInformerState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class ModalInformerScreenLayoutBinding extends ViewDataBinding {

  @NonNull
  public final UiKitButton aboutReferral;

  @NonNull
  public final RelativeLayout aboutSubscription;

  @NonNull
  public final RelativeLayout arrowdownContainer;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final UiKitTextView buttonTitle;

  @NonNull
  public final UiKitTextView description;

  @NonNull
  public final UiKitRecyclerView referralTerms;

  @NonNull
  public final UiKitButton subscribe;

  @NonNull
  public final UiKitTextView subtitle;

  @NonNull
  public final UiKitTextView title;

  /**
   * Last value given to setState. It may be null, in which case the bound texts are null and the
   * state-driven sections are hidden.
   */
  @Bindable
  public ModalInformerState mState;

  /**
   * Last value given to setReferralState. It is also nullable and is read back by
   * getReferralState.
   */
  @Bindable
  public ReferralModalInformerState mReferralState;

  public final ImageView arrowdown;

  /**
   * Arguments are assigned field by field, so callers must pass the views in exactly this
   * parameter order. The subclass does this by casting fixed slots of its bindings array.
   */
  public ModalInformerScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitButton aboutReferral, RelativeLayout aboutSubscription, ImageView arrowdown,
      RelativeLayout arrowdownContainer, RelativeLayout bottomSheet, UiKitTextView buttonTitle,
      UiKitTextView description, UiKitRecyclerView referralTerms, UiKitButton subscribe,
      UiKitTextView subtitle, UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowdown = arrowdown;
    this.aboutReferral = aboutReferral;
    this.aboutSubscription = aboutSubscription;
    this.arrowdownContainer = arrowdownContainer;
    this.bottomSheet = bottomSheet;
    this.buttonTitle = buttonTitle;
    this.description = description;
    this.referralTerms = referralTerms;
    this.subscribe = subscribe;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setState(@Nullable ModalInformerState state);

  public abstract void setReferralState(@Nullable ReferralModalInformerState referralState);

  /**
   * Returns whatever referral state was last stored, or null when none has been set.
   */
  @Nullable
  public ReferralModalInformerState getReferralState() {
    return mReferralState;
  }
}
