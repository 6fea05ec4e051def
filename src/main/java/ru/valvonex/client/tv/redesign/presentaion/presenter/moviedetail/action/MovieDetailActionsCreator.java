/*
 * Builds the ordered list of action buttons for a content detail screen from one
 * LocalVideoForPlay. getBillingState sorts the video into a billing state, and addActions (whole
 * title) or createSeasonActions (one season) switch on that state. The helper methods append
 * buttons to the shared mActions buffer, which each builder clears at the start, sorts by action
 * type at the end and then copies out. The helpers that append to mActions are meant to run inside
 * those builders; called alone they add to whatever the buffer still holds. Titles come from
 * string resources, and the buy and preorder titles add a discounted price spannable after the
 * label.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.action;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.billing.utils.BillingUtils;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.model.LocalVideoForPlay;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.DisabledAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.EstAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.FavouriteAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.IntroductionAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.MovieDetailActionType;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.NotifyAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.SeasonAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.SubscriptionAction;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.ArrayUtils;

public final class MovieDetailActionsCreator {
    public final AbTestsManager mAbTestsManager;
    public final UserController mUserController;
    public final Context mContext;
    public final LocalVideoForPlay mLocalVideoForPlay;
    public final Video mVideo;
    /**
     * Working buffer shared by the builder methods and the add helpers. Its contents last only
     * until the next addActions or createSeasonActions call clears it.
     */
    public final ArrayList<BaseAction> mActions;
    /**
     * In addPaidAction, true gives an EstAction with no subtitle and false gives a SeasonAction
     * that carries the season subtitle and mVideo.
     */
    private final boolean mIsVideo;

    public MovieDetailActionsCreator(final AbTestsManager abTestsManager, final UserController userController, final Context context, final LocalVideoForPlay localVideoForPlay, final boolean isVideo) {
        mAbTestsManager = abTestsManager;
        mUserController = userController;
        mContext = context;
        mLocalVideoForPlay = localVideoForPlay;
        // With no LocalVideoForPlay, mVideo stays null and getBillingState returns FAKE_DETECTED,
        // so the builders take their default branches.
        mVideo = localVideoForPlay != null ? localVideoForPlay.mVideo : null;
        mIsVideo = isVideo;
        mActions = new ArrayList<>();
    }

    /**
     * The checks run in a fixed order and the first match wins. AVOD content is FREE even when it
     * is also purchased or in a subscription, and a purchase is checked before preorder,
     * subscription and EST/TVOD options.
     */
    public final int getBillingState() {
        if (mLocalVideoForPlay == null || mVideo == null) {
            return BillingUtils.ContentBillingState.FAKE_DETECTED;
        }
        final ProductOptions options = mVideo.productOptions;
        if (mVideo.hasAvod()) {
            return BillingUtils.ContentBillingState.FREE;
        }

        if (options != null) {
            if (options.isPurchased()) {
                return BillingUtils.ContentBillingState.PURCHASED;
            } else if (mVideo.isPreorderable()) {
                return BillingUtils.ContentBillingState.PREORDER;
            } else if (options.hasObjectType(ObjectType.SUBSCRIPTION)) {
                return BillingUtils.ContentBillingState.SVOD;
            } else if (!ArrayUtils.isEmpty(options.findPurchaseOptions(ContentPaidType.EST, ContentPaidType.TVOD))) {
                return BillingUtils.ContentBillingState.PAID;
            }
        }

        // Reached when there are no product options or none of the options matched. The fake flag
        // alone then decides between FAKE_DETECTED and FREE.
        return mVideo.isFake() ? BillingUtils.ContentBillingState.FAKE_DETECTED : BillingUtils.ContentBillingState.FREE;
    }

    /**
     * Adds the buttons for the billing state, then the introduction, favourite and (with upcoming
     * episodes) notify buttons, sorted by type, to actions.
     */
    public final void addActions(final List<BaseAction> actions) {
        // Clearing first keeps buttons from an earlier call out of this result.
        mActions.clear();
        switch (getBillingState()) {
            case BillingUtils.ContentBillingState.SVOD:
                // A subscriber gets the plain watch or continue button and no purchase offers.
                if (mUserController.hasActiveSubscription()) {
                    addWatchAction();
                } else {
                    // A non-subscriber gets the subscription button, then a buy button if the
                    // video has EST, otherwise a watch-with-ads button if it has AVOD.
                    mActions.add(createWatchWithSubscription(mLocalVideoForPlay));
                    if (mVideo.hasEst()) {
                        addPaidAction(mVideo);
                    } else if (mVideo.hasAvod()) {
                        mActions.add(createWatchWithAds(mLocalVideoForPlay));
                    }
                }
                break;
            case BillingUtils.ContentBillingState.PAID:
                addPaidAction(mVideo);
                break;
            case BillingUtils.ContentBillingState.PREORDER: {
                // When there is no non-SVOD option, both prices passed to EstAction are null.
                final PurchaseOption priceOption = mVideo.productOptions.getCheapestProductExcludeSvod();
                mActions.add(new EstAction(MovieDetailActionType.ACTION_PREORDER, getPreorderActionTitle(mVideo.productOptions, mContext), null,
                        priceOption == null ? null : priceOption.price_ranges.userPrice.min, priceOption == null ? null : priceOption.price_ranges.price.min));
                break;
            }
            case BillingUtils.ContentBillingState.PURCHASED:
            case BillingUtils.ContentBillingState.FREE:
                // A purchased title that can still be preordered gets only the cancel-preorder
                // button in place of a watch button.
                if (mVideo.isPurchased() && mVideo.isPreorderable()) {
                    mActions.add(new BaseAction(MovieDetailActionType.ACTION_CANCEL_PREORDER, mContext.getString(R.string.actions_cancel_preorder)));
                } else if (mUserController.hasActiveSubscription() || mVideo.isPurchased() || !mVideo.hasAvod()) {
                    addWatchAction();
                } else {
                    mActions.add(createWatchWithAds(mLocalVideoForPlay));
                }
                break;
            default:
                // Fake content gets only the disabled watch button.
                mActions.add(new DisabledAction(mContext.getString(R.string.actions_watch)));
                // Returning here skips the introduction, favourite and notify buttons and the
                // sort.
                actions.addAll(mActions);
                return;
        }
        // -1 means the video has no additional data entry titled with the introduction string.
        if (getIntroductionVideoId(mVideo, mContext.getString(R.string.introduction_fragment)) != -1) {
            mActions.add(new IntroductionAction(mContext.getString(R.string.introduction_fragment), 0));
        }
        // Every non-fake title gets a favourite toggle. Its icon and state both come from
        // mIsInFavorites.
        mActions.add(new FavouriteAction(getFavoriteActionIcon(mLocalVideoForPlay.mIsInFavorites), mLocalVideoForPlay.mIsInFavorites));
        if (mLocalVideoForPlay.mHasUpcomingEpisodes) {
            mActions.add(new NotifyAction(getNotifyActionTitle(mContext, mLocalVideoForPlay.mIsInNotify),
                    getNotifyActionIcon(mLocalVideoForPlay.mIsInNotify), mLocalVideoForPlay.mIsInNotify));
        }
        // The final order comes from mType, not from the order the buttons were added.
        // Collections.sort is stable, so buttons of equal type keep their insertion order.
        Collections.sort(mActions, MovieDetailActionsCreatorComparator0.INSTANCE);
        actions.addAll(mActions);
    }

    /**
     * The buttons of a season: subscription or buy (only SVOD and paid seasons), and notify when
     * episodes are upcoming.
     */
    public final ArrayList<BaseAction> createSeasonActions() {
        mActions.clear();
        switch (getBillingState()) {
            case BillingUtils.ContentBillingState.SVOD:
                mActions.add(createWatchWithSubscription(mLocalVideoForPlay));
                if (mVideo.hasEst()) {
                    addPaidAction(mVideo);
                }
                break;
            case BillingUtils.ContentBillingState.PAID:
                addPaidAction(mVideo);
                break;
            default:
                break;
        }
        // Unlike addActions, this null check is needed because non-paid states fall through to
        // here without returning.
        if (mLocalVideoForPlay != null && mLocalVideoForPlay.mHasUpcomingEpisodes) {
            mActions.add(new NotifyAction(getNotifyActionTitle(mContext, mLocalVideoForPlay.mIsInNotify),
                    getNotifyActionIcon(mLocalVideoForPlay.mIsInNotify), mLocalVideoForPlay.mIsInNotify));
        }
        Collections.sort(mActions, MovieDetailActionsCreatorComparator1.INSTANCE);
        // Returns a copy, so the next clear of mActions does not empty the list the caller holds.
        return new ArrayList<>(mActions);
    }

    /** Watch, or continue with the episode subtitle when some of the video was watched. */
    private void addWatchAction() {
        // Example: 300 seconds watched and not finished gives "continue" with the episode
        // subtitle; 0 watched gives "watch" with the season subtitle.
        final boolean isContinueWatch = mVideo.getWatchTime() > 0 && !mVideo.finished;
        final String title = mContext.getString(isContinueWatch ? R.string.actions_continue : R.string.actions_watch);
        mActions.add(new BaseAction(MovieDetailActionType.ACTION_WATCH, title, isContinueWatch ? getContinueWatchSubtitle(mVideo) : getSeasonSubtitle(mVideo)));
    }

    /**
     * The id of the video's additional data entry titled introduction (the introduction fragment),
     * or -1 when it has none.
     */
    public static int getIntroductionVideoId(final Video video, final String introduction) {
        if (video != null && video.additional_data != null) {
            for (AdditionalDataInfo additionalDataInfo : video.additional_data) {
                // Entries with a null title never match, because equals returns false for null.
                // The introduction argument itself must be non-null.
                if (additionalDataInfo != null && introduction.equals(additionalDataInfo.title)) {
                    return additionalDataInfo.additional_data_id;
                }
            }
        }
        return -1;
    }

    public final void addPaidAction(final Video video) {
        final ProductOptions options = video.productOptions;
        // The title is null when there is no non-SVOD purchase option.
        final CharSequence title = getPaidActionTitle(options, mContext);
        final String subtitle = getSeasonSubtitle(video);
        final PurchaseOption priceOption = options == null ? null : options.getCheapestProductExcludeSvod();
        final String priceUser = priceOption.price_ranges.userPrice.min;
        final String priceFull = priceOption.price_ranges.price.min;

        if (mIsVideo) {
            mActions.add(new EstAction(MovieDetailActionType.ACTION_BUY, title, null, priceUser, priceFull));
        } else {
            mActions.add(new SeasonAction(MovieDetailActionType.ACTION_BUY, title, subtitle, priceUser, priceFull, mVideo));
        }

        // The ads button depends on mVideo and mLocalVideoForPlay, not on the video passed in.
        if (mVideo.hasAvod()) {
            mActions.add(createWatchWithAds(mLocalVideoForPlay));
        }
    }

    public final BaseAction createWatchWithAds(final LocalVideoForPlay videoForPlay) {
        final Video video = videoForPlay.mVideo;
        // Continue applies only when some watch time is recorded and the video is not marked
        // finished.
        final boolean isContinueWatch = (videoForPlay.mVideo.getWatchTime() > 0) && !video.finished;
        String title;
        String subtitle = null;
        if (isContinueWatch) {
            title = mContext.getString(R.string.actions_continue_with_ad);
            subtitle = getContinueWatchSubtitle(video);
        } else {
            title = mContext.getString(R.string.actions_watch_with_ad);
        }
        return new BaseAction(MovieDetailActionType.ACTION_WATCH, title, subtitle);
    }

    public final BaseAction createWatchWithSubscription(final LocalVideoForPlay videoForPlay) {
        final Video video = videoForPlay.mVideo;
        final boolean isContinueWatch = (videoForPlay.mVideo.getWatchTime() > 0) && !video.finished;
        String title;
        String subtitle = null;
        if (isContinueWatch) {
            title = mContext.getString(R.string.actions_continue_by_subscribe);
            subtitle = getContinueWatchSubtitle(video);
        } else {
            title = mContext.getString(R.string.actions_watch_by_subscribe);
        }
        // Uses the ACTION_BUY_SVOD type, so choosing this button leads to the subscription
        // purchase rather than to playback.
        return new SubscriptionAction(MovieDetailActionType.ACTION_BUY_SVOD, title, subtitle);
    }

    public final String getSeasonSubtitle(final Video video) {
        String title = null;
        // A season of -1 or a virtual season gives a null subtitle. Example: season 2 with an
        // empty season_title gives actions_season formatted with 2.
        if (video.season != -1 && !video.isVirtualSeason) {
            title = video.season_title;
            if (TextUtils.isEmpty(title)) {
                title = mContext.getString(R.string.actions_season, video.season);
            }
        }
        return title;
    }

    public final String getContinueWatchSubtitle(final Video video) {
        String subtitle = null;

        // Only serials and compilation videos get an episode subtitle; other videos return null.
        if (video.isSerial() || video.isVideoFromCompilation()) {
            if (video.season != -1 && !video.isVirtualSeason) {
                final String seasonString = getSeasonSubtitle(video);
                // Example: episode 5 of season 2 with no season title formats
                // actions_continue_episode_with_season with 5 and the actions_season text for 2.
                subtitle = mContext.getString(R.string.actions_continue_episode_with_season, video.episode, seasonString);
            } else {
                subtitle = mContext.getString(R.string.actions_continue_episode, video.episode);
            }
        }
        return subtitle;
    }

    public static CharSequence getPaidActionTitle(final ProductOptions productOptions, final Context context) {
        // The price shown is the cheapest option that is not a subscription. With no options, or
        // no such option, the title is null.
        final PurchaseOption priceOption = productOptions == null ? null : productOptions.getCheapestProductExcludeSvod();

        CharSequence title = null;
        if (priceOption != null) {
            final CharSequence discountedPrice = ru.valvonex.client.billing.BillingUtils.getDiscountedSpannable(
                    context.getResources(),
                    R.string.tv_guidedstep_price,
                    R.string.tv_guidedstep_price,
                    priceOption,
                    false);
            final CharSequence titleWithPrice = context.getString(R.string.actions_buy);
            // TextUtils.concat keeps the spans of the discounted price, such as its formatting, in
            // the joined title.
            title = TextUtils.concat(titleWithPrice, discountedPrice);
        }
        return title;
    }

    public static CharSequence getPreorderActionTitle(final ProductOptions productOptions, final Context context) {
        final PurchaseOption priceOption = productOptions == null ? null : productOptions.getCheapestProductExcludeSvod();
        CharSequence title = null;
        if (priceOption != null) {
            final CharSequence discountedPrice = ru.valvonex.client.billing.BillingUtils.getDiscountedSpannable(
                    context.getResources(),
                    R.string.tv_guidedstep_price,
                    R.string.tv_guidedstep_price,
                    priceOption,
                    false);
            final CharSequence titleWithPrice = context.getString(R.string.actions_preorder);
            // Built the same way as getPaidActionTitle, but the label is actions_preorder.
            title = TextUtils.concat(titleWithPrice, discountedPrice);
        }
        return title;
    }

    public static int getFavoriteActionIcon(final boolean isFavorite) {
        // The icon shows the action a press would take: remove when the title is already a
        // favourite, add otherwise.
        return isFavorite ? R.drawable.ui_kit_favoriteremove_16_white : R.drawable.ui_kit_favoriteadd_16_white;
    }

    public static int getNotifyActionIcon(final boolean isEnabled) {
        return isEnabled ? R.drawable.ui_kit_pullsolid_16_white : R.drawable.ui_kit_pull_16_white;
    }

    public static CharSequence getNotifyActionTitle(final Context context, final boolean isEnabled) {
        // An enabled notify shows the disable title, so the button names the action a press will
        // take.
        return context.getString(isEnabled ? R.string.movie_details_disable_notify_collection : R.string.movie_details_enable_notify_collection);
    }
}
