/*
 * Chooses the buttons shown on a movie detail screen from the video's billing state.
 * createVideoActions() derives that state from the video, the user's subscription and payment
 * status, then the int overload clears one shared list and fills it through protected hooks
 * (watch, fake, paid) and private preorder and discount steps. Subclasses change the result by
 * overriding the hooks. The same list object is returned on each call, so a later call rewrites
 * what an earlier caller holds.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.leanback.widget.Action;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.billing.utils.BillingUtils.ContentBillingState;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.tv.presentation.model.LocalVideoForPlay;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.DisabledAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.DiscountAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.EstAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.MovieDetailActionType;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.SeasonAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.SubscriptionAction;
import ru.valvonex.modelrepository.PaymentAwaiter;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.Video;

public class MainActionsCreator {

    private final PaymentAwaiter mPaymentAwaiter;
    private final UserController mUserController;
    /**
     * Used only as an input to the billing-state calculation.
     */
    private final boolean mIsPaywall;
    final Context mContext;
    /**
     * Picks EstAction (true) or SeasonAction (false) for the paid button.
     */
    private final boolean mIsVideo;
    private final LocalVideoForPlay mLocalVideoForPlay;

    /**
     * Taken from localVideoForPlay at construction; every later check reads this same video.
     */
    protected final Video mVideo;
    /**
     * Reused across calls: cleared at the start of each createVideoActions(int) and returned
     * without copying.
     */
    protected final ArrayList<Action> mActions;

    public MainActionsCreator(final UserController userController, final PaymentAwaiter paymentAwaiter, final boolean isPaywall,
                              final Context context, final LocalVideoForPlay localVideoForPlay, final boolean isVideo) {
        mUserController = userController;
        mPaymentAwaiter = paymentAwaiter;
        mIsPaywall = isPaywall;
        mContext = context;
        mLocalVideoForPlay = localVideoForPlay;
        mVideo = localVideoForPlay.mVideo;
        mIsVideo = isVideo;
        mActions = new ArrayList<>();
    }

    /**
     * Computes the billing state from the video's product options, SVOD/free flags, id, fake and
     * preorder flags, plus the subscription provider, payment awaiter and paywall flag, then
     * delegates.
     */
    public List<Action> createVideoActions() {
        return createVideoActions(BillingUtils.getContentBillingState(mVideo.productOptions,
                mVideo.hasSvod(),
                mVideo.hasFree(),
                mVideo.isFree(),
                mVideo.getId(),
                mUserController.getUserSubscriptionProvider(),
                mPaymentAwaiter,
                mIsPaywall,
                mVideo.isFake(),
                mVideo.isPreorderable()));
    }

    /**
     * Action ids are the MovieDetailActionType constants minus one throughout this class. A state
     * not matched by any case leaves the list empty.
     */
    public List<Action> createVideoActions(final int contentBillingState) {
        mActions.clear();
        switch (contentBillingState) {
            case ContentBillingState.SVOD:
                if (mUserController.hasActiveSubscription()) {
                    addActionWatch();
                } else {
                    final String subscribeText = mContext.getString(R.string.actions_watch_by_subscribe);
                    final SubscriptionAction subscribeAction = new SubscriptionAction(MovieDetailActionType.ACTION_BUY_SVOD - 1, subscribeText, null);
                    mActions.add(subscribeAction);

                    if (mVideo.hasEst()) {
                        addPaidAction(mVideo);
                    }
                }
                break;
            case ContentBillingState.PURCHASED:
                // A purchase that is SVOD on a fake video gets the disabled watch button instead
                // of a playable one.
                if (mVideo.getPurchase() != null && mVideo.getPurchase().isSvod() && mVideo.isFake()) {
                    addFakeActions();
                } else {
                    addActionWatch();
                }
                break;
            case ContentBillingState.PREORDER:
                // Preorder button comes first; the discount badge, if any, follows it.
                addPreorderAction(mVideo.productOptions);
                createDiscountAction();
                break;
            case ContentBillingState.PAID:
                addPaidAction(mVideo);
                break;
            case ContentBillingState.FREE:
                addActionWatch();
                break;
            case ContentBillingState.FAKE_DETECTED:
                addFakeActions();
                break;
        }
        return mActions;
    }

    /**
     * Disabled watch button with an empty subtitle and the play icon.
     */
    protected void addFakeActions() {
        final Drawable drawable = mContext.getResources().getDrawable(R.drawable.ui_kit_play_20_white);
        final DisabledAction watchevent = new DisabledAction(MovieDetailActionType.ACTION_WATCH_DISABLED - 1, mContext.getString(R.string.actions_watch), "", drawable);
        mActions.add(watchevent);
    }

    protected void addActionWatch() {
        // Purchased and preorderable video shows only a cancel-preorder button, before any watch
        // logic.
        if (mVideo.isPurchased() && mVideo.isPreorderable()) {
            final String actionTitle = mContext.getString(R.string.actions_cancel_preorder);
            final Action watchEvent = new Action(MovieDetailActionType.ACTION_CANCEL_PREORDER - 1, actionTitle);
            mActions.add(watchEvent);
        } else if (mUserController.hasActiveSubscription() || mVideo.isPurchased()) {
            final String actionTitle;
            final String actionSubtitle;
            // Positive watch time switches to "continue"; for a serial or collection with season
            // -1 and episode 3, the subtitle is actions_continue_episode formatted with 3,
            // otherwise both episode and season are filled in.
            if (mLocalVideoForPlay.mVideo.getWatchTime() > 0) {
                actionTitle = mContext.getString(R.string.actions_continue);
                if (mVideo.isSerial() || mVideo.isCollection()) {
                    if (mVideo.season == -1) {
                        actionSubtitle = mContext.getString(R.string.actions_continue_episode, mVideo.episode);
                    } else {
                        actionSubtitle = mContext.getString(R.string.actions_continue_episode_with_season, mVideo.episode, mVideo.season);
                    }
                } else {
                    actionSubtitle = null;
                }
            } else {
                actionTitle = mContext.getString(R.string.actions_watch);
                // Not started yet: a subtitle appears only when a season is set, unrelated to
                // whether the video is a serial.
                if (mVideo.season == -1) {
                    actionSubtitle = null;
                } else {
                    actionSubtitle = mContext.getString(R.string.actions_season, mVideo.season);
                }

            }
            final Drawable drawable = mContext.getResources().getDrawable(R.drawable.ui_kit_play_20_white);
            final Action watchAction = new Action(MovieDetailActionType.ACTION_WATCH - 1, actionTitle, actionSubtitle, drawable);
            mActions.add(watchAction);
        } else {
            final String subscribeActionTitle;
            final String watchActionSubtitle;
            final String adActionTitle;
            final String adActionDescription;
            if (mLocalVideoForPlay.mVideo.getWatchTime() > 0) {
                subscribeActionTitle = mContext.getString(R.string.actions_continue_by_subscribe);
                adActionTitle = mContext.getString(R.string.actions_continue_with_ad);
                if (mVideo.isSerial() || mVideo.isCollection()) {
                    if (mVideo.season == -1) {
                        watchActionSubtitle = mContext.getString(R.string.actions_continue_episode, mVideo.episode);
                        adActionDescription = mContext.getString(R.string.actions_continue_episode, mVideo.episode);
                    } else {
                        watchActionSubtitle = mContext.getString(R.string.actions_continue_episode_with_season, mVideo.episode, mVideo.season);
                        adActionDescription = mContext.getString(R.string.actions_continue_episode_with_season, mVideo.episode, mVideo.season);
                    }
                } else {
                    watchActionSubtitle = null;
                    adActionDescription = null;
                }
            } else {
                subscribeActionTitle = mContext.getString(R.string.actions_watch_by_subscribe);
                adActionTitle = mContext.getString(R.string.actions_watch_with_ad);
                watchActionSubtitle = null;
                adActionDescription = null;
            }
            final SubscriptionAction subscribeAction = new SubscriptionAction(MovieDetailActionType.ACTION_BUY_SVOD - 1, subscribeActionTitle, watchActionSubtitle);
            final Action watchAction = new Action(MovieDetailActionType.ACTION_WATCH - 1, adActionTitle, adActionDescription);
            // Ad-supported watch is added before the subscribe button, so it comes first in the
            // list.
            mActions.add(watchAction);
            mActions.add(subscribeAction);
        }
    }

    protected void addPaidAction(final Video video) {
        final ProductOptions productOptions = video.productOptions;
        final CharSequence paidActionTitle = getPaidActionTitle(productOptions, mContext);
        // Season subtitle is used only by the SeasonAction branch; season -1 means no subtitle.
        final String seasonNumberDescription = video.season != -1 ? mContext.getString(R.string.actions_season, video.season) : null;
        // Prices come from the cheapest purchase option that is not a trial SVOD.
        final PurchaseOption productWithMindDuration = productOptions == null ? null : productOptions.getCheapestProductExcludeTrialSvod();
        final String userPriceMinActionA = productWithMindDuration.price_ranges.userPrice.min;
        final String priceMinActionA = productWithMindDuration.price_ranges.price.min;
        if (mIsVideo) {
            mActions.add(new EstAction(MovieDetailActionType.ACTION_BUY - 1, paidActionTitle, null, userPriceMinActionA, priceMinActionA));
        } else {
            // The SeasonAction receives mVideo, while titles and prices come from the video
            // argument.
            mActions.add(new SeasonAction(MovieDetailActionType.ACTION_BUY - 1, paidActionTitle, seasonNumberDescription, userPriceMinActionA, priceMinActionA, mVideo));
        }
    }

    /**
     * Returns an empty string when there are no product options or no qualifying option; otherwise
     * appends the discounted price text to the buy label, using the same price string resource for
     * both formats.
     */
    public static CharSequence getPaidActionTitle(final ProductOptions productOptions, final Context context) {
        final PurchaseOption productWithMindDuration = productOptions == null ? null : productOptions.getCheapestProductExcludeTrialSvod();
        if (productWithMindDuration != null) {
            final Resources resources = context.getResources();
            final CharSequence discountedSpannable = BillingUtils.getDiscountedSpannable(resources,
                    R.string.tv_guidedstep_price,
                    R.string.tv_guidedstep_price,
                    productWithMindDuration,
                    true
            );
            return TextUtils.concat(context.getString(R.string.actions_buy), discountedSpannable);
        } else {
            return "";
        }
    }

    /**
     * Same as getPaidActionTitle but prefixed with the preorder label.
     */
    public static CharSequence getPreorderActionTitle(final ProductOptions productOptions, final Context context) {
        final PurchaseOption productWithMindDuration = productOptions == null ? null : productOptions.getCheapestProductExcludeTrialSvod();
        if (productWithMindDuration != null) {
            final Resources resources = context.getResources();
            final CharSequence discountedSpannable = BillingUtils.getDiscountedSpannable(resources,
                    R.string.tv_guidedstep_price,
                    R.string.tv_guidedstep_price,
                    productWithMindDuration,
                    true
            );
            return TextUtils.concat(context.getString(R.string.actions_preorder), discountedSpannable);
        } else {
            return "";
        }
    }

    private void addPreorderAction(final ProductOptions productOptions) {
        final CharSequence preorderActionTitle = getPreorderActionTitle(productOptions, mContext);
        final Action preorderAction = new Action(MovieDetailActionType.ACTION_PREORDER - 1, preorderActionTitle);
        mActions.add(preorderAction);
    }

    private void createDiscountAction() {
        // Purchased videos never get a discount badge.
        if (mVideo.isPurchased()) {
            return;
        }
        final int discountPercent = mVideo.productOptions.calcDiscountPercentage();
        // Only a positive percentage produces the badge; zero or negative adds nothing.
        if (discountPercent > 0) {
            final String title = mContext.getString(R.string.actions_discount);
            mActions.add(new DiscountAction(MovieDetailActionType.ACTION_DISCOUNT - 1, title, discountPercent));
        }
    }
}
