/*
 * Declares the view references and state slots of the faded content screen layout as an abstract
 * data binding. It holds direct references to the toolbar, the scroll view, the trailer video, the
 * poster images, the text views, two recycler lists, four watch buttons with their containers, and
 * two nested bindings for the actions and recommendations sections. Ten abstract setters each
 * accept one screen state type, and the matching public m-fields hold state objects for a subclass
 * to bind. The constructor is the only body, and it just assigns its arguments.
 */
package ru.valvonex.screenfadedcontent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.client.screens.ElasticNestedScrollView;
import ru.valvonex.client.screensimpl.fadedcontent.TextureVideoView;
import ru.valvonex.client.screensimpl.fadedcontent.state.ExpandTrailerVisibleState;
import ru.valvonex.client.screensimpl.fadedcontent.state.LanguageSubtitleAndQualityState;
import ru.valvonex.models.screen.state.ButtonsState;
import ru.valvonex.models.screen.state.ContentCardState;
import ru.valvonex.models.screen.state.ContentSynopsisState;
import ru.valvonex.models.screen.state.CreatorsState;
import ru.valvonex.models.screen.state.FadingSectionEpisodesState;
import ru.valvonex.models.screen.state.FadingState;
import ru.valvonex.models.screen.state.LoadingState;
import ru.valvonex.models.screen.state.TrailerState;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.uikit.grid.UiKitGridLayout;
import ru.valvonex.uikit.recycler.UiKitRecyclerView;
import ru.valvonex.uikit.toolbar.UiKitToolbar;

public abstract class FadedContentScreenLayoutBinding extends ViewDataBinding {
  /**
   * An object of the actions binding type, which keeps its own ActionsState and its own dirty
   * bits.
   */
  @NonNull
  public final FadingContentCardActionsLayoutBinding actions;

  @NonNull
  public final ImageView backgroundLeft;

  @NonNull
  public final ImageView backgroundRight;

  @NonNull
  public final UiKitGridLayout contentGridLayout;

  /**
   * contentScreenStub and expandTrailer are typed as plain View, so callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View contentScreenStub;

  /**
   * creatorsList and episodesRecycler are separate UiKitRecyclerView references, and no adapter is
   * set on either in this class.
   */
  @NonNull
  public final UiKitRecyclerView creatorsList;

  @NonNull
  public final UiKitTextView creatorsTitle;

  @NonNull
  public final UiKitRecyclerView episodesRecycler;

  @NonNull
  public final View expandTrailer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView openTrailer;

  @NonNull
  public final ImageView poster;

  /**
   * Nested recommendations binding; its own ContentRecommendationsState controls the see-also
   * views, and no field here does.
   */
  @NonNull
  public final FadingRecommendationsLayoutBinding recommendations;

  @NonNull
  public final ElasticNestedScrollView scrollView;

  @NonNull
  public final UiKitTextView subtitlesText;

  @NonNull
  public final UiKitTextView subtitlesTitle;

  @NonNull
  public final UiKitToolbar toolbar;

  @NonNull
  public final TextureVideoView trailerVideo;

  @NonNull
  public final UiKitTextView tvTitle;

  @NonNull
  public final UiKitTextView warning;

  /**
   * Four button-and-container pairs follow, and each button is declared just before its
   * LinearLayout container.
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

  /**
   * State slots, one per abstract setter. In the implementations shown for the other bindings, the
   * setter stores its argument in the m-field before requesting a rebind.
   */
  public ExpandTrailerVisibleState mExpandVisibleState;

  public LanguageSubtitleAndQualityState mLanguageSubtitleAndQualityState;

  public TrailerState mTrailerState;

  public ContentCardState mContentCardState;

  public ContentSynopsisState mContentSynopsisState;

  public FadingSectionEpisodesState mFadingEpisodesState;

  public CreatorsState mCreatorsState;

  public FadingState mFadingState;

  public ButtonsState mButtonsState;

  public LoadingState mLoadingState;
  public final FrameLayout layout;

  /**
   * Arguments are positional, and several neighbours share a type, such as backgroundLeft and
   * backgroundRight or the button and container runs. Passing them out of order therefore still
   * compiles but points fields at the wrong views. The layout argument sits between
   * contentScreenStub and creatorsList in this list.
   */
  public FadedContentScreenLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FadingContentCardActionsLayoutBinding actions,
      ImageView backgroundLeft, ImageView backgroundRight, UiKitGridLayout contentGridLayout,
      View contentScreenStub, FrameLayout layout, UiKitRecyclerView creatorsList, UiKitTextView creatorsTitle,
      UiKitRecyclerView episodesRecycler, View expandTrailer, ImageView logo,
      ImageView openTrailer, ImageView poster, FadingRecommendationsLayoutBinding recommendations,
      ElasticNestedScrollView scrollView, UiKitTextView subtitlesText,
      UiKitTextView subtitlesTitle, UiKitToolbar toolbar, TextureVideoView trailerVideo,
      UiKitTextView tvTitle, UiKitTextView warning, UiKitButton watchButton,
      LinearLayout watchButtonContainer, UiKitButton watchSerialButton,
      LinearLayout watchSerialButtonContainer, UiKitButton watchWithAdsButton,
      LinearLayout watchWithAdsButtonContainer, UiKitButton watchWithAdsSerialButton,
      LinearLayout watchWithAdsSerialButtonContainer) {
    // Java requires the base constructor to run before any field is assigned; _localFieldCount is
    // passed through unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
    this.actions = actions;
    this.backgroundLeft = backgroundLeft;
    this.backgroundRight = backgroundRight;
    this.contentGridLayout = contentGridLayout;
    this.contentScreenStub = contentScreenStub;
    this.creatorsList = creatorsList;
    this.creatorsTitle = creatorsTitle;
    this.episodesRecycler = episodesRecycler;
    this.expandTrailer = expandTrailer;
    this.logo = logo;
    this.openTrailer = openTrailer;
    this.poster = poster;
    this.recommendations = recommendations;
    this.scrollView = scrollView;
    this.subtitlesText = subtitlesText;
    this.subtitlesTitle = subtitlesTitle;
    this.toolbar = toolbar;
    this.trailerVideo = trailerVideo;
    this.tvTitle = tvTitle;
    this.warning = warning;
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
   * Each setter takes a nullable state and has no body here, so how a null is handled is decided
   * by the subclass.
   */
  public abstract void setExpandVisibleState(@Nullable ExpandTrailerVisibleState expandVisibleState);

  public abstract void setLanguageSubtitleAndQualityState(@Nullable LanguageSubtitleAndQualityState languageSubtitleAndQualityState);

  public abstract void setTrailerState(@Nullable TrailerState trailerState);

  public abstract void setContentCardState(@Nullable ContentCardState contentCardState);

  public abstract void setContentSynopsisState(@Nullable ContentSynopsisState contentSynopsisState);

  public abstract void setFadingEpisodesState(@Nullable FadingSectionEpisodesState fadingEpisodesState);

  public abstract void setCreatorsState(@Nullable CreatorsState creatorsState);

  public abstract void setFadingState(@Nullable FadingState fadingState);

  public abstract void setButtonsState(@Nullable ButtonsState buttonsState);

  public abstract void setLoadingState(@Nullable LoadingState loadingState);
}
