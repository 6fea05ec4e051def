/*
 * Declares the binding for the content screen layout. Final fields give direct access to its views
 * and to the child bindings of included sections. Sixteen nullable state variables describe what
 * the screen shows; abstract setters are left to a subclass, and each getter returns whatever was
 * last stored in its field. The static factories either inflate content_screen_layout, with or
 * without a parent, or attach to a root view already inflated from it, using the default binding
 * component when the caller gives none.
 */
package ru.valvonex.screencontent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.ElasticNestedScrollView;
import ru.valvonex.client.screensimpl.content.TextureVideoView;
import ru.valvonex.client.screensimpl.content.state.ExpandTrailerVisibleState;
import ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState;
import ru.valvonex.client.screensimpl.content.state.SeasonsState;
import ru.valvonex.models.screen.state.ButtonsState;
import ru.valvonex.models.screen.state.ContentCardState;
import ru.valvonex.models.screen.state.ContentDurationState;
import ru.valvonex.models.screen.state.ContentMetaState;
import ru.valvonex.models.screen.state.ContentRatingState;
import ru.valvonex.models.screen.state.ContentRecommendationsState;
import ru.valvonex.models.screen.state.ContentStatusState;
import ru.valvonex.models.screen.state.ContentSynopsisState;
import ru.valvonex.models.screen.state.ContentTvodDurationState;
import ru.valvonex.models.screen.state.CreatorsState;
import ru.valvonex.models.screen.state.LoadingState;
import ru.valvonex.models.screen.state.ReleaseDateState;
import ru.valvonex.models.screen.state.TrailerState;
import ru.valvonex.screencontent.R;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitStub;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.rating.UiKitRatingAmple;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.tabs.UiKitTabLayout;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class ContentScreenLayoutBinding extends ViewDataBinding {
  /**
   * Child binding for an included section rather than a view; its own views and variables are
   * reached through this object.
   */
  @NonNull
  public final ContentCardActionsLayoutBinding actions;

  @NonNull
  public final UiKitTextView actorsDescription;

  /**
   * Another child binding; anything it displays has to be set on it directly, since no variable of
   * this class is copied into it here.
   */
  @NonNull
  public final ContentCardAdditionalMaterialsBinding additionalMaterials;

  @NonNull
  public final UiKitTextView ageRestriction;

  @NonNull
  public final ImageView branding;

  /**
   * Child binding as well, so its views sit one level deeper than the plain view fields.
   */
  @NonNull
  public final ContentCardCollectionLayoutBinding bundles;

  @NonNull
  public final UiKitGridLayout contentGridLayout;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View contentScreenStub;

  @NonNull
  public final UiKitTextView contentStatus;

  @NonNull
  public final FrameLayout controls;

  @NonNull
  public final UiKitRecyclerView creatorsList;

  @NonNull
  public final UiKitTextView creatorsTitle;

  @NonNull
  public final UiKitButton durationButton;

  @NonNull
  public final UiKitTabLayout episodesTabLayout;

  /**
   * Also a plain View; it is paired with the ExpandTrailerVisibleState variable declared below.
   */
  @NonNull
  public final View expandTrailer;

  @NonNull
  public final UiKitTextView futureDate;

  /**
   * The only view field marked nullable, unlike every other view here, so callers must check it
   * for null before use.
   */
  @Nullable
  public final LinearLayout futureText;

  /**
   * Reached by this exact field name; renaming it breaks every access through the binding.
   */
  @NonNull
  public final UiKitStub mainButtonStubbb;

  @NonNull
  public final UiKitTextView meta;

  @NonNull
  public final UiKitTextView onIvi;

  @NonNull
  public final ImageView openTrailer;

  @NonNull
  public final ImageView partnerBadge;

  @NonNull
  public final ImageView poster;

  /**
   * Child binding whose class declares its own LanguageSubtitleAndQualityState variables, separate
   * from the one held in this class.
   */
  @NonNull
  public final ContentScreenQualityAndAudioLayoutBinding qualityAndAudio;

  @NonNull
  public final UiKitRatingAmple ratingAmple;

  @NonNull
  public final UiKitButton ratingButton;

  @NonNull
  public final ElasticNestedScrollView scrollView;

  /**
   * Child binding for the seasons section; the SeasonsState variable below is stored here and is
   * not copied into it by this class.
   */
  @NonNull
  public final ContentScreenSeasonsLayoutBinding seasonsBlock;

  @NonNull
  public final UiKitRecyclerView seeAlsoList;

  @NonNull
  public final UiKitTextView seeAlsoTitle;

  @NonNull
  public final UiKitToolbar toolbar;

  @NonNull
  public final UiKitButton trailerButton;

  @NonNull
  public final TextureVideoView trailerVideo;

  @NonNull
  public final UiKitTextView tvTitle;

  @NonNull
  public final UiKitTextView tvodDurationText;

  /**
   * The watch buttons come in four variants, and each has its own container field. Visibility can
   * therefore be changed on the container or on the button independently.
   */
  @NonNull
  public final UiKitButton watchButton;

  @NonNull
  public final LinearLayout watchButtonContainer;

  @NonNull
  public final UiKitButton watchSerialButton;

  @NonNull
  public final LinearLayout watchSerialButtonContainer;

  @NonNull
  public final UiKitButton watchWithAdsButton;

  @NonNull
  public final LinearLayout watchWithAdsButtonContainer;

  @NonNull
  public final UiKitButton watchWithAdsSerialButton;

  @NonNull
  public final LinearLayout watchWithAdsSerialButtonContainer;

  @Bindable
  public ButtonsState mButtonsState;

  @Bindable
  public ContentCardState mContentCardState;

  @Bindable
  public ContentDurationState mContentDurationState;

  @Bindable
  public ContentMetaState mContentMetaState;

  @Bindable
  public ContentRatingState mContentRatingState;

  @Bindable
  public ContentRecommendationsState mContentRecommendationsState;

  @Bindable
  public ContentStatusState mContentStatusState;

  @Bindable
  public ContentSynopsisState mContentSynopsisState;

  @Bindable
  public ContentTvodDurationState mContentTvodDurationState;

  @Bindable
  public CreatorsState mCreatorsState;

  /**
   * The field and its accessors are named ExpandVisibleState, while the type is
   * ExpandTrailerVisibleState; code must use the setter name setExpandVisibleState.
   */
  @Bindable
  public ExpandTrailerVisibleState mExpandVisibleState;

  /**
   * Holds the same type as the quality-and-audio child's variables, but nothing in this class
   * copies the value into that child.
   */
  @Bindable
  public LanguageSubtitleAndQualityState mLanguageSubtitleAndQualityState;

  /**
   * Nullable like the rest; before the first setLoadingState call getLoadingState returns null.
   */
  @Bindable
  public LoadingState mLoadingState;

  @Bindable
  public ReleaseDateState mReleaseDateState;

  @Bindable
  public SeasonsState mSeasonsState;

  @Bindable
  public TrailerState mTrailerState;

  /**
   * After the component, the root and the count of observed local fields, the parameters follow
   * the field order. Several share a type, such as the many UiKitTextView and UiKitButton
   * arguments, so a swapped pair would compile and silently bind the wrong view.
   */
  public ContentScreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentCardActionsLayoutBinding actions, UiKitTextView actorsDescription,
      ContentCardAdditionalMaterialsBinding additionalMaterials, UiKitTextView ageRestriction,
      ImageView branding, ContentCardCollectionLayoutBinding bundles,
      UiKitGridLayout contentGridLayout, View contentScreenStub, UiKitTextView contentStatus,
      FrameLayout controls, UiKitRecyclerView creatorsList, UiKitTextView creatorsTitle,
      UiKitButton durationButton, UiKitTabLayout episodesTabLayout, View expandTrailer,
      UiKitTextView futureDate, LinearLayout futureText, UiKitStub mainButtonStubbb,
      UiKitTextView meta, UiKitTextView onIvi, ImageView openTrailer, ImageView partnerBadge,
      ImageView poster, ContentScreenQualityAndAudioLayoutBinding qualityAndAudio,
      UiKitRatingAmple ratingAmple, UiKitButton ratingButton, ElasticNestedScrollView scrollView,
      ContentScreenSeasonsLayoutBinding seasonsBlock, UiKitRecyclerView seeAlsoList,
      UiKitTextView seeAlsoTitle, UiKitToolbar toolbar, UiKitButton trailerButton,
      TextureVideoView trailerVideo, UiKitTextView tvTitle, UiKitTextView tvodDurationText,
      UiKitButton watchButton, LinearLayout watchButtonContainer, UiKitButton watchSerialButton,
      LinearLayout watchSerialButtonContainer, UiKitButton watchWithAdsButton,
      LinearLayout watchWithAdsButtonContainer, UiKitButton watchWithAdsSerialButton,
      LinearLayout watchWithAdsSerialButtonContainer) {
    // The ViewDataBinding constructor must run first; after that each argument is stored once in
    // its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.actorsDescription = actorsDescription;
    this.additionalMaterials = additionalMaterials;
    this.ageRestriction = ageRestriction;
    this.branding = branding;
    this.bundles = bundles;
    this.contentGridLayout = contentGridLayout;
    this.contentScreenStub = contentScreenStub;
    this.contentStatus = contentStatus;
    this.controls = controls;
    this.creatorsList = creatorsList;
    this.creatorsTitle = creatorsTitle;
    this.durationButton = durationButton;
    this.episodesTabLayout = episodesTabLayout;
    this.expandTrailer = expandTrailer;
    this.futureDate = futureDate;
    this.futureText = futureText;
    this.mainButtonStubbb = mainButtonStubbb;
    this.meta = meta;
    this.onIvi = onIvi;
    this.openTrailer = openTrailer;
    this.partnerBadge = partnerBadge;
    this.poster = poster;
    this.qualityAndAudio = qualityAndAudio;
    this.ratingAmple = ratingAmple;
    this.ratingButton = ratingButton;
    this.scrollView = scrollView;
    this.seasonsBlock = seasonsBlock;
    this.seeAlsoList = seeAlsoList;
    this.seeAlsoTitle = seeAlsoTitle;
    this.toolbar = toolbar;
    this.trailerButton = trailerButton;
    this.trailerVideo = trailerVideo;
    this.tvTitle = tvTitle;
    this.tvodDurationText = tvodDurationText;
    this.watchButton = watchButton;
    this.watchButtonContainer = watchButtonContainer;
    this.watchSerialButton = watchSerialButton;
    this.watchSerialButtonContainer = watchSerialButtonContainer;
    this.watchWithAdsButton = watchWithAdsButton;
    this.watchWithAdsButtonContainer = watchWithAdsButtonContainer;
    this.watchWithAdsSerialButton = watchWithAdsSerialButton;
    this.watchWithAdsSerialButtonContainer = watchWithAdsSerialButtonContainer;
  }

  /**
   * Implemented by the concrete binding; the getter below only returns the field, so it sees a
   * value only after the setter has stored it.
   */
  public abstract void setButtonsState(@Nullable ButtonsState buttonsState);

  @Nullable
  public ButtonsState getButtonsState() {
    return mButtonsState;
  }

  public abstract void setContentCardState(@Nullable ContentCardState contentCardState);

  @Nullable
  public ContentCardState getContentCardState() {
    return mContentCardState;
  }

  public abstract void setContentDurationState(@Nullable ContentDurationState contentDurationState);

  @Nullable
  public ContentDurationState getContentDurationState() {
    return mContentDurationState;
  }

  public abstract void setContentMetaState(@Nullable ContentMetaState contentMetaState);

  @Nullable
  public ContentMetaState getContentMetaState() {
    return mContentMetaState;
  }

  public abstract void setContentRatingState(@Nullable ContentRatingState contentRatingState);

  @Nullable
  public ContentRatingState getContentRatingState() {
    return mContentRatingState;
  }

  public abstract void setContentRecommendationsState(@Nullable ContentRecommendationsState contentRecommendationsState);

  @Nullable
  public ContentRecommendationsState getContentRecommendationsState() {
    return mContentRecommendationsState;
  }

  public abstract void setContentStatusState(@Nullable ContentStatusState contentStatusState);

  @Nullable
  public ContentStatusState getContentStatusState() {
    return mContentStatusState;
  }

  public abstract void setContentSynopsisState(@Nullable ContentSynopsisState contentSynopsisState);

  @Nullable
  public ContentSynopsisState getContentSynopsisState() {
    return mContentSynopsisState;
  }

  public abstract void setContentTvodDurationState(@Nullable ContentTvodDurationState contentTvodDurationState);

  @Nullable
  public ContentTvodDurationState getContentTvodDurationState() {
    return mContentTvodDurationState;
  }

  public abstract void setCreatorsState(@Nullable CreatorsState creatorsState);

  @Nullable
  public CreatorsState getCreatorsState() {
    return mCreatorsState;
  }

  /**
   * The setter name follows the variable name, not the ExpandTrailerVisibleState type name.
   */
  public abstract void setExpandVisibleState(@Nullable ExpandTrailerVisibleState expandVisibleState);

  @Nullable
  public ExpandTrailerVisibleState getExpandVisibleState() {
    return mExpandVisibleState;
  }

  /**
   * Sets only this binding's variable; the qualityAndAudio child keeps its own separate values.
   */
  public abstract void setLanguageSubtitleAndQualityState(@Nullable LanguageSubtitleAndQualityState languageSubtitleAndQualityState);

  @Nullable
  public LanguageSubtitleAndQualityState getLanguageSubtitleAndQualityState() {
    return mLanguageSubtitleAndQualityState;
  }

  public abstract void setLoadingState(@Nullable LoadingState loadingState);

  @Nullable
  public LoadingState getLoadingState() {
    return mLoadingState;
  }

  public abstract void setReleaseDateState(@Nullable ReleaseDateState releaseDateState);

  @Nullable
  public ReleaseDateState getReleaseDateState() {
    return mReleaseDateState;
  }

  public abstract void setSeasonsState(@Nullable SeasonsState seasonsState);

  @Nullable
  public SeasonsState getSeasonsState() {
    return mSeasonsState;
  }

  public abstract void setTrailerState(@Nullable TrailerState trailerState);

  @Nullable
  public TrailerState getTrailerState() {
    return mTrailerState;
  }

  /**
   * Passes the default binding component; the root view is attached to root only when attachToRoot
   * is true, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ContentScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component overload, marked deprecated; the layout id fixes the result to
    // content_screen_layout before the cast to this type.
    return ViewDataBinding.<ContentScreenLayoutBinding>inflateInternal(inflater, R.layout.content_screen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ContentScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, so it also inflates
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must place the returned root in
    // a hierarchy itself.
    return ViewDataBinding.<ContentScreenLayoutBinding>inflateInternal(inflater, R.layout.content_screen_layout, null, false, component);
  }

  public static ContentScreenLayoutBinding bind(@NonNull View view) {
    // Binds to a view that already exists rather than inflating a new one, again using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentScreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated content_screen_layout, because the lookup is keyed
    // on that layout id.
    return (ContentScreenLayoutBinding)bind(component, view, R.layout.content_screen_layout);
  }
}
