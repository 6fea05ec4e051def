/*
 * Turns a video's billing data into the ordered list of action buttons for a detail screen.
 * getBillingState reduces the product options, purchase flags and fake or preorder flags to one
 * ContentState. createMainActions and createSeasonActions switch on that state and call the create
 * and add helpers, which append to the shared mActions list. Both entry points clear that list
 * first, sort it and return the same instance, so a list returned by an earlier call is emptied
 * and refilled by the next call. The static title builders need no instance.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.action;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingDialogs;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalVideoForPlay;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DisabledAction;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.EstAction;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.FavouriteAction;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.FutureDateAction;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.NotifyAction;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.SeasonAction;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.SubscriptionAction;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailsHelper;
import ru.valvonex.client.utils.UpcomingEpisodeUtils;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PriceRanges;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.ProductQuality;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.StringUtils;

public class MovieDetailActionsCreator {
    public final boolean mIsVideo;
    public final boolean mIsHomeActionNeed;
    public final SubscriptionController mSubscriptionController;
    public final ResourcesWrapper mResources;
    public final LocalVideoForPlay mLocalVideo;
    public final Video mVideo;
    public final IContent mIContent;
    /**
     * Working list shared by every add helper and returned by createMainActions and
     * createSeasonActions; each of those two methods clears it before filling it.
     */
    public final ArrayList<BaseAction> mActions;

    /**
     * Returns null when there are no product options or no cheapest option outside SVOD. Otherwise
     * the long buy label is followed by the price spannable, and TextUtils.concat keeps any
     * styling in that spannable.
     */
    public static CharSequence getEstActionTitle(ProductOptions po, ResourcesWrapper res) {
        final PurchaseOption cheapestOption = po == null ? null : po.getCheapestProductExcludeSvod();
        if (cheapestOption != null) {
            CharSequence price = BillingDialogs.getDiscountedSpannable(res, cheapestOption, false);
            return TextUtils.concat(res.getString(R.string.video_buy_long_format), price);
        }
        return null;
    }

    /**
     * Picks one of four strings: fakeNotBooked chooses the "out" wording set, and inNotify chooses
     * the remove-style text over the add-style text within that set.
     */
    public static String getNotifyActionTitle(ResourcesWrapper res, boolean inNotify, boolean fakeNotBooked) {
        if (fakeNotBooked) {
            return res.getString(inNotify ? R.string.notify_out_left_btn_full : R.string.add_to_notify_out_full);
        } else {
            return res.getString(inNotify ? R.string.notify_left_btn_full : R.string.add_to_notify_full);
        }
    }

    /**
     * Same null rule and price lookup as getEstActionTitle, but with the preorder label in front
     * of the price.
     */
    public static CharSequence getPreorderActionTitle(ProductOptions po, ResourcesWrapper res) {
        final PurchaseOption cheapestOption = po == null ? null : po.getCheapestProductExcludeSvod();
        if (cheapestOption != null) {
            CharSequence price = BillingDialogs.getDiscountedSpannable(res, cheapestOption, false);
            return TextUtils.concat(res.getString(R.string.video_button_preorder_long_format), price);
        }
        return null;
    }

    public MovieDetailActionsCreator(SubscriptionController subscriptionController, ResourcesWrapper resourcesWrapper,
                                     IContent iContent, LocalVideoForPlay localVideo, boolean isVideo, boolean isHomeActionNeed) {
        mSubscriptionController = subscriptionController;
        mResources = resourcesWrapper;
        mIContent = iContent;
        mLocalVideo = localVideo;
        // mVideo is null whenever localVideo is null, and getBillingState then reports
        // FAKE_DETECTED.
        mVideo = localVideo != null ? localVideo.mVideo : null;
        mIsVideo = isVideo;
        mIsHomeActionNeed = isHomeActionNeed;
        mActions = new ArrayList<>();
    }

    /**
     * The action is "continue" only when the video exists, has a positive watch time and is not
     * finished. A started, unfinished episode gets the continue text with an episode subtitle;
     * anything else gets the free-with-ads text with the season subtitle. The two trailing
     * constructor arguments are passed as 0 and 1.
     */
    public final BaseAction createWatchWithAds(LocalVideoForPlay movie) {
        final String btnTitle;
        final String subtitle;
        Video video = movie.mVideo;
        final boolean isContinued = video != null && video.getWatchTime() > 0 && !video.finished;
        if (isContinued) {
            btnTitle = mResources.getString(R.string.continue_btn);
            subtitle = getContinueWatchSubtitle(video);
        } else {
            btnTitle = mResources.getString(R.string.free_ad_video);
            subtitle = getSeasonSubtitle(video);
        }
        return new BaseAction(DetailActionType.ACTION_WATCH, btnTitle, subtitle, 0, 1);
    }

    /**
     * A season of -1 and virtual seasons both produce null. Otherwise a blank season title falls
     * back to the formatted number, so season 2 with an empty title yields season_format filled
     * with 2.
     */
    public final String getSeasonSubtitle(Video video) {
        if (video.season != -1 && !video.isVirtualSeason) {
            String seasonTitle = video.getSeasonTitle();
            if (TextUtils.isEmpty(seasonTitle)) {
                seasonTitle = mResources.getString(R.string.season_format, video.season);
            }
            return seasonTitle;
        }
        return null;
    }

    /**
     * The fallback subtitle is the subscription-inclusion text built from the current subscription
     * title. showTitle is either that same text or null, and the final nonBlank check uses the
     * fallback whenever showTitle is null or blank.
     */
    public final SubscriptionAction createWatchWithSubscription(LocalVideoForPlay movie) {
        final String btnTitle;
        final String showTitle;
        Video video = movie.mVideo;
        final boolean isContinued = video != null && video.getWatchTime() > 0 && !video.finished;
        final String subtitle = mResources.getString(R.string.price_included_to_subscription,
                video.productOptions.getCurrentSubscriptionTitle());
        if (isContinued) {
            btnTitle = mResources.getString(R.string.continue_subscribe_btn);
            showTitle = (video.hasSerialCategory() || video.isVideoFromCompilation())
                    ? mResources.getString(R.string.price_included_to_subscription, video.productOptions.getCurrentSubscriptionTitle()) : null;
        } else {
            btnTitle = mResources.getString(R.string.play_button_cta);
            if ((video.hasSerialCategory() || video.isVideoFromCompilation()) && video.hasEst()) {
                showTitle = mResources.getString(R.string.price_included_to_subscription, video.productOptions.getCurrentSubscriptionTitle());
            } else {
                showTitle = null;
            }
        }
        // SubscriptionAction receives the button title and whichever of showTitle and subtitle is
        // non-blank, with showTitle preferred.
        return new SubscriptionAction(btnTitle, StringUtils.nonBlank(showTitle) ? showTitle : subtitle);
    }

    /**
     * Films outside serial categories and compilations get null. Episodes in a real season get the
     * full format with the episode number and season subtitle; episodes without a real season get
     * the short format with the episode number only.
     */
    public final String getContinueWatchSubtitle(Video video) {
        String subtitle = null;
        if (video.hasSerialCategory() || video.isVideoFromCompilation()) {
            if (video.season != -1 && !video.isVirtualSeason) {
                subtitle = mResources.getString(R.string.continue_watch_episode_subtitle_full,
                        video.episode, getSeasonSubtitle(video));
            } else {
                subtitle = mResources.getString(R.string.continue_watch_episode_subtitle_short, video.episode);
            }
        }
        return subtitle;
    }

    /**
     * Expects the video's options to contain a cheapest non-SVOD option, because its price ranges
     * are read without a null check. Callers reach this method from the SVOD state when hasEst is
     * true, or from the EST state.
     */
    public final void addEstAction(final Video video) {
        final ProductOptions po = video.productOptions;
        final CharSequence titlePrice = getEstActionTitle(po, mResources);
        final String subtitle = getSeasonSubtitle(video);
        final PurchaseOption cheapestOption = po == null ? null : po.getCheapestProductExcludeSvod();
        final PriceRanges priceRanges = cheapestOption.price_ranges;
        // The action stores two prices: price is the minimum of the user price range and
        // upperPrice is the minimum of the base price range.
        final String price = priceRanges.userPrice.min;
        final String upperPrice = priceRanges.price.min;
        // Film screens get an EstAction without a subtitle. Other screens get a SeasonAction that
        // carries the season subtitle and mVideo.
        if (mIsVideo) {
            mActions.add(new EstAction(DetailActionType.ACTION_BUY, titlePrice, null, price, upperPrice));
        } else {
            mActions.add(new SeasonAction(DetailActionType.ACTION_BUY, titlePrice, subtitle, price, upperPrice, mVideo));
        }

        // The ads check reads mVideo rather than the video parameter, so whether this extra action
        // appears depends on the screen's own video.
        if (mVideo.hasAvod()) {
            mActions.add(createWatchWithAds(mLocalVideo));
        }
    }

    /**
     * Season-list variant of addEstAction. It adds nothing for fake videos or when no non-SVOD
     * option exists, and it uses the short buy label with the discounted spannable built with its
     * flag set to true.
     */
    public final void addSecondaryEstAction(final Video video) {
        if (video.fake) {
            return;
        }
        final ProductOptions po = video.productOptions;
        final PurchaseOption cheapestOption = po == null ? null : po.getCheapestProductExcludeSvod();
        if (cheapestOption != null) {
            final PriceRanges priceRanges = cheapestOption.price_ranges;
            final String price = priceRanges.userPrice.min;
            final String upperPrice = priceRanges.price.min;
            CharSequence amount = BillingDialogs.getDiscountedSpannable(mResources, cheapestOption, true);
            final CharSequence titlePrice = TextUtils.concat(mResources.getString(R.string.video_buy_short_format), amount);
            final BaseAction action = new SeasonAction(DetailActionType.ACTION_BUY, titlePrice, null, price, upperPrice, mVideo);
            mActions.add(action);
        }
    }

    /**
     * Runs only on film screens whose video has replica product options. The title and the stored
     * prices can come from different options: the title uses the cheapest option excluding trial
     * and SVOD, and the prices use the cheapest option excluding SVOD.
     */
    public final void addUhdAction() {
        if (mIsVideo && !ArrayUtils.isEmpty(mVideo.replicasProductOptions)) {
            // the last replica offering a UHD option is used
            ProductOptions uhd = null;
            for (ProductOptions p : mVideo.replicasProductOptions) {
                if (p != null) {
                    for (PurchaseOption c : p.purchase_options) {
                        if (c != null && c.quality == Quality.UHD) {
                            uhd = p;
                            break;
                        }
                    }
                }
            }
            if (uhd != null) {
                final String title;
                CharSequence amount;
                final PurchaseOption cheapestProduct = uhd.getCheapestProductExcludeTrialSvod();
                if (cheapestProduct != null) {
                    amount = BillingDialogs.getDiscountedSpannable(mResources, cheapestProduct, false);
                    // The literal "4K" and the price are passed into the UHD buy format.
                    title = mResources.getString(R.string.video_buy_uhd_format, "4K", amount);
                } else {
                    // With no option outside trial and SVOD, the UHD action is still added, but
                    // with a null title.
                    title = null;
                }
                final PurchaseOption cheapestOption = uhd.getCheapestProductExcludeSvod();
                final PriceRanges priceRanges = cheapestOption.price_ranges;
                final String price = priceRanges.userPrice.min;
                final String upperPrice = priceRanges.price.min;
                mActions.add(new EstAction(DetailActionType.ACTION_BUY, title, null, price, upperPrice));
            }
        }
    }

    /**
     * Reads mLocalVideo directly, so it relies on the states that call it having a non-null local
     * video. The icon and flag both follow the current favourites membership.
     */
    public final void addFavouriteAction() {
        final boolean inFavorites = mLocalVideo.mIsInFavorites;
        mActions.add(new FavouriteAction(inFavorites ? R.drawable.ic_dot_button_favorite_del : R.drawable.ic_dot_button_favorite_add, inFavorites));
    }

    public final void addNotifyAction() {
        // A missing local video counts as not subscribed to notifications.
        final boolean inNotify = mLocalVideo != null && mLocalVideo.mIsInNotify;
        final IContent content = mIContent;
        final boolean fakeNotBooked = content.isFakeNotBooked();
        // Fading content gets a null title, so only the icon and flag describe it. Otherwise the
        // title follows getNotifyActionTitle.
        final String title = content.isFading() ? null : getNotifyActionTitle(mResources, inNotify, fakeNotBooked);
        final int icon = inNotify ? R.drawable.ic_dot_button_notification_in_true : R.drawable.ic_dot_button_notification_in_false;
        mActions.add(new NotifyAction(title, icon, inNotify));
    }

    /**
     * Applies only to fake-not-booked or preorderable videos. The upcoming title and date subtitle
     * are combined by StringUtils.concat with a space, and nothing is added when the combined text
     * is empty.
     */
    public final void addFutureDateAction() {
        Video video = mVideo;
        if (video.isFakeNotBooked() || video.preorderable) {
            final String upcoming = UpcomingEpisodeUtils.buildUpcomingTitle(video);
            final String futureDate = UpcomingEpisodeUtils.buildUpcomingSubtitle(mResources, video);
            final String dateInfo = StringUtils.concat(" ", upcoming, futureDate);
            if (!TextUtils.isEmpty(dateInfo)) {
                mActions.add(new FutureDateAction(mResources.getString(R.string.close_future_release_format, dateInfo)));
            }
        }
    }

    /**
     * Builds the detail screen's main buttons for the current state. After the switch, fading
     * content with upcoming episodes gains a notify action, and the home action is appended when
     * requested. In the FUTURE state this can leave two notify actions in the list.
     */
    public final ArrayList createMainActions() {
        mActions.clear();
        final ContentState billingState = getBillingState();
        final ResourcesWrapper res = mResources;
        final LocalVideoForPlay movie = mLocalVideo;
        final Video video = mVideo;
        switch (billingState) {
            case SVOD:
                // SVOD shows the subscription watch button first. It then offers a purchase when
                // EST exists, or otherwise ads when AVOD exists, or otherwise a UHD purchase. Note
                // that addEstAction can itself add the ads action.
                mActions.add(createWatchWithSubscription(movie));
                if (video.hasEst()) {
                    addEstAction(video);
                } else {
                    if (video.hasAvod()) {
                        mActions.add(createWatchWithAds(movie));
                    } else {
                        addUhdAction();
                    }
                }
                addFavouriteAction();
                break;
            case EST:
                addEstAction(video);
                addFavouriteAction();
                break;
            case PURCHASED:
            case FREE:
                // A purchased preorder can only be cancelled. Otherwise, free-with-ads is shown
                // when there is no active subscription for the first subscription id, no purchase
                // and no UHD replica purchase. Anything else gets a plain watch or continue
                // button.
                if (video.isPurchased() && video.preorderable) {
                    final String cancelBtn = res.getString(R.string.cancel_preorder);
                    mActions.add(new BaseAction(DetailActionType.ACTION_CANCEL_PREORDER, cancelBtn));
                } else {
                    if (!mSubscriptionController.hasActiveSubscriptionById(video.getFirstOrEmptySubscriptionId())
                            && !video.isPurchased() && !MovieDetailsHelper.hasUhdPurchase(video.replicasProductOptions)) {
                        mActions.add(createWatchWithAds(movie));
                    } else {
                        final String buttonTitle;
                        final String subtitle;
                        Video purchasedVideoCta = movie.mVideo;
                        final boolean isContinued = purchasedVideoCta != null && purchasedVideoCta.getWatchTime() > 0 && !purchasedVideoCta.finished;
                        if (isContinued) {
                            buttonTitle = res.getString(R.string.continue_watch_btn);
                            subtitle = getContinueWatchSubtitle(purchasedVideoCta);
                        } else {
                            Video v = purchasedVideoCta;
                            // Both branches use the same cta_watch title; an EST or TVOD purchase
                            // only adds the season subtitle.
                            if (v.productOptions.hasEstOrTvodPurchase()) {
                                buttonTitle = res.getString(R.string.cta_watch);
                                subtitle = getSeasonSubtitle(v);
                            } else {
                                buttonTitle = res.getString(R.string.cta_watch);
                                subtitle = null;
                            }
                        }
                        mActions.add(new BaseAction(DetailActionType.ACTION_WATCH, buttonTitle, subtitle, R.drawable.ic_action_watch));
                    }
                }
                // UHD and favourite actions follow in both the PURCHASED and FREE states, after
                // the cancel-preorder or watch action.
                addUhdAction();
                addFavouriteAction();
                break;
            case FUTURE:
                addNotifyAction();
                addFutureDateAction();
                break;
            case PREORDER:
                final CharSequence buttonTitle;
                final ProductOptions po = video.productOptions;
                // Preorder prices come from the product-level price ranges, while the title comes
                // from the cheapest non-SVOD option through getPreorderActionTitle.
                final PriceRanges priceRanges = po.price_ranges;
                final String price = priceRanges.userPrice.min;
                final String upperPrice = priceRanges.price.min;
                buttonTitle = getPreorderActionTitle(po, res);
                mActions.add(new EstAction(DetailActionType.ACTION_PREORDER, buttonTitle, null, price, upperPrice));
                addFavouriteAction();
                addFutureDateAction();
                break;
            case FAKE_DETECTED:
            default:
                mActions.add(new DisabledAction(res.getString(R.string.video_unavailable_btn)));
        }
        if (mIContent.isFading() && movie.mHasUpcomingEpisodes) {
            addNotifyAction();
        }

        if (mIsHomeActionNeed) {
            // The home action has no title; only its icon resource is set, directly on the field.
            BaseAction action = new BaseAction(DetailActionType.ACTION_OPEN_MAIN_SCREEN);
            action.mIconRes = R.drawable.ic_action_home;
            mActions.add(action);
        }

        // Sorting last means the final order comes from BaseAction's ordering, not from the order of
        // the add calls. Collections.sort is stable, so actions that compare equal keep their
        // insertion order.
        Collections.sort(mActions);
        return mActions;
    }

    /**
     * Season-list buttons. Only SVOD and EST produce a watch or buy action, and every other state
     * leaves the list empty before the notify check. Notify is added when there are upcoming
     * episodes or the content is fake-not-booked, and the result is sorted like the main list.
     */
    public final ArrayList<BaseAction> createSeasonActions() {
        mActions.clear();
        ContentState state = getBillingState();
        final MovieDetailActionsCreator.ContentState billingState = state;
        final LocalVideoForPlay movie = mLocalVideo;
        final Video video = mVideo;
        switch (billingState) {
            case SVOD:
                mActions.add(createWatchWithSubscription(movie));
                if (video.hasEst()) {
                    addSecondaryEstAction(video);
                }
                break;
            case EST:
                addSecondaryEstAction(video);
                break;
            case FAKE_DETECTED:
            case FREE:
            case FUTURE:
            case PREORDER:
            case PURCHASED:
            default:
                break;
        }
        if ((movie != null && movie.mHasUpcomingEpisodes) || mIContent.isFakeNotBooked()) {
            addNotifyAction();
        }
        Collections.sort(mActions);
        return mActions;
    }

    /**
     * The checks run in a fixed order and the first match wins. Purchased content, including a UHD
     * replica purchase, ranks first; then any subscription option, then EST or TVOD options on a
     * non-preorderable video. Everything else falls through to the flag checks below. For example,
     * a fake, preorderable video that has EST options is not EST and, unless it is
     * fake-not-booked, becomes PREORDER.
     */
    public final ContentState getBillingState() {
        if (mLocalVideo == null || mVideo == null) {
            return ContentState.FAKE_DETECTED;
        }
        final Video video = mVideo;
        ProductOptions po = video.productOptions;
        final ProductOptions[] replicasProductOptions = video.replicasProductOptions;
        if (po != null) {
            if (po.isPurchased() || MovieDetailsHelper.hasUhdPurchase(replicasProductOptions)) {
                // Purchased content that is unavailable on the current subsite is reported as
                // FAKE_DETECTED rather than PURCHASED.
                if (video.unavailable_on_current_subsite) {
                    return ContentState.FAKE_DETECTED;
                } else {
                    return ContentState.PURCHASED;
                }
            } else {
                boolean hasSubscriptionOption = false;
                if (!ArrayUtils.isEmpty(po.purchase_options)) {
                    for (PurchaseOption option : po.purchase_options) {
                        if (option.object_type == ObjectType.SUBSCRIPTION) {
                            hasSubscriptionOption = true;
                            break;
                        }
                    }
                }
                if (hasSubscriptionOption) {
                    return ContentState.SVOD;
                } else {
                    // Preorderable videos skip EST here even when they have EST or TVOD options,
                    // so they reach the preorder check further down.
                    if (!video.preorderable
                            && !ArrayUtils.isEmpty(po.findPurchaseOptions(ContentPaidType.EST, ContentPaidType.TVOD))) {
                        return ContentState.EST;
                    }
                }
            }
        }
        // Reached when there are no product options or none of the billing checks matched.
        // Fake-not-booked content is FUTURE before the fake flag is examined.
        if (mIContent.isFakeNotBooked()) {
            return ContentState.FUTURE;
        } else {
            if (video.fake) {
                if (video.preorderable) {
                    return ContentState.PREORDER;
                }
                return ContentState.FAKE_DETECTED;
            } else {
                return ContentState.FREE;
            }
        }
    }

    /**
     * Each value selects one branch in createMainActions and createSeasonActions; FAKE_DETECTED
     * also covers a missing video.
     */
    public enum ContentState {
        FREE, FUTURE, PURCHASED, EST, SVOD, PREORDER, FAKE_DETECTED
    }
}
