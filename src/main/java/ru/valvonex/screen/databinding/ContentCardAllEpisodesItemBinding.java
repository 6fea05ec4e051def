/*
 * Holds typed references to the views of one episode entry and the EpisodesBlockItemState shown in
 * it. A concrete subclass receives the views it has already found through the constructor and
 * implements setState. This class only keeps the view references and declares that setter, and
 * callers read the public view fields directly.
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

public abstract class ContentCardAllEpisodesItemBinding extends ViewDataBinding {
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
   * State last assigned to this binding, null until one is set, so any code reading it must allow
   * for null.
   */
  public EpisodesBlockItemState mState;

  /**
   * Views arrive in parameter order and are stored in final fields, so this constructor is the
   * only place they can be assigned. The base class receives the binding component, the root view
   * and the count of observed local fields.
   */
  public ContentCardAllEpisodesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitTextBadge badge, RelativeLayout body, UiKitTextView description,
      FrameLayout disabledOverlay, ImageView downloadIcon, ImageView image, ImageView lockIcon,
      RoundedFrameLayout progressWrapper, ProgressBar progress, UiKitTextView shield51,
      UiKitTextView shieldLanguages, UiKitTextView shieldNoQuality, UiKitTextView shieldSubtitles,
      UiKitTextView subtitle, LinearLayout subtitleWithTextShields,
      LinearLayout textShieldsWrapper, UiKitTextView title) {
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
   * Only this entry point for supplying the state is declared here; how the state reaches the
   * views is up to the subclass.
   */
  public abstract void setState(EpisodesBlockItemState state);
}
