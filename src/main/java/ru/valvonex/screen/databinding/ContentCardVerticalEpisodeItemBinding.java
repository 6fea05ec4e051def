/*
 * Keeps direct references to the views of one vertical episode row in a content card, along with
 * the item state last given to the binding. The constructor receives views that were already found
 * and stores most of them in public final fields, so callers reach them without view lookups. How
 * an EpisodesBlockItemState is written into those views is left to a subclass through setState.
 */
package ru.valvonex.screen.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState;
import ru.valvonex.tools.view.RoundedFrameLayout;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public abstract class ContentCardVerticalEpisodeItemBinding extends ViewDataBinding {

  public final UiKitTextBadge badge;

  public final RelativeLayout body;

  public final UiKitTextView description;

  public final FrameLayout disabledOverlay;

  public final ImageView downloadIcon;

  public final ImageView image;

  public final ImageView lockIcon;

  public final ProgressBar progress;

  public final UiKitTextView shield51;

  public final UiKitTextView shieldLanguages;

  public final UiKitTextView shieldNoQuality;

  public final UiKitTextView shieldSubtitles;

  public final UiKitTextView subtitle;

  public final LinearLayout subtitleWithTextShields;

  public final UiKitTextView title;

  /**
   * Public and mutable. Nothing in this class assigns it, so it stays null until it is set from
   * outside the constructor.
   */
  public EpisodesBlockItemState mState;

  /**
   * Views are matched by position, so the argument order must stay as declared. roundedLayout and
   * contentLayout are accepted here but get no field.
   */
  public ContentCardVerticalEpisodeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextBadge badge, RelativeLayout body,
      UiKitTextView description, FrameLayout disabledOverlay, ImageView downloadIcon,
      ImageView image, ImageView lockIcon, RoundedFrameLayout roundedLayout, ProgressBar progress,
      UiKitTextView shield51, UiKitTextView shieldLanguages, UiKitTextView shieldNoQuality,
      UiKitTextView shieldSubtitles, UiKitTextView subtitle, LinearLayout subtitleWithTextShields,
      LinearLayout contentLayout, UiKitTextView title) {
    // Java requires the base class to be set up first, with the root view and the count of
    // observed local fields, before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.body = body;
    this.description = description;
    this.disabledOverlay = disabledOverlay;
    this.downloadIcon = downloadIcon;
    this.image = image;
    this.lockIcon = lockIcon;
    this.progress = progress;
    this.shield51 = shield51;
    this.shieldLanguages = shieldLanguages;
    this.shieldNoQuality = shieldNoQuality;
    this.shieldSubtitles = shieldSubtitles;
    this.subtitle = subtitle;
    this.subtitleWithTextShields = subtitleWithTextShields;
    this.title = title;
  }

  /**
   * Subclasses decide which of the views above take which parts of the state.
   */
  public abstract void setState(EpisodesBlockItemState state);
}
