/*
 * Gives typed access to an audio comment item inside a card. It holds a play button, a SeekBar for
 * playback position, a download progress bar, current, divider and full time labels, a comment
 * time and a status icon. bind takes the item's LinearLayout root from a caller that inflated it
 * and looks up eleven children in a fixed order. It either returns the binding or throws a
 * NullPointerException naming the first absent id. audio_layout and player_layout are among the
 * checked ids, so the layout must contain both.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenviren.pyrusservicedesk.R;

public final class PsdCommentAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView backgroundParent;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final ImageView playButton;

  /**
   * A SeekBar, which unlike downloadProgressBar also accepts drag input from the user.
   */
  @NonNull
  public final SeekBar playerProgressBar;

  /**
   * Same LinearLayout object as rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView trackCurrentTime;

  @NonNull
  public final TextView trackFullTime;

  @NonNull
  public final TextView trackTimeDivider;

  private PsdCommentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout audioLayout, @NonNull CardView backgroundParent,
      @NonNull TextView commentTime, @NonNull ProgressBar downloadProgressBar,
      @NonNull ImageView playButton, @NonNull ConstraintLayout playerLayout,
      @NonNull SeekBar playerProgressBar, @NonNull LinearLayout root,
      @NonNull AppCompatImageView statusIcon, @NonNull TextView trackCurrentTime,
      @NonNull TextView trackFullTime, @NonNull TextView trackTimeDivider) {
    this.rootView = rootView;
    this.backgroundParent = backgroundParent;
    this.commentTime = commentTime;
    this.downloadProgressBar = downloadProgressBar;
    this.playButton = playButton;
    this.playerProgressBar = playerProgressBar;
    this.root = root;
    this.statusIcon = statusIcon;
    this.trackCurrentTime = trackCurrentTime;
    this.trackFullTime = trackFullTime;
    this.trackTimeDivider = trackTimeDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Any id here whose view is of a different class than expected causes a ClassCastException
   * instead of the NullPointerException below.
   */
  @NonNull
  public static PsdCommentAudioBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.audio_layout;
      // A null result ends the block with id set to audio_layout, and none of the later children
      // are looked up.
      ConstraintLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.background_parent;
      CardView backgroundParent = ViewBindings.findChildViewById(rootView, id);
      if (backgroundParent == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.download_progress_bar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.player_layout;
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.player_progress_bar;
      SeekBar playerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressBar == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById searches only below rootView; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.track_current_time;
      TextView trackCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (trackCurrentTime == null) {
        break missingId;
      }

      id = R.id.track_full_time;
      TextView trackFullTime = ViewBindings.findChildViewById(rootView, id);
      if (trackFullTime == null) {
        break missingId;
      }

      id = R.id.track_time_divider;
      TextView trackTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (trackTimeDivider == null) {
        break missingId;
      }

      // All eleven lookups passed; root and rootView are the same LinearLayout.
      return new PsdCommentAudioBinding((LinearLayout) rootView, audioLayout, backgroundParent,
          commentTime, downloadProgressBar, playButton, playerLayout, playerProgressBar, root,
          statusIcon, trackCurrentTime, trackFullTime, trackTimeDivider);
    }
    // id names the failed lookup. For example, if track_full_time is absent while earlier children
    // exist, the message names track_full_time and track_time_divider is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
