/*
 * Runs the subscription management screen: it loads the user's subscription through
 * GetSubscriptionInfoUseCase, turns it into a row model that decides which of the disable, renew,
 * bind-card and change-card controls appear, and builds a list of longer-period offers priced
 * against the 30-day option. Clicks either navigate to auth, payment or landing screens, or run
 * CancelRenewSubscriptionUseCase and then reload, so the screen redraws from fresh data after
 * every change. mSubscription is written only by the load and is read by every click handler and
 * analytics helper. mLastSelectedProductID carries an offer picked by a user who failed the
 * isCurrentUserIvi() check across the auth screen into the next onStart. Every impression and
 * click is also reported to Rocket, reusing block titles cached during the last load.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.subscription;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.subscription.CancelRenewSubscriptionUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.SendUnsubscriptionPollResultUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.LocalSubscriptionLongModel;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.LocalSubscriptionModel;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.UnsubscriptionDialogResult;
import ru.valvonex.client.tv.redesign.presentaion.view.ManagingSubscriptionView;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.billing.subscription.ElementType;
import ru.valvonex.models.billing.subscription.TextType;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.models.user.CreditCard;
import ru.valvonex.models.user.User;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.uikit.UIKitPaymentSystemLogo;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.SubscriptionUtils;

/**
 * Presenter whose state is filled by getSubscriptionInfo; until a load's onNext arrives,
 * mSubscription is null and the Rocket title fields hold their constructor nulls.
 */
public final class ManagingSubscriptionPresenterImpl extends ManagingSubscriptionPresenter {
    private final Navigator mNavigator;
    private final DialogNavigator mDialogNavigator;
    final VersionInfoProvider.Runner mRunner;
    final UserController mUserController;
    final StringResourceWrapper mStrings;
    private final GetSubscriptionInfoUseCase mSubscriptionInfoUseCase;
    final CancelRenewSubscriptionUseCase mCancelRenewSubscriptionUseCase;
    final SendUnsubscriptionPollResultUseCase mSendUnsubscriptionPollResultUseCase;
    final Rocket mRocket;

    /**
     * Non-null only between longSubscriptionClicked sending the user to auth and the next onStart,
     * which consumes and clears it.
     */
    private String mLastSelectedProductID;
    /**
     * Title of the offers row from the previous load; comparing it with the new title tells the
     * view whether that row's heading changed.
     */
    String mLastProlongTitle;

    // titles of the blocks reported to Rocket
    String mRocketSubscriptionInfoTitle;
    /**
     * Set only when the loaded subscription has payment info; the bind-card and change-card events
     * reuse it as their parent block title.
     */
    String mRocketPaymentInfoTitle;
    /**
     * Built from the offers title and subtitle; longSubscriptionClicked sends it as the parent
     * price-selection element of the period button click.
     */
    String mRocketSubscribeOptionsTitle;

    /**
     * Last subscription delivered by the info use case; null means the user has none, which hides
     * the subscription row and switches the offers row to its buy wording.
     */
    IviPurchase mSubscription;

    @Override
    public void initialize(Void object) {
        // Only adds the screen title row; the parameter is unused and the data rows come from
        // getSubscriptionInfo, which onStart triggers.
        mView.addTitleRow(mStrings.getString(R.string.subscription_screen_title));
    }

    /**
     * Package-private; receives every collaborator from outside and owns none of their lifecycles
     * except the two use cases released in dispose.
     */
    ManagingSubscriptionPresenterImpl(Navigator navigator,
                                      DialogNavigator dialogNavigator,
                                      VersionInfoProvider.Runner runner,
                                      UserController userController,
                                      StringResourceWrapper stringResourceWrapper,
                                      GetSubscriptionInfoUseCase subscriptionInfoUseCase,
                                      CancelRenewSubscriptionUseCase cancelRenewSubscriptionUseCase,
                                      SendUnsubscriptionPollResultUseCase sendUnsubscriptionPollResultUseCase,
                                      Rocket rocket) {
        mLastSelectedProductID = null;
        mLastProlongTitle = null;
        mRocketSubscriptionInfoTitle = null;
        mRocketPaymentInfoTitle = null;
        mRocketSubscribeOptionsTitle = null;

        mNavigator = navigator;
        mDialogNavigator = dialogNavigator;
        mRunner = runner;
        mUserController = userController;
        mStrings = stringResourceWrapper;
        mSubscriptionInfoUseCase = subscriptionInfoUseCase;
        mCancelRenewSubscriptionUseCase = cancelRenewSubscriptionUseCase;
        mSendUnsubscriptionPollResultUseCase = sendUnsubscriptionPollResultUseCase;
        mRocket = rocket;
    }

    @Override
    public void onStart() {
        // Page impression is sent on every start, including the start that follows a return from
        // the auth screen.
        mRocket.pageImpression(rocketPage());
        // Registers the fragment showing now as the one to come back to after the screens opened
        // from here.
        mNavigator.setCurrentReturnFragment(mNavigator.getCurrentFragment().getClass());
        // A pending product id means this start is the return from auth started by
        // longSubscriptionClicked; that pass skips the reload.
        if (null != mLastSelectedProductID) { // TODO придумать в какую тупую дыру с этим засунуть
            // If the user still fails isCurrentUserIvi() after auth, nothing is shown and the
            // pending id is simply dropped.
            if (mUserController.isCurrentUserIvi()) {
                if (!mUserController.hasActiveSubscription()) {
                    List<PurchaseOption> options = mUserController.getCurrentUser().getBuySubscriptionPurchaseOptions();
                    // Looks up the remembered product among current offers; if none matches, no
                    // screen opens.
                    for (PurchaseOption option : options) {
                        if (mLastSelectedProductID.equals(option.product_identifier)) {
                            mNavigator.showChoosePaymentFragment(option.product_identifier);
                            break;
                        }
                    }
                } else {
                    final IviPurchase activeSubscription = mUserController.getActiveSubscription();
                    // A user who already has an active subscription goes straight to the finish
                    // screen for it instead of a second purchase.
                    mNavigator.showFinishPurchaseFragment(null, (IviPurchase) null, activeSubscription, true);
                }
            }
            // Cleared so the next start performs a normal reload.
            mLastSelectedProductID = null;
        } else {
            // Plain start: reload the subscription and rebuild the rows.
            getSubscriptionInfo();
        }
    }

    @Override
    public void dispose() {
        // Only these two use cases are released here.
        mSubscriptionInfoUseCase.dispose();
        mCancelRenewSubscriptionUseCase.dispose();
    }

    @Override
    public void subscriptionInfoClicked() {
        // Opens the landing screen with the PROFILE_SUBSCRIBE source before logging the click.
        mNavigator.showLandingFragment(new AuthContext(AuthSourceAction.PROFILE_SUBSCRIBE));
        mRocket.click(RocketUiFactory.otherButton("about_subscription", mStrings.getString(R.string.subscription_info_button)), rocketPage());
    }

    @Override
    public void disableClicked() {
        // The click is logged with the info block built from the cached title, so it reflects the
        // last completed load.
        mRocket.click(rocketDisableButton(), rocketPage(), rocketSubscriptionInfoblock(mSubscription, mRocketSubscriptionInfoTitle));
        // The poll dialog reports through a callback; results of any other type, or not confirmed,
        // leave the subscription untouched.
        mDialogNavigator.showUnsubscriptionPollDialog((dialogResult) -> {
            if (dialogResult instanceof UnsubscriptionDialogResult) {
                UnsubscriptionDialogResult result = (UnsubscriptionDialogResult) dialogResult;
                if (result.confirmed) {
                    // The poll answers are sent only when the poll was finished, with a
                    // DefaultObserver that ignores the outcome; cancellation does not wait for it.
                    if (result.pollCompleted) {
                        mSendUnsubscriptionPollResultUseCase.execute(
                                new DefaultObserver<>(),
                                new SendUnsubscriptionPollResultUseCase.Params(
                                        result.pollQuestionId,
                                        result.pollAnswers,
                                        result.pollCustomAnswer
                                )
                        );
                    }
                    // Passes true for this action, while renewClicked passes false to the same use
                    // case.
                    mCancelRenewSubscriptionUseCase.execute(new DefaultObserver<IviPurchase>() {
                        @Override
                        public void onComplete() {
                            // The success popup impression is sent before the dialog opens.
                            mRocket.sectionImpression(rocketDisableSuccessPopup(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, rocketPage());
                            // No subtitle when there is no subscription or it has already expired;
                            // otherwise the subtitle names the formatted finish_time.
                            final String successMessage = mSubscription == null || mSubscription.isExpired() ? null :
                                    mStrings.getString(R.string.unsubscribe_success_popup_subtitle, SubscriptionUtils.formatSubscriptionLongDate(mSubscription.finish_time));
                            mView.showUnsubscribeSuccessDialog(successMessage);
                            // Reload so the buttons reflect the changed renewal state.
                            getSubscriptionInfo();
                        }
                    }, CancelRenewSubscriptionUseCase.Params.create(mSubscription, true));
                }
            }
        });
    }

    /**
     * Runs the info use case with null params; onNext stores the subscription and onComplete
     * builds the subscription row and the offers row.
     */
    final void getSubscriptionInfo() {
        mSubscriptionInfoUseCase.execute(new DefaultObserver<GetSubscriptionInfoUseCase.SubscriptionData>() {
            @Override
            public void onNext(GetSubscriptionInfoUseCase.SubscriptionData subscriptionData) {
                // Only newSubscription is kept from the delivered data.
                mSubscription = subscriptionData.newSubscription;
            }

            @Override
            public void onComplete() {
                // No subscription: row 1 is removed instead of being filled.
                if (mSubscription == null) {
                    mView.removeRow(1);
                } else {
                    // The version info is needed for turn_off_cards_on_version, which hides the
                    // card controls.
                    mRunner.withVersion((version, versionInfo) -> {
                        final User currentUser = mUserController.getCurrentUser();
                        final LocalSubscriptionModel model = new LocalSubscriptionModel();

                        // Both the STATUS and COMMENT page elements are dereferenced, so the
                        // subscription must carry them.
                        final String statusTitle = mSubscription.getSubscriptionPageElement(ElementType.STATUS).text;
                        final String statusComment = mSubscription.getSubscriptionPageElement(ElementType.COMMENT).text;

                        model.mTitle = statusTitle;
                        model.mDescription = statusComment;
                        // A WARNING comment gets R.color.hanoi; any other text type gets
                        // R.color.axum.
                        model.mDescriptionColor = mSubscription.getSubscriptionPageElement(ElementType.COMMENT).text_type == TextType.WARNING ? R.color.hanoi : R.color.axum;

                        // Status and comment, joined with a space, become the info block title
                        // that later clicks reuse.
                        mRocketSubscriptionInfoTitle = StringUtils.concat(" ", statusTitle, statusComment);
                        mRocket.sectionImpression(rocketSubscriptionInfoblock(mSubscription, mRocketSubscriptionInfoTitle), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, rocketPage());
                        // Payment title, renew-method block and icon all depend on payment info;
                        // without it they stay unset.
                        if (mSubscription.paymentInfo != null) {
                            final String renewSubscription = getPaymentTitle(mSubscription, mStrings, mSubscription.paymentInfo.renewal_ps_method, mSubscription.paymentInfo.ps_display_name);
                            model.mPaymentTitle = renewSubscription;
                            mRocketPaymentInfoTitle = renewSubscription;
                            mRocket.sectionImpression(rocketRenewMethodInfoblock(mSubscription, mRocketPaymentInfoTitle), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, rocketPage());

                            // The payment system icon appears while the subscription is live or
                            // overdue, looked up by the lower-cased size1 icon name.
                            if ((!mSubscription.isExpired() || mSubscription.is_overdue) && (mSubscription.paymentInfo.ps_icons != null)) {
                                model.mIcon = UIKitPaymentSystemLogo.getRes(mSubscription.paymentInfo.ps_icons.size1.toLowerCase());
                            }
                        }

                        // When true, both the bind-card and change-card controls are hidden below.
                        final boolean bindCards = versionInfo.parameters.turn_off_cards_on_version;
                        // The card the subscription renews with, or null; this choice splits bind
                        // card from change card.
                        final CreditCard creditCard = ManagingSubscriptionUtils.getSubscriptionCreditCard(mSubscription, currentUser);

                        // Bind card shows only for renewal methods other than ANDROID and IOS,
                        // when a change-card purchase option exists, no card is attached and cards
                        // are not turned off.
                        final boolean isNeedShowBindCard = mSubscription != null && mSubscription.paymentInfo != null &&
                                mSubscription.paymentInfo.renewal_ps_method != PsMethod.ANDROID &&
                                mSubscription.paymentInfo.renewal_ps_method != PsMethod.IOS &&
                                currentUser.getChangeCardPurchaseOptions() != null &&
                                creditCard == null &&
                                !bindCards;
                        model.mIsNeedShowBindCard = isNeedShowBindCard;
                        // The no-card notice always shows exactly when the bind control does.
                        model.mIsNeedShowNoCard = isNeedShowBindCard;
                        if (isNeedShowBindCard) {
                            mRocket.sectionImpression(rocketBindCardButton(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, rocketPage(), rocketRenewMethodInfoblock(mSubscription, mRocketPaymentInfoTitle));
                        }

                        // Same conditions as bind card except that a card must be attached, so at
                        // most one of the two controls is true.
                        final boolean isNeedShowChangeCard = mSubscription != null && mSubscription.paymentInfo != null &&
                                mSubscription.paymentInfo.renewal_ps_method != PsMethod.ANDROID &&
                                mSubscription.paymentInfo.renewal_ps_method != PsMethod.IOS &&
                                currentUser.getChangeCardPurchaseOptions() != null &&
                                creditCard != null &&
                                !bindCards;
                        model.mIsNeedShowChangeCard = isNeedShowChangeCard;
                        if (isNeedShowChangeCard) {
                            mRocket.sectionImpression(rocketChangeCardButton(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, rocketPage(), rocketRenewMethodInfoblock(mSubscription, mRocketPaymentInfoTitle));
                        }

                        // Always true at this point, since this branch runs only with a
                        // subscription.
                        model.mIsNeedShowInfoButton = (mSubscription != null);
                        // Disable needs renewal on and either a live subscription, or an expired
                        // one that was paid by card or is overdue; ANDROID and IOS renewals never
                        // get it.
                        final boolean isNeedShowDisableButton = mSubscription != null && (
                                (mSubscription.isRenewEnable() && !mSubscription.isExpired()) ||
                                        (mSubscription.isRenewEnable() && mSubscription.isExpired() && mSubscription.isPaydByCard()) ||
                                        (mSubscription.isRenewEnable() && mSubscription.isExpired() && mSubscription.is_overdue)) &&
                                mSubscription.paymentInfo != null &&
                                mSubscription.paymentInfo.renewal_ps_method != PsMethod.ANDROID &&
                                mSubscription.paymentInfo.renewal_ps_method != PsMethod.IOS;
                        if (isNeedShowDisableButton) {
                            mRocket.sectionImpression(rocketDisableButton(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, rocketPage(), rocketSubscriptionInfoblock(mSubscription, mRocketSubscriptionInfoTitle));
                        }
                        model.isNeedShowDisableButton = isNeedShowDisableButton;
                        final boolean isNeedShowRenewButton;
                        // If the user has an active subscription and a non-expiring active card,
                        // and renewal is off, renew always shows. In every other case, renew needs
                        // an active subscription, renewal off, and renewal via IVI, CERTIFICATE or
                        // APPLE_PAY. The card is the one the subscription renews with.
                        if (!currentUser.hasActiveSubscription() ||
                                creditCard == null ||
                                creditCard.isExpiring ||
                                mSubscription.isRenewEnable()) {
                            // Example: an active user whose card expires soon and whose renewal is
                            // off reaches here; the button shows only if renewal runs through IVI,
                            // CERTIFICATE or APPLE_PAY.
                            isNeedShowRenewButton = currentUser.hasActiveSubscription() &&
                                    mSubscription != null &&
                                    mSubscription.paymentInfo != null &&
                                    (mSubscription.paymentInfo.renewal_ps_method == PsMethod.IVI ||
                                            mSubscription.paymentInfo.renewal_ps_method == PsMethod.CERTIFICATE ||
                                            mSubscription.paymentInfo.renewal_ps_method == PsMethod.APPLE_PAY) && !mSubscription.isRenewEnable();
                        } else {
                            // Active subscription, attached card that is not expiring, renewal
                            // off.
                            isNeedShowRenewButton = true;
                        }
                        if (isNeedShowRenewButton) {
                            mRocket.sectionImpression(rocketRenewButton(), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, rocketPage(), rocketSubscriptionInfoblock(mSubscription, mRocketSubscriptionInfoTitle));
                        }
                        model.isNeedShowRenewButton = isNeedShowRenewButton;

                        // Looked up again with the same arguments as creditCard above.
                        final CreditCard card = ManagingSubscriptionUtils.getSubscriptionCreditCard(mSubscription, currentUser);
                        // Card details show only for CARD renewal of a live or overdue
                        // subscription.
                        model.mIsNeedToShowBankCard = card != null &&
                                (!mSubscription.isExpired() || mSubscription.is_overdue) &&
                                mSubscription.paymentInfo != null &&
                                mSubscription.paymentInfo.renewal_ps_method == PsMethod.CARD;
                        model.mCreditCard = card;

                        // The row is added only after every flag and the payment title are set.
                        mView.addSubscriptionRow(model);
                    });
                }

                // Offers come from the current user and are read whether or not a subscription
                // exists.
                final List<PurchaseOption> buySubscriptionPurchaseOptions = mUserController.getCurrentUser()
                        .getBuySubscriptionPurchaseOptions();

                // No offers at all removes the offers rows at once, without waiting for version
                // info.
                if (buySubscriptionPurchaseOptions == null || buySubscriptionPurchaseOptions.isEmpty()) {
                    disableLongSubscriptionRow();
                } else {
                    mRunner.withVersion((version, versionInfo) -> {
                        // With cards turned off, SMS is dropped from the supported methods;
                        // options that support none of these methods are skipped below.
                        final PsMethod[] paymentOptions = versionInfo.parameters.turn_off_cards_on_version ? new PsMethod[]{PsMethod.IVI, PsMethod.ANDROID, PsMethod.CARD}
                                : new PsMethod[]{PsMethod.IVI, PsMethod.ANDROID, PsMethod.CARD, PsMethod.SMS};

                        // change background of row
                        {
                            // R.color.ibiza when a subscription exists, R.color.metz otherwise;
                            // disableLongSubscriptionRow also sets metz.
                            final int backgroundColor = mSubscription != null ? R.color.ibiza : R.color.metz;
                            mView.setBackgroundColor(backgroundColor);
                        }

                        // find 1 month purchase option (30 days duration)
                        PurchaseOption monthPrice = null;
                        {
                            // Takes the first option whose initial period equals 30 × 24 × 60 × 60
                            // = 2592000 (30 days in seconds); later matches are ignored and it may
                            // stay null.
                            for (int i = 0; i < buySubscriptionPurchaseOptions.size(); i++) {
                                if (buySubscriptionPurchaseOptions.get(i).renewal_initial_period == 30 * 24 * 60 * 60) {
                                    monthPrice = buySubscriptionPurchaseOptions.get(i);
                                    break;
                                }
                            }
                        }

                        final List<LocalSubscriptionLongModel> localSubscriptionLongModels = new ArrayList<>();
                        // Each supported option becomes one tile, in the order the user's offers
                        // list gives them.
                        for (final PurchaseOption option : buySubscriptionPurchaseOptions) {
                            if (!option.hasPaymentOptions(paymentOptions)) {
                                continue; // не отображаем опции оплаты, которые мы не поддерживаем
                            }

                            final LocalSubscriptionLongModel localSubscriptionLongModel = new LocalSubscriptionLongModel(option);
                            // The month count is both the tile title and the plural selector, for
                            // example 3 gives title "3" and the plural for three.
                            final int months = option.getRenewalInitialPeriodInMonth();
                            localSubscriptionLongModel.mTitle = String.valueOf(months);
                            localSubscriptionLongModel.mSubtitle = mStrings.getQuantityString(R.plurals.month_period, months);

                            // Full price is the monthly price times the months; without a 30-day
                            // option it is 0, which also rules out any discount below.
                            final float fullPrice = (monthPrice == null ? 0f : monthPrice.getPriceValue())
                                    * option.getRenewalInitialPeriodInMonth();
                            final float discountedPrice = option.getPriceValue();

                            final String fullPriceStr = CurrencyUtils.getRoundPrice(fullPrice);
                            final String discountedPriceStr = CurrencyUtils.getRoundPrice(discountedPrice);

                            localSubscriptionLongModel.mPrice = CurrencyUtils.getCurrencyPrice(mStrings, discountedPriceStr, option.currency);

                            // Example: monthly 299 and a 3-month option at 749 give a full price
                            // of 897, so 749 < 897 adds the struck-out full price and floor(100 ×
                            // 148 / 897) = 16 percent.
                            if (discountedPrice < fullPrice) {
                                localSubscriptionLongModel.mPriceStrikeout = CurrencyUtils.getCurrencyPrice(mStrings, fullPriceStr, option.currency);
                                localSubscriptionLongModel.mPercent = (int) Math.floor(100f * (fullPrice - discountedPrice) / fullPrice);
                            }

                            localSubscriptionLongModels.add(localSubscriptionLongModel);
                        }
                        // Every option may be filtered out as unsupported, which disables the row
                        // just as an empty list does.
                        if (localSubscriptionLongModels.isEmpty()) {
                            disableLongSubscriptionRow();
                        } else {
                            // Wording differs between extending an existing subscription and
                            // buying a first one; the buy case also gets a subtitle.
                            final String title = mStrings.getString(mSubscription != null ? R.string.subscription_long_subscription_title : R.string.subscription_long_subscription_buy_title);
                            // The last argument is true only when a previous load showed this row
                            // under a different title.
                            final String subtitle = mSubscription != null ? null : mStrings.getString(R.string.subscription_long_subscription_buy_subtitle);
                            ((ManagingSubscriptionView) mView).addLongSubscriptionsRow(
                                    title,
                                    subtitle,
                                    localSubscriptionLongModels,
                                    mLastProlongTitle != null && !mLastProlongTitle.equals(title)
                            );

                            // The subtitle is null for existing subscribers, so the logged title
                            // is then built from the heading and a null subtitle.
                            mRocketSubscribeOptionsTitle = StringUtils.concat(" ", title, subtitle);
                            mRocket.sectionImpression(RocketUiFactory.priceSelection("svod_period", mRocketSubscribeOptionsTitle), RocketUIElement.EMPTY_ARRAY, RocketEvent.Details.EMPTY, rocketPage());

                            // Remembered for comparison on the next reload.
                            mLastProlongTitle = title;
                            // Passes true only when there is no subscription.
                            mView.addFooterRow(!(mSubscription != null));
                        }
                    });
                }
            }
        }, null);
    }

    /**
     * Returns the message shown for the renewal method, with one string resource per listed method
     * and displayName used only by the default branch.
     */
    private static String getPaymentTitle(final IviPurchase subscription, final StringResourceWrapper strings,
                                          final PsMethod method, final String displayName) {
        // No title when the method is missing, its token is empty, or the subscription is in its
        // renewal retry (its renewal failed). Every method not listed below, APPLE_PAY included, uses the external message
        // with displayName.
        if (method == null || method.getToken().isEmpty() || subscription.isRenewalRetryPhase()) {
            return null;
        }
        switch (method) {
            case CARD:
                return strings.getString(R.string.subscription_bank_card_extension_message);
            case ANDROID:
                return strings.getString(R.string.subscription_google_play_extension_message);
            case IOS:
                return strings.getString(R.string.subscription_app_store_extension_message);
            case WINDOWS:
                return strings.getString(R.string.subscription_windows_extension_message);
            case CERTIFICATE:
                return strings.getString(R.string.subscription_certificate_extension_message);
            case SMS:
                return strings.getString(R.string.subscription_sms_extension_message);
            case IVI:
                return strings.getString(R.string.subscription_ivi_account_extension_message);
            default:
                return strings.getString(R.string.subscription_external_extension_message, displayName);
        }
    }

    @Override
    public void renewClicked() {
        // Logged with the cached info block, so it describes the state from the last load.
        mRocket.click(rocketRenewButton(), rocketPage(), rocketSubscriptionInfoblock(mSubscription, mRocketSubscriptionInfoTitle));
        // Passes false, the opposite of the disable flow, and reloads once the call completes; no
        // success dialog is shown here.
        mCancelRenewSubscriptionUseCase.execute(new DefaultObserver<IviPurchase>() {
            @Override
            public void onComplete() {
                getSubscriptionInfo();
            }
        }, CancelRenewSubscriptionUseCase.Params.create(mSubscription, false));
    }

    @Override
    public void bindCardClicked() {
        // Both card clicks share bindCard and differ only in the logged button.
        mRocket.click(rocketBindCardButton(), rocketPage(), rocketRenewMethodInfoblock(mSubscription, mRocketPaymentInfoTitle));
        bindCard();
    }

    @Override
    public void changeCardClicked() {
        mRocket.click(rocketChangeCardButton(), rocketPage(), rocketRenewMethodInfoblock(mSubscription, mRocketPaymentInfoTitle));
        bindCard();
    }

    @Override
    public void longSubscriptionClicked(Object subscriptionInfo) {
        // The view hands back the tile model built in getSubscriptionInfo; mModel is the offer it
        // was made from.
        final LocalSubscriptionLongModel purchaseOptionModel = (LocalSubscriptionLongModel) subscriptionInfo;
        final PurchaseOption option = purchaseOptionModel.mModel;
        final RocketUiFlyweight periodButton = RocketUiFlyweight.of(UIType.svod_period_button.name());
        // The period in days forms the element id, for example a 90-day option gives
        // "svod_period_90".
        periodButton.mUiId = "svod_period_" + option.getRenewalInitialPeriodInDay();
        periodButton.mUiTitle = StringUtils.concat(" ", purchaseOptionModel.mTitle, purchaseOptionModel.mSubtitle);
        mRocket.click(periodButton, rocketPage(), RocketUiFactory.priceSelection("svod_period", mRocketSubscribeOptionsTitle));

        // Purchase needs the isCurrentUserIvi() check to pass unless the develop option allows
        // unauthorized purchases.
        if (!mUserController.isCurrentUserIvi() && !GeneralConstants.DevelopOptions.sAllowUnauthorizedPurchases) {
            // Kept so onStart can resume this purchase once the auth screen returns.
            mLastSelectedProductID = option.product_identifier;
            mNavigator.showAuthFragment(new AuthContext(AuthSourceAction.PROFILE_SUBSCRIBE)); // TODO придумать авторизацию с указанием продукта
        } else {
            // The check passed: go straight to choosing a payment method for this product.
            mNavigator.showChoosePaymentFragment(option.product_identifier);
        }
    }

    @Override
    public void onDisableSuccessCloseClicked() {
        // Only logs the popup being dismissed.
        mRocket.cancel(rocketDisableSuccessPopup(), rocketPage());
    }

    /**
     * Without a change-card purchase option nothing happens.
     */
    private void bindCard() {
        final User user = mUserController.getCurrentUser();
        final PurchaseOption purchaseOption = user.getChangeCardPurchaseOptions();
        if (purchaseOption != null) {
            // An option with no active CARD payment options opens card billing for it; otherwise
            // the general choose-payment screen opens.
            if (purchaseOption.getActivePaymentOptions(PsMethod.CARD).isEmpty()) {
                mNavigator.showCardBillingFragment(purchaseOption, null);
            } else {
                mNavigator.showChoosePaymentFragment();
            }
        }
    }

    /**
     * Called when there are no offers or none survive filtering; it removes rows 2 and 3 and
     * resets the background to R.color.metz.
     */
    final void disableLongSubscriptionRow() {
        // no subscriptions available
        mView.removeRow(2);
        mView.removeRow(3);
        mView.setBackgroundColor(R.color.metz);
    }

    /**
     * Built fresh on every call from the screen title; every event on this screen uses it as its
     * page.
     */
    final RocketUIElement rocketPage() {
        return RocketUiFactory.profilePage("gup", mStrings.getString(R.string.subscription_screen_title));
    }

    /**
     * Element reported for both the renew impression and the renew click.
     */
    final RocketUIElement rocketRenewButton() {
        return RocketUiFactory.subscriptionManageButton("enable_autorenew", mStrings.getString(R.string.subscription_renew_button));
    }

    final RocketUIElement rocketDisableButton() {
        return RocketUiFactory.subscriptionManageButton("disable_autorenew", mStrings.getString(R.string.subscription_cancel_renew_button));
    }

    final RocketUIElement rocketChangeCardButton() {
        return RocketUiFactory.paymentManageButton("change_card", mStrings.getString(R.string.subscription_paid_type_change_card));
    }

    final RocketUIElement rocketBindCardButton() {
        return RocketUiFactory.paymentManageButton("bind_card", mStrings.getString(R.string.subscription_paid_type_bind_card));
    }

    /**
     * Element reported for the success popup impression and for its dismissal.
     */
    final RocketUIElement rocketDisableSuccessPopup() {
        return RocketUiFactory.subscriptionCancelPopup("success", mStrings.getString(R.string.unsubscribe_success_popup_title));
    }

    /**
     * Example: a live subscription with renew_enabled false yields "subscription_ending"; a null
     * or expired one yields "subscription_ended" whatever its renewal flag.
     */
    static RocketUIElement rocketSubscriptionInfoblock(final IviPurchase subscription, final String title) {
        final String status;
        if (subscription == null || subscription.isExpired()) {
            status = "subscription_ended";
        } else if (subscription.renew_enabled) {
            status = "subscription_active";
        } else {
            status = "subscription_ending";
        }
        return RocketUiFactory.subscriptionInfoblock(status, title);
    }

    /**
     * Reads paymentInfo without a null check, so the subscription and its payment info must both
     * be present; methods in none of the three groups map to "no_renew".
     */
    static RocketUIElement rocketRenewMethodInfoblock(final IviPurchase subscription, final String title) {
        final String status;
        final PsMethod method = subscription.paymentInfo.renewal_ps_method;
        if (ManagingSubscriptionUtils.isCardPsMethod(method)) {
            status = "card";
        } else if (ManagingSubscriptionUtils.isPersonalAccountPsMethod(method)) {
            status = "personal_acc";
        } else if (ManagingSubscriptionUtils.isStorePsMethod(method)) {
            status = "store";
        } else {
            status = "no_renew";
        }
        return RocketUiFactory.renewMethodInfoblock(status, title);
    }
}
