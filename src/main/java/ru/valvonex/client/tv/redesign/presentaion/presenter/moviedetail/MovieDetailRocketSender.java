/*
 * Translates detail-screen events into Rocket analytics calls: a page impression, plus section
 * impressions and clicks for the cover, trailer, description, seasons, episodes, action buttons
 * and generic rows. It holds the injected Rocket client and the current IContent, which stays null
 * until assigned. Every public send method returns without reporting while that content is null.
 * The helper methods build the pieces each event carries, namely monetization details from the
 * content's paid types and the detail-page initiator, and they assume the content is already set.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail;

import java.util.List;

import javax.inject.Inject;

import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.LocalEpisode;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.SeasonInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.EstAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.FavouriteAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.MovieDetailActionType;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.NotifyAction;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;

public final class MovieDetailRocketSender {
    final Rocket mRocket;
    final StringResourceWrapper mStrings;

    /**
     * Package-visible and not set by the constructor, so the sender reports nothing until this is
     * assigned; the content's paid types, id, trailer and title feed the events.
     */
    IContent mIContent;

    @Inject
    public MovieDetailRocketSender(Rocket rocket, StringResourceWrapper stringResourceWrapper) {
        mRocket = rocket;
        mStrings = stringResourceWrapper;
    }

    public final void pageImpression(final boolean fromBundle) {
        if (mIContent != null) {
            mRocket.pageImpression(RocketHelper.getInitiatorForMovieDetail(mIContent)
                    , RocketDetailsCreator.createForMovieDetails(mIContent.getContentPaidTypes(), fromBundle));
        }
    }

    /**
     * Dereferences mIContent without a check, so it is reached only from paths that tested it for
     * null first.
     */
    final RocketBaseEvent.Details getDetails() {
        return RocketDetailsCreator.createMonetization(mIContent.getContentPaidTypes());
    }

    final RocketUIElement getRocketSeasons(final SeasonInfo seasonInfo) {
        return RocketUiFactory.seasonCollection(seasonInfo.mId, null, seasonInfo.mSeasonId, mIContent.getId());
    }

    private RocketUIElement getInitiator() {
        return RocketHelper.getInitiatorForMovieDetail(mIContent);
    }

    // The send methods below do nothing while mIContent is null, as pageImpression.
    public final void sendCoverImpression() {
        if (mIContent != null) {
            mRocket.sectionImpression(RocketUiFactory.contentBackgroundMotivation(), RocketUIElement.EMPTY_ARRAY, getDetails(), getInitiator());
        }
    }

    public final void sendTrailerImpression() {
        // The ternary folds the content and trailer null checks into one, so the following if
        // covers both.
        final AdditionalDataInfo trailer = mIContent != null ? mIContent.getTrailer() : null;
        if (trailer != null) {
            mRocket.sectionImpression(RocketUiFactory.contentBackgroundMotivation("trailer", trailer.additional_data_id, null),
                    RocketUIElement.EMPTY_ARRAY, getDetails(), getInitiator());
        }
    }

    public final void sendTrailerFullscreenClicked() {
        final AdditionalDataInfo trailer = mIContent != null ? mIContent.getTrailer() : null;
        if (trailer != null) {
            mRocket.click(RocketUiFactory.contentBackgroundMotivation("trailer", trailer.additional_data_id, null), getDetails(), getInitiator());
        }
    }

    public final void sendSystemVolumeChanged() {
        final AdditionalDataInfo trailer = mIContent != null ? mIContent.getTrailer() : null;
        // The volume event also needs data_type, and it carries no details or initiator, only a
        // trailer player element built from the trailer id, type and content title.
        if (trailer != null && trailer.data_type != null) {
            mRocket.click(RocketUiFactory.justType(UIType.volume_button),
                    RocketUiFactory.trailerPlayer(trailer.additional_data_id, trailer.data_type, mIContent.getTitle()));
        }
    }

    public final void sendDescriptionImpression() {
        if (mIContent != null) {
            mRocket.sectionImpression(RocketUiFactory.description(), RocketUIElement.EMPTY_ARRAY, getDetails(), getInitiator());
        }
    }

    public final void sendSeasonImpression(final SeasonInfo seasonInfo) {
        if (mIContent != null && seasonInfo != null) {
            mRocket.sectionImpression(getRocketSeasons(seasonInfo),
                    RocketHelper.getItemsForBlock(seasonInfo.mFirstVisibleItem, seasonInfo.mVisibleItems, -1), getDetails(), getInitiator());
        }
    }

    /** position counts from 0; the element's position from 1. */
    public final void sendEpisodeClicked(final SeasonInfo seasonInfo, final LocalEpisode episode, final int position) {
        if (mIContent != null && seasonInfo != null) {
            // A position of 0 is reported as 1, and the season block goes last, as the row block
            // does in sendAction.
            mRocket.click(RocketHelper.getRocketUiElement(episode, position + 1, -1), getDetails(), getInitiator(), getRocketSeasons(seasonInfo));
        }
    }

    public final void sendButtonsImpression(final List<BaseAction> actions) {
        if (mIContent != null && actions != null) {
            // Buttons are numbered from 1 in list order, so three actions give positions 1, 2 and
            // 3; an empty list still reports the section with an empty item array.
            final RocketUIElement[] items = new RocketUIElement[actions.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = getButton(actions.get(i), i + 1);
            }
            mRocket.sectionImpression(RocketUiFactory.contentButtons(), items, getDetails(), getInitiator());
        }
    }

    public final void sendActionClick(final BaseAction action, final int position) {
        if (mIContent != null && action != null) {
            final RocketBaseEvent.Details details = getDetails();
            // Only EST buttons get the user and full price. createForEstButton receives the
            // details built just above and its return value is ignored, so anything it records
            // must go into that object to reach the click.
            if (action instanceof EstAction) {
                RocketDetailsCreator.createForEstButton(details, ((EstAction) action).mUserPrice, ((EstAction) action).mFullPrice);
            }
            // position counts from 0, so the first button reports 1, matching
            // sendButtonsImpression.
            mRocket.click(getButton(action, position + 1), details, getInitiator(), RocketUiFactory.contentButtons());
        }
    }

    /** The row events that the fragment reports: a click, or the impression of the visible items. */
    public final void sendAction(final RocketViewEvent event) {
        if (mIContent == null || event == null) {
            return;
        }
        // Rows that the helper maps to no block are dropped silently, for clicks and impressions
        // alike.
        final RocketUIElement block = RocketHelper.getUiElementForBlockMovieDetail(event.rowId, event.rowPosition, event.rowTitle);
        if (block == null) {
            return;
        }
        if (event.isClick) {
            // A click with no current item reports nothing; horizontalPosition counts from 0 and
            // is sent plus one.
            final RocketUIElement item = event.currentItem != null
                    ? RocketHelper.getRocketUiElement(event.currentItem, event.horizontalPosition + 1, -1) : null;
            if (item != null) {
                mRocket.click(item, getDetails(), getInitiator(), block);
            }
        } else if (event.visibleHorizontalList != null) {
            mRocket.sectionImpression(block, RocketHelper.getItemsForBlock(event.firstHorizontalVisiblePosition, event.visibleHorizontalList,
                    event.fullHorizontalList != null ? event.fullHorizontalList.size() : -1), getDetails(), getInitiator());
        }
    }

    /**
     * Each cast relies on mType matching the action's class: an ACTION_FAVORITE that is not a
     * FavouriteAction, or an ACTION_NOTIFY that is not a NotifyAction, throws ClassCastException.
     * Buy and preorder share the purchase element, unlisted types fall to the generic button, and
     * a null mTitle becomes a null title.
     */
    private RocketUIElement getButton(final BaseAction action, final int position) {
        final String title = action.mTitle != null ? action.mTitle.toString() : null;
        switch (action.mType) {
            case MovieDetailActionType.ACTION_FAVORITE:
                return RocketUiFactory.addToFavoritesButton(position, title, ((FavouriteAction) action).mIsInFavorite);
            case MovieDetailActionType.ACTION_NOTIFY:
                return RocketUiFactory.notifyButton(position, title, ((NotifyAction) action).mIsInNotify);
            case MovieDetailActionType.ACTION_BUY:
            case MovieDetailActionType.ACTION_PREORDER:
                return RocketUiFactory.purchaseEstButton(position, title);
            case MovieDetailActionType.ACTION_BUY_SVOD:
                return RocketUiFactory.subscriptionButton(position, title);
            case MovieDetailActionType.ACTION_WATCH:
                return RocketUiFactory.goToPlayerButton(position, title);
            default:
                return RocketUiFactory.otherButton(position, title);
        }
    }
}
