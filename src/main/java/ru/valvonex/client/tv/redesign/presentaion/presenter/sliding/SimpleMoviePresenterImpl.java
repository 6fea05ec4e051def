/*
 * Drives a compact movie card: onStart shows a single "more" action and requests the full content
 * for the item it was created with, and when that request completes the view gets the data plus
 * either a trailer or a background image. Analytics events are sent through Rocket against a root
 * page element built from the loaded content and trailer, which is null until the content arrives.
 * A page impression requested too early is remembered in a flag and sent once loading completes.
 * Action clicks are dispatched by type to the favourites toggle, subscription landing, player,
 * purchase screen or full content screen.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.sliding;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.Pair;

import java.util.Collections;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.player.VideoPlayerUtils;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase;
import ru.valvonex.client.tv.presentation.model.LocalVideoForPlay;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.EstAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.FavouriteAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.MoreAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.MovieDetailActionType;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.SubscriptionAction;
import ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.action.MovieDetailActionsCreator;
import ru.valvonex.client.utils.TrailerUtils;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Storyboard;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.BaseCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ThreadUtils;

public final class SimpleMoviePresenterImpl extends SimpleMoviePresenter {

    private final AbTestsManager mAbTestsManager;
    private final UserController mUserController;

    private final Context mContext;
    /**
     * Null until onStart, then a one-element immutable list holding only the "more" action; the
     * actions inside it are still mutated by the favourites toggle.
     */
    private List<BaseAction> mActions;
    private final Navigator mNavigator;
    private final Rocket mRocket;

    private final GetContentUseCase mGetContentUseCase;
    private final GetVideoForPlayUseCase mGetVideoForPlayUseCase;
    private final ChangeContentQueueStatusUseCase mChangeQueueUseCase;

    private final StringResourceWrapper mStrings;
    /**
     * Set when pageImpression arrives before the full content; FilmSerialObserver.onComplete
     * clears it and sends the impression.
     */
    boolean mWaitingForContent;
    private boolean mWaitingForButtons;

    /**
     * The item the card was created for, used for ids, favourites, navigation and fallback images;
     * mFullContent holds the loaded card content and stays null until onNext delivers it.
     */
    final IContent mIContent;
    IContent mFullContent;

    /**
     * Trailer storyboard and the Long passed with its url to loadTrailer; set on completion, null
     * when the content has no trailer.
     */
    Pair<Storyboard, Long> mTrailerPair;
    private LocalVideoForPlay mVideoForPlay;

    public SimpleMoviePresenterImpl(final AbTestsManager abTestsManager,
                                    final UserController userController,
                                    final Context context,
                                    final Navigator navigator,
                                    final StringResourceWrapper stringResourceWrapper,
                                    final Rocket rocket,
                                    final GetContentUseCase getContentUseCase,
                                    GetVideoForPlayUseCase getVideoForPlayUseCase, ChangeContentQueueStatusUseCase changeContentQueueStatusUseCase,
                                    final IContent iContent) {
        mAbTestsManager = abTestsManager;
        mUserController = userController;

        mContext = context;
        mNavigator = navigator;

        mStrings = stringResourceWrapper;
        mRocket = rocket;

        mGetContentUseCase = getContentUseCase;
        mGetVideoForPlayUseCase = getVideoForPlayUseCase;
        mChangeQueueUseCase = changeContentQueueStatusUseCase;

        mIContent = iContent;
    }

    @Override
    public void initialize(final Void data) {
        // do nothing
    }

    @Override
    public void onStart() {
        mActions = Collections.<BaseAction>singletonList(new MoreAction(mStrings.getString(R.string.actions_more)));
        mView.setActions(mActions);
        // The observer stores the result in mFullContent and renders it only on completion.
        mGetContentUseCase.execute(new FilmSerialObserver(), new GetContentUseCase.Params(mIContent, true));
    }

    @Override
    public void dispose() {
        // Disposes the content and video use cases.
        mGetContentUseCase.dispose();
        mGetVideoForPlayUseCase.dispose();
    }

    @Override
    public void onActionClicked(final BaseAction action) {
        final int actionType = action.mType;
        // Only the favourite action takes this branch; the checks below are separate ifs, but an
        // action has a single type, so at most one of them matches.
        boolean update = actionType == MovieDetailActionType.ACTION_FAVORITE;
        FavouriteAction updatedFavAction = null;
        if (update) {
            final FavouriteAction favouriteActionToBeUpdated = (FavouriteAction) action;
            final boolean isInFavorite = favouriteActionToBeUpdated.mIsInFavorite;
            ChangeContentQueueStatusUseCase.Params params;
            final int contentId = mIContent.getId();
            if (mIContent.isVideo()) {
                // The two branches differ only in the second argument, which is whether the
                // content is a video; the third is the favourite state before this click.
                params = new ChangeContentQueueStatusUseCase.Params(contentId, true,
                        favouriteActionToBeUpdated.mIsInFavorite, true);
            } else {
                params = new ChangeContentQueueStatusUseCase.Params(contentId, false, favouriteActionToBeUpdated.mIsInFavorite, true);
            }

            // Example: an item already in favourites gives false here, so every favourite action
            // gets the "not in favourites" icon and the event id becomes "remove_favourite".
            final boolean wantToAddToQueue = !isInFavorite;
            // toggle every favourite action; the last one found is refreshed in the view
            for (BaseAction baseAction : mActions) {
                if (baseAction instanceof FavouriteAction) {
                    updatedFavAction = (FavouriteAction) baseAction;
                    updatedFavAction.mIconRes = MovieDetailActionsCreator.getFavoriteActionIcon(wantToAddToQueue);
                    updatedFavAction.mIsInFavorite = wantToAddToQueue;
                }
            }
            // The view shows the new state before the queue request is sent.
            if (updatedFavAction != null) {
                mView.updateAction(updatedFavAction);
            }
            mChangeQueueUseCase.execute(new DefaultObserver(), params);
            final RocketUiFlyweight p = RocketUiFlyweight.of(UIType.add_to_favourites_button.name());

            p.mUiId = wantToAddToQueue ? "add_favourite" : "remove_favourite";
            mRocket.click(p, getRootElement());
        }
        if (actionType == MovieDetailActionType.ACTION_BUY_SVOD) {
            mNavigator.showLandingFragment(new AuthContext(AuthSourceAction.CONTENT_SCREEN_SUBSCRIBE));
            String title = action.mTitle.toString();
            mRocket.click(RocketUiFactory.subscriptionButton(title), getRootElement());
        }
        if (actionType == MovieDetailActionType.ACTION_WATCH) {
            Bundle args = VideoPlayerUtils.createVideoPlayerArgs(mVideoForPlay.mVideo);
            mNavigator.openPlayer(args);
            String title = action.mTitle.toString();
            // The ad variant is detected by comparing the shown title with the two ad-labelled
            // strings, so "watch_with_ad" is sent only when the title equals one of them.
            boolean isAdv = title.equals(mStrings.getString(R.string.actions_watch_with_ad)) ||
                    title.equals(mStrings.getString(R.string.actions_continue_with_ad));
            final RocketUiFlyweight p = RocketUiFlyweight.of(UIType.go_to_player_button.name());
            p.mUiTitle = title;
            p.mUiId = isAdv ? "watch_with_ad" : "watch";
            mRocket.click(p, getRootElement());
        }
        // The action is cast to EstAction, so any action of the buy type must be an EstAction or
        // this throws ClassCastException.
        if (actionType == MovieDetailActionType.ACTION_BUY) {
            mNavigator.showBuyContentFragment(mVideoForPlay.mVideo);
            final EstAction button = (EstAction) action;
            final RocketEvent.Details p = RocketDetailsCreator.createForEstButton(button.mUserPrice,
                    button.mFullPrice);
            mRocket.click(RocketUiFactory.purchaseEstButton(action.mTitle.toString()),
                    p, getRootElement());
        }
        if (actionType == MovieDetailActionType.ACTION_OPEN_CONTENT_CARD) {
            mNavigator.showContentScreen(mIContent);
            // The click is labelled with the "more" string whatever the action's own title is.
            mRocket.click(RocketUiFactory.primaryButton(mStrings.getString(R.string.actions_more)), getRootElement());
        }
    }

    @Override
    public void pageImpression() {
        // Before the content has loaded there is no page element to report against, so the
        // impression is deferred through mWaitingForContent.
        if (mFullContent != null) {
            pageImpressionLocal();
        } else {
            mWaitingForContent = true;
        }
    }

    @Override
    public void sectionImpression() {
        // Only purchase and subscription buttons produce section impressions; before onStart,
        // mActions is null and just the flag is set.
        if (mActions != null) {
            for (int i = 0; i < mActions.size(); i++) {
                BaseAction action = mActions.get(i);
                if (action instanceof EstAction) {
                    final EstAction button = (EstAction) action;
                    final RocketEvent.Details p = RocketDetailsCreator.createForEstButton(button.mUserPrice, button.mFullPrice);
                    mRocket.sectionImpression(RocketUiFactory.purchaseEstButton(action.mTitle.toString()),
                            RocketUIElement.EMPTY_ARRAY, p, getRootElement());
                }
                if (action instanceof SubscriptionAction) {
                    action = (SubscriptionAction) action;
                    mRocket.sectionImpression(RocketUiFactory.subscriptionButton(action.mTitle.toString()),
                            RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, getRootElement());
                }
            }
        } else {
            mWaitingForButtons = true;
        }
    }

    @Override
    public void onLeftButtonClick() {
        // Scroll clicks are dropped until the full content is loaded, because the root element
        // would still be null.
        if (mFullContent != null) {
            mRocket.click(RocketUiFactory.scrollButton("left"), getRootElement());
        }
    }

    @Override
    public void onRightButtonClick() {
        if (mFullContent != null) {
            mRocket.click(RocketUiFactory.scrollButton("right"), getRootElement());
        }
    }

    /**
     * Sends the page impression with monetization details from the content's paid types; callers
     * must make sure mFullContent is not null.
     */
    void pageImpressionLocal() {
        mRocket.pageImpression(getRootElement(),
                RocketDetailsCreator.createMonetization(mFullContent.getContentPaidTypes()));
    }

    private RocketUIElement getRootElement() {
        // The storyboard id goes into the page element when there is a trailer; otherwise -1
        // stands for "none".
        boolean hasTrailer = (mTrailerPair != null);
        final int id;
        if (hasTrailer) {
            id = mTrailerPair.first.id;
        } else {
            id = -1;
        }
        // Example: loaded content without a trailer gives a page element marked "poster" with id
        // -1.
        return getPage(mFullContent, hasTrailer, id);
    }

    private static RocketUIElement getPage(IContent content, boolean hasTrailer, int id) {
        // Returns null while the content is not yet loaded, and every event built in that state
        // carries a null page.
        if (content == null) {
            return null;
        }
        // Compilations and ordinary content are reported as different page types, both with the
        // same id, title and media fields.
        return (content.isCompilation() ?
                RocketUiFactory.compilationPage(content.getId(), content.getTitle(), hasTrailer ? "trailer" : "poster", id) :
                RocketUiFactory.contentPage(content.getId(), content.getTitle(), hasTrailer ? "trailer" : "poster", id)
        );
    }

    /**
     * onNext only stores the content and onComplete renders it; on error the content stays null,
     * so a deferred page impression is never sent and scroll clicks stay ignored.
     */
    final class FilmSerialObserver extends DefaultObserver<FilmSerialCardContent> {

        @Override
        public void onNext(final FilmSerialCardContent filmSerial) {
            mFullContent = filmSerial;
        }

        @Override
        public void onError(final Throwable e) {
            showError(e, null);
        }

        @Override
        public void onComplete() {
            // A completion without any onNext leaves the card unrendered.
            if (mFullContent != null) {
                mView.setData(mFullContent);
                // The trailer pair is set before the deferred impression below, so that
                // impression's page element already reports "trailer" and the storyboard id.
                mTrailerPair = TrailerUtils.getTrailerPair(mFullContent);
                if (mTrailerPair != null) {
                    mView.loadTrailer(mTrailerPair.first.url, mTrailerPair.second);
                } else {
                    // The promo image is preferred, and the regular poster (requested at 640x360)
                    // is the fallback.
                    String imageUrl = mIContent.getPromoImageUrl();
                    if (imageUrl == null) {
                        imageUrl = mIContent.getPosterUrl("/640x360/");
                    }
                    // The load is asynchronous; the callback draws only if a bitmap arrived and
                    // the presenter is still bound, and it switches to the UI thread before
                    // touching the view.
                    ImageFetcher.getInstance().loadImage(imageUrl, new BaseCallback() {
                        @Override
                        public void onImageLoadingEnded(Bitmap bitmap, String imageUrl, boolean isFromMemCache) {
                            if (bitmap != null && isBinded()) {
                                ThreadUtils.runOnUiThread(() -> mView.setBackgroundImage(bitmap));
                            }
                        }
                    });
                }
                // Sends the impression that was requested before the content arrived, then clears
                // the flag so it is not sent twice.
                if (mWaitingForContent) {
                    mWaitingForContent = false;
                    pageImpressionLocal();
                }
            }
        }
    }
}
