/*
 * Builds the screen shown after a purchase attempt and routes its buttons and back key. The
 * constructor only stores its inputs and sets up the analytics helper. initialize picks one screen
 * variant in fixed priority order: error, subscription, collection, temporal (rental) purchase,
 * preorder, then a plain content purchase. It pushes that variant's texts to the view through
 * fillView and records it in mType. onStartInner, the two button handlers and handleBackPressed
 * then read the stored state and mType, so initialize must run before any of them.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.player.VideoPlayerUtils;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket.BillingRocket;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket.BillingRocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.billing.FinishPurchaseState;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.subscription.ElementType;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.BaseCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ThreadUtils;

@SuppressWarnings("ConstantConditions")
public final class FinishPurchasePresenterImpl extends FinishPurchasePresenter {

    private final PurchaseOption mPurchaseOption;
    private final IviPurchase mIviPurchase;
    private final IContent mContent;
    private final CollectionInfo mCollectionInfo;
    private final boolean mWasSubscription;
    private final boolean mWasPurchased;
    /**
     * Receives the retry flag when error code 3's main button is pressed, so the previous screen
     * can read it after this one closes.
     */
    private final ScreenResultProvider mResultProvider;
    /**
     * Negative means no error; zero and above take the error branch in initialize and pick the
     * error analytics pages and events in every handler.
     */
    private final int mErrorCode;
    private final String mErrorMessage;
    private final BillingRocket mBillingRocket;
    private final StringResourceWrapper mStrings;
    private final Navigator mNavigator;
    private final UserController mUserController;

    /**
     * Set only by fillView; the analytics calls read its title and button texts, so they depend on
     * initialize having run.
     */
    private FinishPurchaseState mFinishPurchaseState;
    /**
     * One of the FinishPurchaseType constants, chosen in initialize; onMainButtonClick and
     * handleBackPressed use it to decide where navigation goes.
     */
    private int mType;

    public FinishPurchasePresenterImpl(final Navigator navigator, final UserController userController,
                                       final StringResourceWrapper strings, final Rocket rocket, final ScreenResultProvider resultProvider, final PurchaseOption purchaseOption,
                                       final IviPurchase iviPurchase, final IContent content, final CollectionInfo collectionInfo,
                                       final boolean wasSubscription, final boolean wasPurchased,
                                       final int errorCode, final String errorMessage) {
        mStrings = strings;
        mNavigator = navigator;
        mUserController = userController;
        mResultProvider = resultProvider;
        mPurchaseOption = purchaseOption;
        mIviPurchase = iviPurchase;
        mContent = content;
        mCollectionInfo = collectionInfo;
        mWasSubscription = wasSubscription;
        mWasPurchased = wasPurchased;
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        // The analytics helper gets an id derived from the content, or from the collection when
        // there is no content, so both kinds of purchase are reported.
        mBillingRocket = new BillingRocket(rocket, strings, BillingRocketHelper.getContentId(mContent, mCollectionInfo));
    }

    @Override
    public void initialize(final Void initData) {
        // Errors are checked before anything else, so a failed purchase shows the error variant
        // even when subscription, collection or content data is also present.
        if (mErrorCode >= 0) { // 0 - оказывается нормальная ошибка
            mType = FinishPurchaseType.ERROR;
            // error code 3 offers to repeat the purchase
            if (mErrorCode == 3) {
                final boolean isSubscription = mPurchaseOption.isSubscription();
                // A message passed in from outside takes precedence; only when it is null is a
                // default chosen, by whether the option is a subscription.
                final String commentText1 = mErrorMessage != null ? mErrorMessage : (isSubscription
                        ? mStrings.getString(R.string.purchase_finish_error_subscription_repeat_comment)
                        : mStrings.getString(R.string.purchase_finish_error_est_repeat_comment));
                // The background comes from the content's promo image, then from the collection
                // image, and is null if both are absent; fillView skips loading a null URL.
                final String imageUrl1 = mContent != null ? mContent.getPromoImageUrl() : (mCollectionInfo != null ? mCollectionInfo.getImage() : null);
                // The retry variant has both buttons: the repeat text is the main button and the
                // usual error text becomes the second button.
                fillView(new FinishPurchaseState(false, isSubscription,
                        mStrings.getString(R.string.purchase_finish_error_est_title),
                        mStrings.getString(R.string.purchase_finish_error_est_subtitle),
                        imageUrl1,
                        new String[]{commentText1},
                        mStrings.getString(R.string.purchase_finish_error_est_repeat_main_button),
                        mStrings.getString(R.string.purchase_finish_error_est_main_button)));
            } else {
                final boolean isSubscription = mPurchaseOption.isSubscription();
                final String commentText2 = mErrorMessage != null ? mErrorMessage : (isSubscription ?
                        mStrings.getString(R.string.purchase_finish_error_subscription_comment_2)
                        : mStrings.getString(R.string.purchase_finish_error_est_comment_2));
                final String imageUrl2 = mContent != null ? mContent.getPromoImageUrl() : (mCollectionInfo != null ? mCollectionInfo.getImage() : null);
                // Unlike the retry case, the main button text is null here, and the usual error
                // text is passed as the second button.
                fillView(new FinishPurchaseState(false, isSubscription,
                        mStrings.getString(R.string.purchase_finish_error_est_title),
                        mStrings.getString(R.string.purchase_finish_error_est_subtitle),
                        imageUrl2,
                        new String[]{commentText2},
                        null,
                        mStrings.getString(R.string.purchase_finish_error_est_main_button)));
            }
        } else if (((mPurchaseOption != null && mPurchaseOption.isSubscription()) || (mIviPurchase != null && mIviPurchase.isSvod()))) {
            // With no purchase passed in, the user's current active subscription supplies the
            // trial flag, the period and the comment element.
            final IviPurchase purchase = mIviPurchase != null ? mIviPurchase : mUserController.getActiveSubscription();
            final String title;
            // Title priority: the purchased flag wins, then an active trial, then the
            // prior-subscription flag, and otherwise the plain subscribe title.
            if (mWasPurchased) {
                title = mStrings.getString(R.string.purchase_finish_subscribe_error_title);
            } else if (purchase.is_trial_active) {
                title = mStrings.getString(R.string.purchase_finish_subscribe_trial_title);
            } else if (mWasSubscription) {
                title = mStrings.getString(R.string.purchase_finish_long_subscribe_title);
            } else {
                title = mStrings.getString(R.string.purchase_finish_subscribe_title);
            }
            // period in seconds: 86400 per day, 2592000 per 30-day month
            final int initialPeriod = mPurchaseOption == null ? (purchase.renewal_initial_period / 86400) : (mPurchaseOption.renewal_initial_period / 86400);
            final int initialPeriodMonth = mPurchaseOption == null ? (purchase.renewal_initial_period / 2592000) :
                    (mPurchaseOption.renewal_initial_period / 2592000);
            // Whole months are shown when there is at least one; otherwise days are shown. 604800
            // seconds gives 0 months, so the day plural is used with 7. 3888000 seconds (45 days)
            // gives 1 month, so the month plural is used with 1.
            final String periodText = mStrings.getQuantityString((initialPeriodMonth == 0) ? R.plurals.day_period : R.plurals.month_period, (initialPeriodMonth == 0) ? initialPeriod : initialPeriodMonth);
            // The same number chosen for the plural fills the format's first argument, and the
            // plural text fills its second.
            final String subtitle =  mStrings.getString((mWasPurchased ? R.string.purchase_finish_subscribe_error_subtitle :
                    (mWasSubscription) ? R.string.purchase_finish_long_subscribe_subtitle : R.string.purchase_finish_subscribe_subtitle),
                    initialPeriodMonth == 0 ? initialPeriod : initialPeriodMonth, periodText);
            // The text of the COMMENT page element becomes the first comment line, with an empty
            // string put in its place when it is null.
            final String subTitle = purchase.getSubscriptionPageElement(ElementType.COMMENT).text;
            // Success is the inverse of the purchased flag. The background URL is null and the
            // subscription flag is true, so fillView loads no image here.
            fillView(new FinishPurchaseState(!mWasPurchased, true,
                    title,
                    subtitle,
                    null,
                    new String[] {subTitle == null ? "": subTitle, mStrings.getString(R.string.purchase_finish_subscribe_comment_2) },
                    mStrings.getString(R.string.purchase_finish_subsribe_main_button),
                    null));
            // mType is set after fillView here; nothing in fillView reads it, so the order does
            // not matter.
            mType = FinishPurchaseType.SUBSCRIPTION;
        } else if (mCollectionInfo != null) {
            // When the purchased flag is set, the subtitle is null and the comment array is empty,
            // leaving only the title and the main button.
            fillView(new FinishPurchaseState(true, false,
                    mStrings.getString(mWasPurchased ? R.string.purchase_finish_error_collection_purchased_title : R.string.purchase_finish_collection_title),
                    mWasPurchased ? null : mStrings.getString(R.string.purchase_finish_collection_subtitle),
                    mCollectionInfo.getImage(),
                    mWasPurchased ? new String[] {} : new String[] {mStrings.getString(R.string.purchase_finish_collection_comment)},
                    mStrings.getString(R.string.purchase_finish_collection_main_button),
                    null));
            // The view also receives the collection itself, alongside the texts set by fillView.
            mView.setCollectionInfoData(mCollectionInfo);
            mType = FinishPurchaseType.COLLECTION;
        } else if ((mPurchaseOption != null && mPurchaseOption.isTemporal()) || (mIviPurchase != null && mIviPurchase.isTemporal())) {
            final String title;
            final String subtitle;
            final String secondButton;
            final StringResourceWrapper strings = mStrings;
            final IContent content = mContent;
            final boolean wasPurchased = mWasPurchased;
            // Texts are picked by kind: serial first, then cartoon, then everything else as a
            // film. Each kind has a purchased-flag title with no subtitle, and a normal title with
            // a subtitle.
            final String promoPosterUrl = content.getPromoImageUrl();
            if (content.isSerial()) {
                if (wasPurchased) {
                    title = strings.getString(R.string.purchase_finish_error_tvod_serial_purchased_title);
                    subtitle = null;
                } else {
                    title = strings.getString(R.string.purchase_finish_tvod_serial_title);
                    final String seasonTitle = content.getSeasonTitle();
                    // An empty or null season title falls back to the formatted season-number
                    // string, so the serial subtitle always has a season name to show.
                    final String newSeasonTitle = TextUtils.isEmpty(seasonTitle) ? strings.getString(R.string.movie_details_season_title, content.getSeason()) : seasonTitle;
                    subtitle = strings.getString(R.string.purchase_finish_serial_subtitle, newSeasonTitle);
                }
                secondButton = strings.getString(R.string.purchase_finish_est_serial_second_button);
            } else if (content.isCartoon()) {
                if (wasPurchased) {
                    title = strings.getString(R.string.purchase_finish_error_tvod_cartoon_purchased_title);
                    subtitle = null;
                } else {
                    title = strings.getString(R.string.purchase_finish_tvod_cartoon_title);
                    subtitle = strings.getString(R.string.purchase_finish_cartoon_subtitle);
                }
                secondButton = strings.getString(R.string.purchase_finish_est_cartoon_second_button);
            } else {
                if (wasPurchased) {
                    title = strings.getString(R.string.purchase_finish_error_tvod_film_purchased_title);
                    subtitle = null;
                } else {
                    title = strings.getString(R.string.purchase_finish_tvod_film_title);
                    subtitle = strings.getString(R.string.purchase_finish_film_subtitle);
                }
                secondButton = strings.getString(R.string.purchase_finish_est_film_second_button);
            }
            // The rental comment line appears only when the purchased flag is false; the second
            // button text depends on the content kind.
            fillView(new FinishPurchaseState(true, false,
                    title, subtitle,
                    promoPosterUrl,
                    wasPurchased ? new String[] {} : new String[] {strings.getString(R.string.purchase_finish_tvod_comment)},
                    strings
                            .getString(R.string.purchase_finish_content_main_button),
                    secondButton));
            mView.setContentData(mContent);
            mType = FinishPurchaseType.CONTENT;
        } else if (mPurchaseOption != null && mPurchaseOption.preorder) {
            // The title changes with the purchased flag, but the subtitle and comment are shown in
            // both cases.
            fillView(new FinishPurchaseState(true, false,
                    mStrings.getString(mWasPurchased ? R.string.purchase_finish_error_preorder_title : R.string.purchase_finish_preorder_title),
                    mStrings.getString(R.string.purchase_finish_preorder_subtitle),
                    mContent.getPromoImageUrl(),
                    new String[] {mStrings.getString(R.string.purchase_finish_preorder_comment)},
                    mStrings.getString(R.string.purchase_finish_preorder_main_button),
                    null));
            mView.setContentData(mContent);
            mType = FinishPurchaseType.PREORDER;
        } else if (mContent != null) {
            final String title;
            final String subtitle;
            final String secondButton;
            final StringResourceWrapper strings = mStrings;
            final IContent content = mContent;
            final boolean wasPurchased = mWasPurchased;
            if (content.isSerial()) {
                if (wasPurchased) {
                    title = strings.getString(R.string.purchase_finish_error_est_serial_purchased_title);
                    subtitle = null;
                } else {
                    title = strings.getString(R.string.purchase_finish_est_serial_title);
                    final String seasonTitle = content.getSeasonTitle();
                    final String newSeasonTitle = TextUtils.isEmpty(seasonTitle) ? strings.getString(R.string.movie_details_season_title, content.getSeason()) : seasonTitle;
                    subtitle = strings.getString(R.string.purchase_finish_serial_subtitle, newSeasonTitle);
                }
                secondButton = strings.getString(R.string.purchase_finish_est_serial_second_button);
            } else if (content.isCartoon()) {
                if (wasPurchased) {
                    title = strings.getString(R.string.purchase_finish_error_est_cartoon_purchased_title);
                    subtitle = null;
                } else {
                    title = strings.getString(R.string.purchase_finish_est_cartoon_title);
                    subtitle = strings.getString(R.string.purchase_finish_cartoon_subtitle);
                }
                secondButton = strings.getString(R.string.purchase_finish_est_cartoon_second_button);
            } else {
                if (wasPurchased) {
                    title = strings.getString(R.string.purchase_finish_error_est_film_purchased_title);
                    subtitle = null;
                } else {
                    title = strings.getString(R.string.purchase_finish_est_film_title);
                    subtitle = strings.getString(R.string.purchase_finish_film_subtitle);
                }
                secondButton = strings.getString(R.string.purchase_finish_est_film_second_button);
            }
            final String promoPosterUrl = content.getPromoImageUrl();
            fillView(new FinishPurchaseState(true, false,
                    title, subtitle,
                    promoPosterUrl,
                    wasPurchased ? new String[] {} : new String[] {strings.getString(R.string.purchase_finish_est_comment)}
                    , strings.getString(R.string.purchase_finish_content_main_button),
                    secondButton));
            mView.setContentData(mContent);
            mType = FinishPurchaseType.CONTENT;
        } else {
            // This branch is reached when there is no error, no subscription, no collection, no
            // temporal or preorder option, and no content. initialize then fails instead of
            // showing an empty screen.
            throw new IllegalStateException("нечего показать, все сломалось, ваще не понятно что ты купил, лови эксепшн и иди проверяй логику");
        }
    }

    @Override
    public void onStartInner() {
        // A page impression is logged only when a purchase option exists. The page is chosen by
        // error or success and labelled with the title that fillView stored.
        if (mErrorCode >= 0) {
            final String title = mFinishPurchaseState.mTitle;
            if (mPurchaseOption != null) {
                mBillingRocket.mRocket.pageImpression(mBillingRocket.getPaymentErrorPage(mPurchaseOption, title));
            }
        } else {
            final String title = mFinishPurchaseState.mTitle;
            if (mPurchaseOption != null) {
                mBillingRocket.mRocket.pageImpression(mBillingRocket.getPaymentConfirmedPage(mPurchaseOption, title));
            }
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public void onMainButtonClick() {
        if (mErrorCode >= 0) {
            // The click is logged with the main button's text before any navigation happens.
            mBillingRocket.paymentErrorButtonClick(mPurchaseOption, mFinishPurchaseState.mTitle, mFinishPurchaseState.mMainButtonText);
        } else {
            mBillingRocket.paymentConfirmedButtonClick(mPurchaseOption, mFinishPurchaseState.mTitle, mFinishPurchaseState.mMainButtonText);
        }
        switch (mType) {
            case FinishPurchaseType.CONTENT: {
                // The player arguments are built before navigation; popupTo runs first, and the
                // player is then opened from where popupTo leaves off.
                final Bundle bundle = VideoPlayerUtils.createVideoPlayerArgs(new Video(mContent));
                mNavigator.popupTo();
                mNavigator.openPlayer(bundle);
                break;
            }
            case FinishPurchaseType.PREORDER:
            case FinishPurchaseType.COLLECTION:
            case FinishPurchaseType.SUBSCRIPTION: {
                mNavigator.popupTo();
                break;
            }
            case FinishPurchaseType.ERROR: {
                // Error code 3 returns the retry flag through the result provider and closes only
                // this fragment. Every other error pops back the same way as the success variants.
                if (mErrorCode == 3) {
                    mResultProvider.setScreenResult(ScreenResultKeys.TV_TRY_PURCHASE, true);
                    mNavigator.closeCurrentFragment();
                } else {
                    mNavigator.popupTo();
                }
                break;
            }
        }
    }

    @Override
    public void onSecondButtonClick() {
        if (mErrorCode >= 0) {
            // The second button is logged with its own text and then always runs popupTo, whatever
            // mType is.
            mBillingRocket.paymentErrorButtonClick(mPurchaseOption, mFinishPurchaseState.mTitle, mFinishPurchaseState.mSecondButtonText);
        } else {
            mBillingRocket.paymentConfirmedButtonClick(mPurchaseOption, mFinishPurchaseState.mTitle, mFinishPurchaseState.mSecondButtonText);
        }
        mNavigator.popupTo();
    }

    @Override
    public boolean handleBackPressed() {
        // A back event is logged the same way as the start impression, and only when a purchase
        // option exists.
        if (mErrorCode >= 0) {
            final String title = mFinishPurchaseState.mTitle;
            if (mPurchaseOption != null) {
                mBillingRocket.mRocket.back(mBillingRocket.getPaymentErrorPage(mPurchaseOption, title), RocketEvent.Details.EMPTY);
            }
        } else {
            final String title = mFinishPurchaseState.mTitle;
            if (mPurchaseOption != null) {
                mBillingRocket.mRocket.back(mBillingRocket.getPaymentConfirmedPage(mPurchaseOption, title), RocketEvent.Details.EMPTY);
            }
        }
        boolean result = true;
        // For error code 3, no navigation happens here and false is returned. Every other case
        // runs popupTo and returns true.
        if (mType == FinishPurchaseType.ERROR) {
            if (mErrorCode == 3) {
                result = false;
            } else {
                result = true;
                mNavigator.popupTo();
            }
        } else {
            mNavigator.popupTo();
        }
        return result;
    }

    /**
     * Stores the state first so the later analytics calls can read it, then copies each field to
     * the view; a null subtitle or button text is passed through as it is.
     */
    private void fillView(final FinishPurchaseState state) {
        mFinishPurchaseState = state;
        mView.setIsSuccess(state.mIsSuccess);
        mView.setIsSubscription(state.mIsSubscription);
        mView.setTitle(state.mTitle);
        mView.setSubtitle(state.mSubtitle);
        mView.setComments(state.mComments);
        mView.setMainButton(state.mMainButtonText);
        mView.setSecondButton(state.mSecondButtonText);
        // The background loads only for non-subscription states that have a URL, so subscription
        // screens never fetch an image.
        if (!state.mIsSubscription && state.mBackgroundUrl != null) {
            ImageFetcher.getInstance().loadImage(state.mBackgroundUrl, new BaseCallback() {
                @Override
                public void onImageLoadingEnded(final Bitmap bitmap, final String url, final boolean fromMemCache) {
                    if (bitmap != null) {
                        // The result is posted to the UI thread and applied only while the view is
                        // still bound, so a view unbound during the load is not touched; a null
                        // bitmap is ignored.
                        ThreadUtils.runOnUiThread(() -> {
                            if (isBinded()) {
                                mView.setBackground(bitmap);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Distinct integer tags (1 to 5) for the variants initialize can choose; they are stored in
     * mType and switched on in onMainButtonClick.
     */
    public static final class FinishPurchaseType {
        public static final int CONTENT = 1;
        public static final int PREORDER = 2;
        public static final int COLLECTION = 3;
        public static final int SUBSCRIPTION = 4;
        public static final int ERROR = 5;
    }

}
