/*
 * Holds the views of the rate-content popup: close and rate buttons, a details title with a
 * recycler list, ten star images each with a title, their container, and the popup panel inside a
 * FrameLayout root. The constructor only stores the views it is given. A subclass applies
 * RateContentState through setState. DataBinderMapperImpl builds this layout's binding as one of
 * two classes chosen by the root tag, so a change to the fields or the constructor must be made in
 * both.
 */
package ru.valvonex.screenratecontentpopup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.RateContentState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitSimpleControlButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;

public abstract class RateContentPopupScreenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitSimpleControlButton closeButton;

  @NonNull
  public final UiKitRecyclerView detailRateRecyclerView;

  @NonNull
  public final UiKitTextView detailsTitle;

  @NonNull
  public final RelativeLayout popup;

  @NonNull
  public final UiKitButton rateButton;

  /**
   * Each starN image has a matching starNTitle text view. The fields and constructor parameters
   * put star10 right after star1, in name order, so positional arguments must follow that order
   * and not the numbers.
   */
  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star10;

  @NonNull
  public final UiKitTextView star10Title;

  @NonNull
  public final UiKitTextView star1Title;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final UiKitTextView star2Title;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final UiKitTextView star3Title;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final UiKitTextView star4Title;

  @NonNull
  public final AppCompatImageView star5;

  @NonNull
  public final UiKitTextView star5Title;

  @NonNull
  public final AppCompatImageView star6;

  @NonNull
  public final UiKitTextView star6Title;

  @NonNull
  public final AppCompatImageView star7;

  @NonNull
  public final UiKitTextView star7Title;

  @NonNull
  public final AppCompatImageView star8;

  @NonNull
  public final UiKitTextView star8Title;

  @NonNull
  public final AppCompatImageView star9;

  @NonNull
  public final UiKitTextView star9Title;

  @NonNull
  public final RelativeLayout starsContainer;

  /**
   * The last state passed to setState. It is public and written by subclasses, and it can be null.
   */
  public RateContentState mState;
  /**
   * The FrameLayout root, passed as the first view argument, before closeButton.
   */
  public final FrameLayout rate_content_popup;

  public RateContentPopupScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout rate_content_popup, UiKitSimpleControlButton closeButton,
      UiKitRecyclerView detailRateRecyclerView, UiKitTextView detailsTitle, RelativeLayout popup,
      UiKitButton rateButton, AppCompatImageView star1, AppCompatImageView star10,
      UiKitTextView star10Title, UiKitTextView star1Title, AppCompatImageView star2,
      UiKitTextView star2Title, AppCompatImageView star3, UiKitTextView star3Title,
      AppCompatImageView star4, UiKitTextView star4Title, AppCompatImageView star5,
      UiKitTextView star5Title, AppCompatImageView star6, UiKitTextView star6Title,
      AppCompatImageView star7, UiKitTextView star7Title, AppCompatImageView star8,
      UiKitTextView star8Title, AppCompatImageView star9, UiKitTextView star9Title,
      RelativeLayout starsContainer) {
    // _localFieldCount goes to ViewDataBinding as the number of observed fields this binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rate_content_popup = rate_content_popup;
    this.closeButton = closeButton;
    this.detailRateRecyclerView = detailRateRecyclerView;
    this.detailsTitle = detailsTitle;
    this.popup = popup;
    this.rateButton = rateButton;
    this.star1 = star1;
    this.star10 = star10;
    this.star10Title = star10Title;
    this.star1Title = star1Title;
    this.star2 = star2;
    this.star2Title = star2Title;
    this.star3 = star3;
    this.star3Title = star3Title;
    this.star4 = star4;
    this.star4Title = star4Title;
    this.star5 = star5;
    this.star5Title = star5Title;
    this.star6 = star6;
    this.star6Title = star6Title;
    this.star7 = star7;
    this.star7Title = star7Title;
    this.star8 = star8;
    this.star8Title = star8Title;
    this.star9 = star9;
    this.star9Title = star9Title;
    this.starsContainer = starsContainer;
  }

  public abstract void setState(@Nullable RateContentState state);
}
