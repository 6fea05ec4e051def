/*
 * Declares the data-binding contract for content_card_episode_item: one final field per view, a
 * bindable EpisodesBlockItemState and static factories. ContentCardEpisodeItemBindingImpl passes
 * the views into the constructor and implements setState. Its executeBindings drives the content
 * and visibility of these fields from the state. The factories differ only in parent, attach flag
 * and binding component, and all resolve to the same layout id.
 */
package ru.valvonex.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState;
import ru.valvonex.screen.R;
import ru.valvonex.tools.view.RoundedFrameLayout;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public abstract class ContentCardEpisodeItemBinding extends ViewDataBinding {
  /**
   * Filled with state.textBadge and shown only when that badge is non-null.
   */
  @NonNull
  public final UiKitTextBadge badge;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final UiKitTextView description;

  /**
   * Shown when state.isDisabled is true.
   */
  @NonNull
  public final FrameLayout disabledOverlay;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView lockIcon;

  /**
   * Located by id only; no state value is bound to it.
   */
  @NonNull
  public final RoundedFrameLayout posterFrame;

  /**
   * Set to state.progress and visible only when that value is above zero.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Visibility follows state.isNo51ShieldVisible; its text is not bound.
   */
  @NonNull
  public final UiKitTextView shield51;

  /**
   * Shows state.noAudioShieldText and is hidden when that text is null.
   */
  @NonNull
  public final UiKitTextView shieldLanguages;

  @NonNull
  public final UiKitTextView shieldNoQuality;

  @NonNull
  public final UiKitTextView shieldSubtitles;

  @NonNull
  public final UiKitTextView subtitle;

  /**
   * Visibility comes from state.hasSubtitle, independently of whether the subtitle text is null.
   */
  @NonNull
  public final LinearLayout subtitleWithTextShields;

  /**
   * Found by id only and not bound, like posterFrame.
   */
  @NonNull
  public final LinearLayout textBlock;

  /**
   * Receives state.title with no visibility rule, so a null title leaves it empty but shown.
   */
  @NonNull
  public final UiKitTextView title;

  /**
   * Last state passed to setState; executeBindings and getState read it.
   */
  @Bindable
  public EpisodesBlockItemState mState;

  /**
   * Parameter order is fixed by the concrete binding, which passes views from its bindings array
   * in this order with _localFieldCount 0.
   */
  public ContentCardEpisodeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitTextBadge badge, RelativeLayout body, UiKitTextView description,
      FrameLayout disabledOverlay, ImageView downloadIcon, ImageView image, ImageView lockIcon,
      RoundedFrameLayout posterFrame, ProgressBar progress, UiKitTextView shield51,
      UiKitTextView shieldLanguages, UiKitTextView shieldNoQuality, UiKitTextView shieldSubtitles,
      UiKitTextView subtitle, LinearLayout subtitleWithTextShields, LinearLayout textBlock,
      UiKitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.body = body;
    this.description = description;
    this.disabledOverlay = disabledOverlay;
    this.downloadIcon = downloadIcon;
    this.image = image;
    this.lockIcon = lockIcon;
    this.posterFrame = posterFrame;
    this.progress = progress;
    this.shield51 = shield51;
    this.shieldLanguages = shieldLanguages;
    this.shieldNoQuality = shieldNoQuality;
    this.shieldSubtitles = shieldSubtitles;
    this.subtitle = subtitle;
    this.subtitleWithTextShields = subtitleWithTextShields;
    this.textBlock = textBlock;
    this.title = title;
  }

  /**
   * The implementation stores the state and schedules a rebind instead of updating views
   * immediately.
   */
  public abstract void setState(@Nullable EpisodesBlockItemState state);

  @Nullable
  public EpisodesBlockItemState getState() {
    return mState;
  }

  /**
   * Default-component overload; attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static ContentCardEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCardEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ContentCardEpisodeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_card_episode_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static ContentCardEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentCardEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContentCardEpisodeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_card_episode_item, null, false, component);
  }

  /**
   * Binds an already inflated root of this layout using the default component.
   */
  public static ContentCardEpisodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCardEpisodeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ContentCardEpisodeItemBinding)bind(component, view, R.layout.content_card_episode_item);
  }
}
