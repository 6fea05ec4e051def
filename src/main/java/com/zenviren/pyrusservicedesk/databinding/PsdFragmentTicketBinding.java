/*
 * Binds the ticket screen layout to typed view references. inflate creates the root from a layout
 * resource, looks up each required descendant by resource ID in a fixed order, and hands them all
 * to the private constructor, which keeps them in public final fields. Two sub-blocks are wrapped
 * in their own binding objects, PsdNoConnectionBinding and PsdViewHolderRatingBinding, built from
 * the container views found for them. If any required ID is absent, construction stops at the
 * first gap and a NullPointerException naming that resource is thrown, so a caller gets either a
 * fully populated binding or none.
 */
package com.zenviren.pyrusservicedesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.record.CircleFrameLayout;
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.record.LockStopView;
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.record.RecordIndicationView;
import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket.record.TimerView;
import com.zenviren.pyrusservicedesk.presentation.ui.view.swiperefresh.DirectedSwipeRefresh;

/**
 * Instances are created only through inflate, because the constructor is private. Every field is
 * set once and never reassigned, so a binding stays tied to one inflated view tree for its whole
 * life.
 */
public final class PsdFragmentTicketBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. inflate casts the layout root to
   * FrameLayout, so the layout's root element must be a FrameLayout or that cast fails.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CircleFrameLayout actionCircle;

  @NonNull
  public final FrameLayout actionCircleHolder;

  @NonNull
  public final ImageView actionCircleIcon;

  @NonNull
  public final AppCompatImageButton attachButton;

  @NonNull
  public final Button cancelHoldingRecordButton;

  @NonNull
  public final TextView cancelRecordHint;

  @NonNull
  public final RecyclerView comments;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final View gradient;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final FrameLayout lockStopLayout;

  @NonNull
  public final LockStopView lockStopView;

  /**
   * A nested binding rather than a raw view: PsdNoConnectionBinding.bind has already resolved its
   * own children during inflate.
   */
  @NonNull
  public final PsdNoConnectionBinding noConnection;

  @NonNull
  public final TextView operatorTimeMessage;

  @NonNull
  public final LinearLayout pendingPlayerLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final SeekBar playerProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding built by PsdViewHolderRatingBinding.bind from the container view found under
   * the rating ID.
   */
  @NonNull
  public final PsdViewHolderRatingBinding rating;

  @NonNull
  public final View ratingBackground;

  @NonNull
  public final AppCompatImageButton recordButton;

  @NonNull
  public final View recordDot;

  @NonNull
  public final RecordIndicationView recordWaves;

  @NonNull
  public final DirectedSwipeRefresh refresh;

  @NonNull
  public final AppCompatImageButton removePendingAudioButton;

  @NonNull
  public final FloatingActionButton scrollDownButton;

  @NonNull
  public final FrameLayout scrollDownButtonLayout;

  @NonNull
  public final AppCompatImageButton sendButton;

  @NonNull
  public final ConstraintLayout ticketContent;

  @NonNull
  public final Toolbar ticketToolbar;

  @NonNull
  public final TimerView timerView;

  @NonNull
  public final ImageButton toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView trackCurrentTime;

  @NonNull
  public final View view;

  /**
   * Stores the references only and does no lookup or validation, so every non-null guarantee on
   * the fields comes from the checks in inflate.
   */
  private PsdFragmentTicketBinding(@NonNull FrameLayout rootView, @NonNull Barrier firstBarrier,
      @NonNull Barrier secondBarrier, @NonNull Barrier thirdBarrier,
      @NonNull CircleFrameLayout actionCircle, @NonNull FrameLayout actionCircleHolder,
      @NonNull ImageView actionCircleIcon, @NonNull AppCompatImageButton attachButton,
      @NonNull Barrier fourthBarrier, @NonNull Barrier fifthBarrier,
      @NonNull Button cancelHoldingRecordButton, @NonNull TextView cancelRecordHint,
      @NonNull RecyclerView comments, @NonNull ConstraintLayout contentRoot, @NonNull View divider,
      @NonNull View gradient, @NonNull AppCompatEditText inputEditText,
      @NonNull ConstraintLayout inputLayout, @NonNull FrameLayout lockStopLayout,
      @NonNull LockStopView lockStopView, @NonNull PsdNoConnectionBinding noConnection,
      @NonNull TextView operatorTimeMessage, @NonNull LinearLayout pendingPlayerLayout,
      @NonNull ImageView playButton, @NonNull SeekBar playerProgressBar,
      @NonNull ProgressBar progressBar, @NonNull PsdViewHolderRatingBinding rating,
      @NonNull View ratingBackground, @NonNull AppCompatImageButton recordButton,
      @NonNull View recordDot, @NonNull RecordIndicationView recordWaves,
      @NonNull DirectedSwipeRefresh refresh, @NonNull AppCompatImageButton removePendingAudioButton,
      @NonNull FloatingActionButton scrollDownButton,
      @NonNull FrameLayout scrollDownButtonLayout, @NonNull AppCompatImageButton sendButton,
      @NonNull ConstraintLayout ticketContent, @NonNull Toolbar ticketToolbar,
      @NonNull TimerView timerView, @NonNull ImageButton toolbarBack,
      @NonNull TextView toolbarTitle, @NonNull TextView trackCurrentTime, @NonNull View view) {
    this.rootView = rootView;
    this.actionCircle = actionCircle;
    this.actionCircleHolder = actionCircleHolder;
    this.actionCircleIcon = actionCircleIcon;
    this.attachButton = attachButton;
    this.cancelHoldingRecordButton = cancelHoldingRecordButton;
    this.cancelRecordHint = cancelRecordHint;
    this.comments = comments;
    this.contentRoot = contentRoot;
    this.divider = divider;
    this.gradient = gradient;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.lockStopLayout = lockStopLayout;
    this.lockStopView = lockStopView;
    this.noConnection = noConnection;
    this.operatorTimeMessage = operatorTimeMessage;
    this.pendingPlayerLayout = pendingPlayerLayout;
    this.playButton = playButton;
    this.playerProgressBar = playerProgressBar;
    this.progressBar = progressBar;
    this.rating = rating;
    this.ratingBackground = ratingBackground;
    this.recordButton = recordButton;
    this.recordDot = recordDot;
    this.recordWaves = recordWaves;
    this.refresh = refresh;
    this.removePendingAudioButton = removePendingAudioButton;
    this.scrollDownButton = scrollDownButton;
    this.scrollDownButtonLayout = scrollDownButtonLayout;
    this.sendButton = sendButton;
    this.ticketContent = ticketContent;
    this.ticketToolbar = ticketToolbar;
    this.timerView = timerView;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.trackCurrentTime = trackCurrentTime;
    this.view = view;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout parameters for the root and does not receive it as a child,
   * because attachToRoot is false. If parent is null, the root's XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static PsdFragmentTicketBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(2131558906, parent, false);
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failures: any break skips the return and jumps to
    // the error path below, with id holding the ID that failed. For example, if comments is
    // missing, id holds the comments ID when the break runs, and no later lookup is attempted.
    missingId: {
      id = 2131361854;
      // findChildViewById searches the descendants of the root, not the root itself, and its
      // generic result is cast to the declared variable type on assignment. A view that exists
      // under this ID but is not a Barrier raises ClassCastException here instead of the
      // missing-view error.
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, 2131361854);
      if (firstBarrier == null) {
        break missingId;
      }

      id = 2131361855;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, 2131361855);
      if (secondBarrier == null) {
        break missingId;
      }

      id = 2131361856;
      Barrier thirdBarrier = ViewBindings.findChildViewById(rootView, 2131361856);
      if (thirdBarrier == null) {
        break missingId;
      }

      id = 2131361857;
      // Custom view types are looked up the same way, so the layout must declare these classes or
      // subclasses of them for the assignment cast to pass.
      CircleFrameLayout actionCircle = ViewBindings.findChildViewById(rootView, 2131361857);
      if (actionCircle == null) {
        break missingId;
      }

      id = 2131361858;
      FrameLayout actionCircleHolder = ViewBindings.findChildViewById(rootView, 2131361858);
      if (actionCircleHolder == null) {
        break missingId;
      }

      id = 2131361859;
      ImageView actionCircleIcon = ViewBindings.findChildViewById(rootView, 2131361859);
      if (actionCircleIcon == null) {
        break missingId;
      }

      id = 2131361962;
      AppCompatImageButton attachButton = ViewBindings.findChildViewById(rootView, 2131361962);
      if (attachButton == null) {
        break missingId;
      }

      id = 2131362017;
      Barrier fourthBarrier = ViewBindings.findChildViewById(rootView, 2131362017);
      if (fourthBarrier == null) {
        break missingId;
      }

      id = 2131362070;
      Barrier fifthBarrier = ViewBindings.findChildViewById(rootView, 2131362070);
      if (fifthBarrier == null) {
        break missingId;
      }

      id = 2131362144;
      Button cancelHoldingRecordButton = ViewBindings.findChildViewById(rootView, 2131362144);
      if (cancelHoldingRecordButton == null) {
        break missingId;
      }

      id = 2131362145;
      TextView cancelRecordHint = ViewBindings.findChildViewById(rootView, 2131362145);
      if (cancelRecordHint == null) {
        break missingId;
      }

      id = 2131362235;
      RecyclerView comments = ViewBindings.findChildViewById(rootView, 2131362235);
      if (comments == null) {
        break missingId;
      }

      id = 2131362253;
      ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, 2131362253);
      if (contentRoot == null) {
        break missingId;
      }

      id = 2131362373;
      View divider = ViewBindings.findChildViewById(rootView, 2131362373);
      if (divider == null) {
        break missingId;
      }

      id = 2131362593;
      View gradient = ViewBindings.findChildViewById(rootView, 2131362593);
      if (gradient == null) {
        break missingId;
      }

      id = 2131362688;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, 2131362688);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131362691;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, 2131362691);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131362789;
      FrameLayout lockStopLayout = ViewBindings.findChildViewById(rootView, 2131362789);
      if (lockStopLayout == null) {
        break missingId;
      }

      id = 2131362790;
      LockStopView lockStopView = ViewBindings.findChildViewById(rootView, 2131362790);
      if (lockStopView == null) {
        break missingId;
      }

      id = 2131363001;
      // The no-connection block is first found as a plain View, so its absence is reported like
      // any other missing ID.
      View noConnectionView = ViewBindings.findChildViewById(rootView, 2131363001);
      if (noConnectionView == null) {
        break missingId;
      }
      // bind resolves the block's own children. If one of those is missing, the exception comes
      // from PsdNoConnectionBinding with the inner ID, not from this method.
      PsdNoConnectionBinding noConnection = PsdNoConnectionBinding.bind(noConnectionView);

      id = 2131363062;
      TextView operatorTimeMessage = ViewBindings.findChildViewById(rootView, 2131363062);
      if (operatorTimeMessage == null) {
        break missingId;
      }

      id = 2131363115;
      LinearLayout pendingPlayerLayout = ViewBindings.findChildViewById(rootView, 2131363115);
      if (pendingPlayerLayout == null) {
        break missingId;
      }

      id = 2131363132;
      ImageView playButton = ViewBindings.findChildViewById(rootView, 2131363132);
      if (playButton == null) {
        break missingId;
      }

      id = 2131363140;
      SeekBar playerProgressBar = ViewBindings.findChildViewById(rootView, 2131363140);
      if (playerProgressBar == null) {
        break missingId;
      }

      id = 2131363205;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, 2131363205);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363244;
      // The rating container is handled like noConnection: a null check here, then wrapping by its
      // own binding class.
      View rating = ViewBindings.findChildViewById(rootView, 2131363244);
      if (rating == null) {
        break missingId;
      }
      // The constructor receives this wrapper, not the raw view, as rating.
      PsdViewHolderRatingBinding ratingBinding = PsdViewHolderRatingBinding.bind(rating);

      id = 2131363253;
      View ratingBackground = ViewBindings.findChildViewById(rootView, 2131363253);
      if (ratingBackground == null) {
        break missingId;
      }

      id = 2131363271;
      AppCompatImageButton recordButton = ViewBindings.findChildViewById(rootView, 2131363271);
      if (recordButton == null) {
        break missingId;
      }

      id = 2131363272;
      View recordDot = ViewBindings.findChildViewById(rootView, 2131363272);
      if (recordDot == null) {
        break missingId;
      }

      id = 2131363273;
      RecordIndicationView recordWaves = ViewBindings.findChildViewById(rootView, 2131363273);
      if (recordWaves == null) {
        break missingId;
      }

      id = 2131363291;
      DirectedSwipeRefresh refresh = ViewBindings.findChildViewById(rootView, 2131363291);
      if (refresh == null) {
        break missingId;
      }

      id = 2131363292;
      AppCompatImageButton removePendingAudioButton = ViewBindings.findChildViewById(rootView, 2131363292);
      if (removePendingAudioButton == null) {
        break missingId;
      }

      id = 2131363344;
      FloatingActionButton scrollDownButton = ViewBindings.findChildViewById(rootView, 2131363344);
      if (scrollDownButton == null) {
        break missingId;
      }

      id = 2131363345;
      FrameLayout scrollDownButtonLayout = ViewBindings.findChildViewById(rootView, 2131363345);
      if (scrollDownButtonLayout == null) {
        break missingId;
      }

      id = 2131363407;
      AppCompatImageButton sendButton = ViewBindings.findChildViewById(rootView, 2131363407);
      if (sendButton == null) {
        break missingId;
      }

      id = 2131363666;
      ConstraintLayout ticketContent = ViewBindings.findChildViewById(rootView, 2131363666);
      if (ticketContent == null) {
        break missingId;
      }

      id = 2131363670;
      Toolbar ticketToolbar = ViewBindings.findChildViewById(rootView, 2131363670);
      if (ticketToolbar == null) {
        break missingId;
      }

      id = 2131363679;
      TimerView timerView = ViewBindings.findChildViewById(rootView, 2131363679);
      if (timerView == null) {
        break missingId;
      }

      id = 2131363706;
      ImageButton toolbarBack = ViewBindings.findChildViewById(rootView, 2131363706);
      if (toolbarBack == null) {
        break missingId;
      }

      id = 2131363711;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, 2131363711);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = 2131363727;
      TextView trackCurrentTime = ViewBindings.findChildViewById(rootView, 2131363727);
      if (trackCurrentTime == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means every lookup, including
      // the Barrier ones, found a view.
      id = 2131363834;
      View view = ViewBindings.findChildViewById(rootView, 2131363834);
      if (view == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups have succeeded, so a wrong root
      // type shows up after the ID checks, as a ClassCastException.
      return new PsdFragmentTicketBinding((FrameLayout) rootView, firstBarrier, secondBarrier,
          thirdBarrier, actionCircle, actionCircleHolder, actionCircleIcon, attachButton,
          fourthBarrier, fifthBarrier, cancelHoldingRecordButton, cancelRecordHint, comments,
          contentRoot, divider, gradient, inputEditText, inputLayout, lockStopLayout, lockStopView,
          noConnection, operatorTimeMessage, pendingPlayerLayout, playButton, playerProgressBar,
          progressBar, ratingBinding, ratingBackground, recordButton, recordDot, recordWaves,
          refresh, removePendingAudioButton, scrollDownButton, scrollDownButtonLayout, sendButton,
          ticketContent, ticketToolbar, timerView, toolbarBack, toolbarTitle, trackCurrentTime,
          view);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the ID
    // is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure signal, so callers see the same exception type for a
    // missing view here or in the nested no-connection binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
