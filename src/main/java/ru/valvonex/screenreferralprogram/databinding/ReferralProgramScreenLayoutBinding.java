/*
 * Declares the abstract binding for the referral program screen. It keeps one final, non-null
 * reference per bound view (the counters, the code copy and share buttons, the sign-in button, the
 * how-it-works item, the image and the toolbar), set once by the constructor, plus the screen
 * state variable. Subclasses implement setState to store the state and schedule a rebind that
 * writes texts and visibilities onto these views.
 */
package ru.valvonex.screenreferralprogram.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ReferralProgramScreenLayoutBinding extends androidx.databinding.ViewDataBinding {

  /**
   * State last passed to setState; null is allowed and binds every text as null with only the
   * sign-in block visible.
   */
  public ru.valvonex.models.screen.state.ReferralProgramScreenState mState;

  public ReferralProgramScreenLayoutBinding(final java.lang.Object _bindingComponent, final android.view.View _root, final int _localFieldCount
    , final ru.valvonex.uikit.UiKitTextView activatedCount, final ru.valvonex.uikit.UiKitCodeCopyButton copyCode, final ru.valvonex.uikit.UiKitIconedText howItWorks
    , final android.widget.ImageView image, final ru.valvonex.uikit.UiKitTextView paidCount, final ru.valvonex.uikit.UiKitButton shareCode
    , final ru.valvonex.uikit.UiKitButton signIn, final ru.valvonex.uikit.toolbar.UiKitToolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activatedCount = activatedCount;
    this.copyCode = copyCode;
    this.howItWorks = howItWorks;
    this.image = image;
    this.paidCount = paidCount;
    this.shareCode = shareCode;
    this.signIn = signIn;
    this.toolbar = toolbar;
  }

  public abstract void setState(@Nullable final ru.valvonex.models.screen.state.ReferralProgramScreenState state);

  @NonNull
  public final ru.valvonex.uikit.UiKitTextView activatedCount;

  @NonNull
  public final ru.valvonex.uikit.UiKitCodeCopyButton copyCode;

  @NonNull
  public final ru.valvonex.uikit.UiKitIconedText howItWorks;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final ru.valvonex.uikit.UiKitTextView paidCount;

  @NonNull
  public final ru.valvonex.uikit.UiKitButton shareCode;

  @NonNull
  public final ru.valvonex.uikit.UiKitButton signIn;

  @NonNull
  public final ru.valvonex.uikit.toolbar.UiKitToolbar toolbar;
}
