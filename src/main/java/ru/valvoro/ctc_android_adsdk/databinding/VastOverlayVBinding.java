/*
 * Binds the views of the vast_overlay_v layout to typed fields, so callers can reach them without
 * repeated lookups. inflate adds the layout's views straight into the given parent and then hands
 * that parent to bind, so the parent becomes the binding's root. bind looks up each id in a fixed
 * order and fails on the first required view it cannot find. Three views (adTuneV, openAdV,
 * touchArea) are optional and may be left null.
 */
package ru.valvoro.ctc_android_adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.valvoro.ctc_android_adsdk.R;

public final class VastOverlayVBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adTitleV;

  /**
   * Optional: bind stores null here when the layout has no adTuneV, so callers must check it
   * before use; openAdV and touchArea follow the same rule.
   */
  @Nullable
  public final ImageView adTuneV;

  @NonNull
  public final ImageView closeAdV;

  @NonNull
  public final TextView countdownTextV;

  @Nullable
  public final TextView openAdV;

  @NonNull
  public final ImageView playButtonV;

  @NonNull
  public final ProgressBar progressBarV;

  @NonNull
  public final TextView skipAdV;

  @Nullable
  public final View touchArea;

  @NonNull
  public final TextView txtAdInfo;

  @NonNull
  public final TextView txtErid;

  private VastOverlayVBinding(@NonNull View rootView, @NonNull TextView adTitleV,
      @Nullable ImageView adTuneV, @NonNull ImageView closeAdV, @NonNull TextView countdownTextV,
      @Nullable TextView openAdV, @NonNull ImageView playButtonV, @NonNull ProgressBar progressBarV,
      @NonNull TextView skipAdV, @Nullable View touchArea, @NonNull TextView txtAdInfo,
      @NonNull TextView txtErid) {
    this.rootView = rootView;
    this.adTitleV = adTitleV;
    this.adTuneV = adTuneV;
    this.closeAdV = closeAdV;
    this.countdownTextV = countdownTextV;
    this.openAdV = openAdV;
    this.playButtonV = playButtonV;
    this.progressBarV = progressBarV;
    this.skipAdV = skipAdV;
    this.touchArea = touchArea;
    this.txtAdInfo = txtAdInfo;
    this.txtErid = txtErid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VastOverlayVBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so this explicit check turns a null
    // parent into a named failure before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No attach flag is passed, so with a non-null parent the inflated views are added to parent
    // at once. The binding then wraps parent itself, and getRoot returns the caller's container
    // rather than a new view.
    inflater.inflate(R.layout.vast_overlay_v, parent);
    return bind(parent);
  }

  @NonNull
  public static VastOverlayVBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.adTitleV;
      TextView adTitleV = ViewBindings.findChildViewById(rootView, id);
      if (adTitleV == null) {
        break missingId;
      }

      // There is no null check here: a missing adTuneV is allowed, and the next assignment to id
      // simply moves on.
      id = R.id.adTuneV;
      ImageView adTuneV = ViewBindings.findChildViewById(rootView, id);

      id = R.id.closeAdV;
      ImageView closeAdV = ViewBindings.findChildViewById(rootView, id);
      if (closeAdV == null) {
        break missingId;
      }

      id = R.id.countdownTextV;
      TextView countdownTextV = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextV == null) {
        break missingId;
      }

      id = R.id.openAdV;
      TextView openAdV = ViewBindings.findChildViewById(rootView, id);

      id = R.id.playButtonV;
      ImageView playButtonV = ViewBindings.findChildViewById(rootView, id);
      if (playButtonV == null) {
        break missingId;
      }

      id = R.id.progressBarV;
      ProgressBar progressBarV = ViewBindings.findChildViewById(rootView, id);
      if (progressBarV == null) {
        break missingId;
      }

      id = R.id.skipAdV;
      TextView skipAdV = ViewBindings.findChildViewById(rootView, id);
      if (skipAdV == null) {
        break missingId;
      }

      id = R.id.touchArea;
      View touchArea = ViewBindings.findChildViewById(rootView, id);

      id = R.id.txt_ad_info;
      TextView txtAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAdInfo == null) {
        break missingId;
      }

      id = R.id.txt_erid;
      TextView txtErid = ViewBindings.findChildViewById(rootView, id);
      if (txtErid == null) {
        break missingId;
      }

      return new VastOverlayVBinding(rootView, adTitleV, adTuneV, closeAdV, countdownTextV, openAdV,
          playButtonV, progressBarV, skipAdV, touchArea, txtAdInfo, txtErid);
    }
    // This is reached only after a break, so id holds the first required id, in the order above,
    // that had no view. For example, if both skipAdV and txtErid are absent, the message names
    // skipAdV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
