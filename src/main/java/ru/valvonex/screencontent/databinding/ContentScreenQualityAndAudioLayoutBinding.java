/*
 * Declares the binding for the quality, audio and subtitles section. Final fields expose the grid
 * container, two indicator images, a tooltip wrapper with its knob, and the subtitle title and
 * text views. Two independent nullable variables share the LanguageSubtitleAndQualityState type;
 * each has its own abstract setter and a getter that returns only its own field. The static
 * factories inflate content_screen_quality_and_audio_layout or attach to a view inflated from it,
 * falling back to the default binding component.
 */
package ru.valvonex.screencontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState;
import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.UiKitControlWrapper;
import ru.valvonex.uikit.UiKitKnob;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;

public abstract class ContentScreenQualityAndAudioLayoutBinding extends ViewDataBinding {
  @NonNull
  public final UiKitGridLayout container;

  @NonNull
  public final ImageView maxDynamicRate;

  @NonNull
  public final ImageView maxResolution;

  /**
   * The tooltip wrapper and its knob are separate fields, so each can be reached without searching
   * the view tree.
   */
  @NonNull
  public final UiKitControlWrapper qualityTooltip;

  @NonNull
  public final UiKitKnob qualityTooltipKnob;

  @NonNull
  public final UiKitTextView subtitlesText;

  @NonNull
  public final UiKitTextView subtitlesTitle;

  /**
   * Kept apart from mState although it has the same type. A caller that stores only one of the two
   * still gets null from the other getter.
   */
  @Bindable
  public LanguageSubtitleAndQualityState mLanguageSubtitleAndQualityState;

  /**
   * Written through setState; getState reads only this field, never
   * mLanguageSubtitleAndQualityState.
   */
  @Bindable
  public LanguageSubtitleAndQualityState mState;

  /**
   * Parameters after the first three follow the field order. The three ImageView-related and two
   * UiKitTextView arguments share types, so their order must match the field assignments below.
   */
  public ContentScreenQualityAndAudioLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UiKitGridLayout container, ImageView maxDynamicRate,
      ImageView maxResolution, UiKitControlWrapper qualityTooltip, UiKitKnob qualityTooltipKnob,
      UiKitTextView subtitlesText, UiKitTextView subtitlesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.maxDynamicRate = maxDynamicRate;
    this.maxResolution = maxResolution;
    this.qualityTooltip = qualityTooltip;
    this.qualityTooltipKnob = qualityTooltipKnob;
    this.subtitlesText = subtitlesText;
    this.subtitlesTitle = subtitlesTitle;
  }

  /**
   * Abstract; the concrete binding decides how this value reaches the views, and the getter only
   * returns what it stored.
   */
  public abstract void setLanguageSubtitleAndQualityState(
      @Nullable LanguageSubtitleAndQualityState languageSubtitleAndQualityState);

  @Nullable
  public LanguageSubtitleAndQualityState getLanguageSubtitleAndQualityState() {
    return mLanguageSubtitleAndQualityState;
  }

  /**
   * Same parameter type as the setter above but a different variable, so passing a value here does
   * not fill mLanguageSubtitleAndQualityState.
   */
  public abstract void setState(@Nullable LanguageSubtitleAndQualityState state);

  @Nullable
  public LanguageSubtitleAndQualityState getState() {
    return mState;
  }

  @NonNull
  public static ContentScreenQualityAndAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and attaches the inflated root to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentScreenQualityAndAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the layout id fixes the result to this
    // section's layout before the cast.
    return ViewDataBinding.<ContentScreenQualityAndAudioLayoutBinding>inflateInternal(inflater, R.layout.content_screen_quality_and_audio_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContentScreenQualityAndAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentScreenQualityAndAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false, so the caller adds the root
    // to a hierarchy.
    return ViewDataBinding.<ContentScreenQualityAndAudioLayoutBinding>inflateInternal(inflater, R.layout.content_screen_quality_and_audio_layout, null, false, component);
  }

  public static ContentScreenQualityAndAudioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentScreenQualityAndAudioLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from an inflated content_screen_quality_and_audio_layout, since the
    // lookup uses that layout id.
    return (ContentScreenQualityAndAudioLayoutBinding)bind(component, view, R.layout.content_screen_quality_and_audio_layout);
  }
}
