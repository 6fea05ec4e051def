/*
 * Drives the payment-method choice screen for buying content, a collection or a subscription, or
 * for binding a new card. The constructor fixes the purchase type once from which inputs are
 * non-null, and onStart reads a version flag and then loads purchase options, either from the
 * current user (card change) or through ProductOptionsUseCase and its observer. The observer picks
 * the purchase option whose product identifier matches, stores it in mPurchaseOption and turns its
 * payment options into list items. Item clicks open card or SMS screens or start a purchase, and
 * the two purchase listeners route every result to a finish or error screen. Rocket page, section
 * and click events are sent along the way.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.billing.IviPurchaser;
import ru.valvonex.billing.OnPurchasedListener;
import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.subscription.GetSubscriptionInfoUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalPaymentModel;
import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalPaymentType;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket.BillingRocket;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket.BillingRocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.utils.BillingViewModelUtils;
import ru.valvonex.client.tv.redesign.presentaion.view.billing.ChoosePaymentView;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.PaymentSystemAccount;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.user.Balance;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DateUtils;

/**
 * Presenter that keeps mType, the loaded mPurchaseOption and the version flag
 * mTurnOffCardsOnVersion as shared state between loading, list building, click handling and the
 * purchase-result listeners.
 */
public final class ChoosePaymentPresenterImpl extends ChoosePaymentPresenter {

    //region package-private fields

    @Type
    final int mType;

    /**
     * Opens card, SMS, finish and error screens, and closes this screen when a card change has
     * nothing to offer.
     */
    final Navigator mNavigator;
    /**
     * Its billing helper runs both the in-app purchase and the MY_IVI account purchase started
     * from onItemClick.
     */
    final Purchaser mPurchaser;
    /**
     * Source of every title, caption and description string shown on this screen.
     */
    final StringResourceWrapper mStrings;


    /**
     * Non-null only when content is being bought; it then sets mType to CONTENT.
     */
    final IContent mIContent;
    /**
     * Used when no content is given; a non-null value sets mType to COLLECTION.
     */
    final CollectionInfo mCollectionInfo;

    /**
     * Supplies version and VersionInfo asynchronously; the flag, the subscription paywall text and
     * both purchase calls are read or started inside its callbacks.
     */
    final VersionInfoProvider.Runner mRunner;

    //endregion

    //region private fields

    private final UserController mUserController;
    /**
     * Loads product options for content, a collection or a subscription; it is released in
     * dispose.
     */
    private final ProductOptionsUseCase mProductOptionsUseCase;
    /**
     * Fetches old and new subscription data after a successful subscription purchase so the finish
     * screen can show both.
     */
    private final GetSubscriptionInfoUseCase mGetSubscriptionInfoUseCase;

    //endregion

    //region package-private fields

    final String mProductIdentifier;
    /**
     * Set from the version parameters in onStart; when true, getPaymentOptionsList leaves out the
     * new-card item and the SMS item but keeps already bound cards.
     */
    boolean mTurnOffCardsOnVersion;
    /**
     * Null until the observer finds a matching option, so Rocket events and finish screens only
     * carry it after a successful load.
     */
    PurchaseOption mPurchaseOption;

    //endregion

    final BillingRocket mBillingRocket;

    /**
     * Stores the collaborators, fixes mType from which of content, collection and
     * productIdentifier is non-null, and creates the Rocket wrapper keyed by a content id derived
     * from content and collection.
     */
    ChoosePaymentPresenterImpl(final StringResourceWrapper strings,
                               final UserController userController,
                               final Navigator navigator,
                               final VersionInfoProvider.Runner versionInfoRunner,
                               final Purchaser purchaser,
                               final Rocket rocket,
                               final ProductOptionsUseCase productOptionsUseCase,
                               final GetSubscriptionInfoUseCase getSubscriptionInfoUseCase,
                               final IContent content,
                               final CollectionInfo collection,
                               final String productIdentifier) {

        //region Инициализация полей класса, которые никогда не изменятся

        //region Начальная инициализация полей
        mStrings = strings;
        mUserController = userController;
        mNavigator = navigator;
        mRunner = versionInfoRunner;
        mPurchaser = purchaser;
        mProductOptionsUseCase = productOptionsUseCase;
        mGetSubscriptionInfoUseCase = getSubscriptionInfoUseCase;

        mIContent = content;
        mCollectionInfo = collection;
        // Its only non-null check here is in choosing mType; the observer also compares it against
        // each option's product identifier.
        mProductIdentifier = productIdentifier;
        //endregion

        //region Определение типа оплаты (оплата контента/оплата подписки/смена карты)
        if (mIContent != null) {
            // Content wins over every other input, so a call with both content and collection is
            // treated as CONTENT.
            mType = Type.CONTENT;
        } else if (mCollectionInfo != null) {
            // Reached only when content is null.
            mType = Type.COLLECTION;
        } else if (mProductIdentifier != null) {
            // Example: content and collection both null with a product identifier given gives
            // SUBSCRIPTION.
            mType = Type.SUBSCRIPTION;
        } else {
            // All three inputs null means no product is bought and the screen only binds a new
            // card.
            mType = Type.CHANGE_CARD;
        }
        //endregion

        //region Инициализация объектов для проброса событий в Рокет
        mBillingRocket = new BillingRocket(rocket, mStrings, BillingRocketHelper.getContentId(content, collection));

        //endregion

        //endregion
    }

    /**
     * Sets the screen title and fills the list with placeholder rows before any real data arrives.
     */
    @Override
    public void initialize(final Void args) {

        //region Инициализируем заголовок экрана
        mView.setTitle(mStrings.getString(R.string.billing_choose_payment_title));
        //endregion

        //region Инициализация и отображение Loading

        final List<LoadingModel> stubItems = new ArrayList<>();
        // Ten fixed placeholders, indexed 0 to 9, so the list has a shape while options load.
        for (int i = 0; i < 10; i++) {
            stubItems.add(new LoadingModel(i));
        }
        ((ChoosePaymentView)mView).setStubItems(stubItems);

        //endregion

    }

    /**
     * Starts loading unless the parent presenter reports a load already in progress.
     */
    @Override
    public void onStart() {

        //region Top-level метод, инициализирующий работу всех дата-слоёв
        if (!mIsLoading) {
            // The flag must be stored before getPurchaseOptions runs, because list building reads
            // it; doing the load outside this callback would use the default false.
            mRunner.withVersion((version, versionInfo) -> {
                mTurnOffCardsOnVersion = versionInfo.parameters.turn_off_cards_on_version;
                getPurchaseOptions();
            });
        }
        //endregion

    }

    /**
     * Releases both use cases so pending results no longer reach this presenter.
     */
    @Override
    public void dispose() {

        //region "Отписка" от UseCase-ов
        mProductOptionsUseCase.dispose();
        mGetSubscriptionInfoUseCase.dispose();
        //endregion

    }

    /**
     * Reacts to a chosen payment row by navigating or starting a purchase, then logs a Rocket
     * click for that row; items of any other class are ignored.
     */
    @Override
    public void onItemClick(final Object item) {

        //region Обработка нажатия на итем
        if (item instanceof LocalPaymentModel) {

            final LocalPaymentModel localPaymentModel = (LocalPaymentModel) item;
            // Every list item carries the purchase option it was built from, so the click needs no
            // presenter state.
            final PurchaseOption purchaseOption = localPaymentModel.mPurchaseOption;

            // Set only on bound-card items; for NEW_CARD, SMS, ANDROID and MY_IVI items it is left
            // unset, and that value is passed on to the card screen for NEW_CARD.
            final PaymentOption paymentOption = localPaymentModel.mPaymentOption;
            switch (localPaymentModel.mLocalPaymentType) {
                // NEW_CARD and CARD share one path; a bound card simply carries its own
                // PaymentOption.
                case NEW_CARD:
                case CARD: {

                    //region Обработка перехода на экран привязки новой карты
                    if (mType == Type.CONTENT) {
                        mNavigator.showCardBillingFragment(mIContent, purchaseOption, paymentOption);
                    } else if (mType == Type.COLLECTION) {
                        mNavigator.showCardBillingFragment(mCollectionInfo, purchaseOption, paymentOption);
                    } else if (mType == Type.SUBSCRIPTION || mType == Type.CHANGE_CARD) {
                        // Subscription and card change both open the card screen without a content
                        // or collection argument.
                        mNavigator.showCardBillingFragment(purchaseOption, paymentOption);
                    }
                    //endregion

                    break;
                }
                // The SMS branch has no CHANGE_CARD case, so a click there only produces the
                // Rocket event below.
                case SMS: {

                    //region Обработки перехода на экран оплаты по смс
                    if (mType == Type.CONTENT) {
                        mNavigator.showPayBySmsFragment(purchaseOption, mIContent);
                    } else if (mType == Type.COLLECTION) {
                        mNavigator.showPayBySmsFragment(purchaseOption, mCollectionInfo);
                    } else if (mType == Type.SUBSCRIPTION) {
                        mNavigator.showPayBySmsFragment(purchaseOption);
                    }
                    //endregion

                    break;
                }
                case ANDROID: {

                    //region Обработка оплаты через гугл плей
                    if (!mIsLoading) {
                        // Checks in-app support first and shows an error message instead of
                        // starting a purchase that cannot run.
                        if (!mPurchaser.getBillingHelper().isInAppSupported()) {
                            showError(mStrings.getString(R.string.billing_google_play_not_supported));
                        } else {
                            // The result comes back through mPurchasedListener, which opens the
                            // finish or error screen.
                            mRunner.withVersion((VersionInfoProvider.SuccessVersionInfoListener) (version, versionInfo) -> mPurchaser.getBillingHelper().purchase(version, versionInfo, purchaseOption, mPurchasedListener, new HashMap<>()));
                        }
                    }
                    //endregion

                    break;
                }
                // Pays from the MY_IVI account balance shown in the row caption.
                case MY_IVI: {

                    //region Обработка оплаты через магазин IVI
                    if (!mIsLoading) {

                        //region Показываем лоадинг
                        if (mView != null) {
                            // The loading indicator stays until one of the listeners calls
                            // hideLoading; each of their callbacks that checks isBinded and passes
                            // calls it.
                            mView.showLoading();
                        }
                        //endregion

                        mRunner.withVersion((version, versionInfo)
                                -> {

                            final HashMap<String, Object> billingParams = new HashMap<>();
                            // Passes both listeners; the success and failure callbacks of either
                            // one lead to the finish or error screens.
                            mPurchaser.getBillingHelper().purchaseFromIviAccount(version, versionInfo, purchaseOption, mPurchasedListener, mMyIviPurchasedListener, billingParams);
                        });
                    }
                    //endregion

                    break;
                }
            }

            //region Отдельно отправляем рокетное событие на этот итем меню

            if (purchaseOption != null) {
                // The Rocket ui id depends only on the payment type, so all bound cards share the
                // same id in the click event.
                final String paymentSelectionUiId = BillingRocket.getPaymentSelectionUiId(localPaymentModel.mLocalPaymentType);
                final RocketUiFlyweight paymentMethodSection = RocketUiFlyweight.of(UIType.payment_method_section.name());
                paymentMethodSection.mUiId = paymentSelectionUiId;
                // Logs the click on the payment-method section with the selection page and block
                // built from the same option.
                mBillingRocket.mRocket.click(paymentMethodSection, mBillingRocket.getPaymentSelectionPage(purchaseOption), mBillingRocket.getPaymentSelection(purchaseOption));
            }

            //endregion

        }
        //endregion
    }


    /**
     * Sends a Rocket back event only once a purchase option has been loaded; nothing else happens
     * here.
     */
    @Override
    public void onBackPressed() {

        //region Отправляем рокетные евенты при нажатии на кнопку НАЗАД

        if (mPurchaseOption != null) {
            mBillingRocket.mRocket.back(mBillingRocket.getPaymentSelectionPage(mPurchaseOption));
        }

        //endregion
    }

    //region Вспомогательные методы внутри класса

    final void getPurchaseOptions() {
        //region Обработка реактивной смены карты
        if (mType == Type.CHANGE_CARD) {

            // Card change shows its own two-part description with a card icon instead of a product
            // description.
            mView.setDescription(mStrings.getString(R.string.billing_bind_card_description_left), R.drawable.ui_kit_card_20_red, mStrings.getString(R.string.billing_bind_card_description_right));

            //Пурчейз опцие, в которой можно привязать карту для нужной платёжной системы
            final PurchaseOption changeCardPurchaseOption = mUserController.getCurrentUser().getChangeCardPurchaseOptions();

            // With no such option there is nothing to choose, so the screen closes itself.
            if (changeCardPurchaseOption != null) {
                // Built with the same rules as for purchases, so mTurnOffCardsOnVersion also
                // applies here.
                final List<LocalPaymentModel> localPaymentModelList = getPaymentOptionsList(changeCardPurchaseOption);
                ((ChoosePaymentView) this.mView).setItems(localPaymentModelList);
            } else {
                mNavigator.closeCurrentFragment();

            }
        } else {
            //endregion

            //region Получение данных о пурчейз опциях
            ProductOptionsUseCase.Params params = null;

            // Params follow mType; CHANGE_CARD never reaches here, and SUBSCRIPTION uses the
            // no-argument form.
            if (mType == Type.CONTENT) {
                params = new ProductOptionsUseCase.Params(mIContent);
            } else if (mType == Type.COLLECTION) {
                params = new ProductOptionsUseCase.Params(mCollectionInfo);
            } else if (mType == Type.SUBSCRIPTION) {
                params = new ProductOptionsUseCase.Params();
            }

            // The result arrives in a fresh ProductOptionsObserver, and errors offer
            // getPurchaseOptions again as a retry.
            mProductOptionsUseCase.execute(new ProductOptionsObserver(), params);
        }
        //endregion

    }

    /**
     * Вспомогательный метод, возвращающий список для отображения
     * @param purchaseOption пурчейз опцие, для которой возвращается список
     */
    final List<LocalPaymentModel> getPaymentOptionsList(final PurchaseOption purchaseOption) {

        final List<LocalPaymentModel> localPaymentModelsList = new ArrayList<>();

        //region Уникальные для  purchaseOption значения
        final PaymentOption cardPaymentOption = purchaseOption.getPaymentOption(PsMethod.CARD);

        // A null result for a method means that method's row is skipped entirely.
        final PaymentOption smsPaymentOption = purchaseOption.getPaymentOption(PsMethod.SMS);
        final PaymentOption androidPaymentOption = purchaseOption.getPaymentOption(PsMethod.ANDROID);
        final PaymentOption iviPaymentOption = purchaseOption.getPaymentOption(PsMethod.IVI);
        //endregion


        //region Группировка платёжных опций

        //region Проверка, что CARD у нас есть и вообще добавление в список
        if (cardPaymentOption != null) {

            //Пункт "новая карта"
            if (!mTurnOffCardsOnVersion) {
                // Offered only when the option has a CARD payment option and cards are not turned
                // off for this version.
                final LocalPaymentModel newCardLocalPaymentModel = new LocalPaymentModel();

                newCardLocalPaymentModel.mIcon = R.drawable.ui_kit_card_20_red;
                newCardLocalPaymentModel.mTitle = mStrings.getString(R.string.billing_payment_type_add_new_card);
                newCardLocalPaymentModel.mLocalPaymentType = LocalPaymentType.NEW_CARD;

                newCardLocalPaymentModel.mPurchaseOption = purchaseOption;

                //region Добавление в выходной список
                localPaymentModelsList.add(newCardLocalPaymentModel);
                //endregion
            }

            //Все привязанные карты
            for (PaymentOption activeCardPaymentOption : purchaseOption.getActivePaymentOptions(PsMethod.CARD)) {

                // Bound cards are listed whenever CARD is present, even with the version flag set.
                final PaymentSystemAccount activeCardPaymentAccount = activeCardPaymentOption.payment_system_account;

                final LocalPaymentModel cardLocalPaymentModel = new LocalPaymentModel();

                cardLocalPaymentModel.mCardNumber = activeCardPaymentAccount.title;
                cardLocalPaymentModel.mBank = activeCardPaymentAccount.bank_key;
                // The card system token is left null when the account has no ps_type.
                cardLocalPaymentModel.mCardSystem = activeCardPaymentAccount.ps_type != null ? activeCardPaymentAccount.ps_type.getToken() : null;
                // Expiry is formatted for display from the account's expires value.
                cardLocalPaymentModel.mExpiryDate = DateUtils.formatCardDate(activeCardPaymentAccount.expires);

                cardLocalPaymentModel.mLocalPaymentType = LocalPaymentType.CARD;

                // Keeping the bound PaymentOption lets onItemClick open the card screen for this
                // exact card.
                cardLocalPaymentModel.mPaymentOption = activeCardPaymentOption;
                cardLocalPaymentModel.mPurchaseOption = purchaseOption;

                //region Добавление в выходной список
                localPaymentModelsList.add(cardLocalPaymentModel);
                //endregion
            }
        }
        //endregion

        //region Проверка, что SMS у нас есть и он вообще участвует в формировании модели
        if (smsPaymentOption != null && !mTurnOffCardsOnVersion) {
            // SMS is dropped by the same version flag that hides the new-card row.
            final LocalPaymentModel smsLocalPaymentModel = new LocalPaymentModel();

            smsLocalPaymentModel.mIcon = R.drawable.ui_kit_telephone_20_red;
            smsLocalPaymentModel.mTitle = mStrings.getString(R.string.billing_payment_type_sms);
            smsLocalPaymentModel.mCaption = mStrings.getString(R.string.billing_commission);
            // SMS and in-app rows share the commission caption and its colour, unlike the balance
            // caption of MY_IVI.
            smsLocalPaymentModel.mCaptionColor = R.color.hanoi;
            smsLocalPaymentModel.mLocalPaymentType = LocalPaymentType.SMS;

            smsLocalPaymentModel.mPurchaseOption = purchaseOption;

            //region Добавление в выходной список
            localPaymentModelsList.add(smsLocalPaymentModel);
            //endregion
        }
        //endregion

        //region Проверка, что существует оплата гугл плеем и вообще она участвует в формировании модели
        if (androidPaymentOption != null) {

            // Added whenever the option offers the ANDROID method; support is only checked when
            // the row is clicked.
            final LocalPaymentModel androidLocalPaymentModel = new LocalPaymentModel();

            androidLocalPaymentModel.mIcon = R.drawable.ui_kit_google_play_20_red;
            androidLocalPaymentModel.mTitle = mStrings.getString(R.string.billing_payment_type_google_play);
            androidLocalPaymentModel.mCaption = mStrings.getString(R.string.billing_commission);
            androidLocalPaymentModel.mCaptionColor = R.color.hanoi;
            androidLocalPaymentModel.mLocalPaymentType = LocalPaymentType.ANDROID;

            androidLocalPaymentModel.mPurchaseOption = purchaseOption;

            //region Добавление в выходной список
            localPaymentModelsList.add(androidLocalPaymentModel);
            //endregion
        }
        //endregion

        //region Проверка, что существует оплата иви и вообще она учавствует в формировании модели
        if (iviPaymentOption != null) {

            //region Вычисление параметров для итема "MY_IVI"
            // The caption shows the current user's balance (the user's basic balance, in the ivi
            // payment option's currency) as a formatted amount with its currency.
            final Balance balance = new Balance();
            // The balance shown is the current user's basic amount, labelled with the MY_IVI
            // payment option's currency.
            balance.balance = mUserController.getCurrentUser().basic;
            balance.currency = iviPaymentOption.currency;
            final String price = CurrencyUtils.getFormattedPrice(mStrings, balance.balance);
            // The amount is formatted first and then combined with the currency, and the result is
            // inserted into the balance caption.
            final String currencyPrice = CurrencyUtils.getCurrencyPrice(mStrings, price, balance.currency);
            //endregion

            final LocalPaymentModel iviLocalPaymentModel = new LocalPaymentModel();

            iviLocalPaymentModel.mIcon = R.drawable.ui_kit_avatar_20_red;
            iviLocalPaymentModel.mTitle = mStrings.getString(R.string.billing_payment_type_my_ivi);
            iviLocalPaymentModel.mCaption = String.format(mStrings.getString(R.string.billing_balance_info), currencyPrice);
            iviLocalPaymentModel.mCaptionColor = R.color.axum;
            iviLocalPaymentModel.mLocalPaymentType = LocalPaymentType.MY_IVI;

            iviLocalPaymentModel.mPurchaseOption = purchaseOption;

            //region Добавление в выходной список
            localPaymentModelsList.add(iviLocalPaymentModel);
            //endregion
        }
        //endregion
        //endregion

        return localPaymentModelsList;
    }
    //endregion

    final class ProductOptionsObserver extends DefaultObserver {

        /**
         * Обработка полученных платёжных опций.
         *
         */
        @Override
        public void onNext(final Object model) {
            //region Обработка результата запроса данных с бэкэнда о платёжных опциях
            //region Валидация
            final ProductOptions productOptions = (ProductOptions) model;

            Assert.assertNotNull(productOptions);
            // Stops here on a null model so nothing below runs against it.
            if (productOptions == null) return;
            //endregion

            //region Обработка полученного ответа от бэкэнда
            //region Контент уже находится в подписке
            if (productOptions.isPurchased()) {
                // Stays false when the owned product has no subscription link, which means the
                // screen goes straight to the finish screen.
                boolean needToReloadData = false;
                //region Проверка на то, что купленный контент находится в подписке
                if (!ArrayUtils.isEmpty(productOptions.purchase_options)) {
                    // Any option that is a subscription is enough; the purchases list is checked
                    // only when purchase_options is empty.
                    for (final PurchaseOption purchaseOption : productOptions.purchase_options) {
                        if (purchaseOption.isSubscription()) {
                            needToReloadData = true;
                            break;
                        }
                    }
                } else if (!ArrayUtils.isEmpty(productOptions.purchases)) {
                    // Any SVOD purchase likewise keeps the screen open so options are shown.
                    for (final IviPurchase iviPurchase : productOptions.purchases) {
                        if (iviPurchase.isSvod()) {
                            needToReloadData = true;
                            break;
                        }
                    }
                }
                //endregion

                //region Если контент НЕ находится в подписке
                if (!needToReloadData) {

                    //region
                    if (mType == Type.CONTENT) {
                        // The last argument is true here and false after a purchase made on this
                        // screen.
                        mNavigator.showFinishPurchaseFragment(mPurchaseOption, mIContent, true);
                    } else if (mType == Type.COLLECTION) {
                        mNavigator.showFinishPurchaseFragment(mPurchaseOption, mCollectionInfo, true);
                    }
                    //endregion

                    return;
                }
                //endregion
            }
            //endregion

            //region Распределение по нашим кейсам и типам
            PurchaseOption purchaseOption = null;
            // equalsIgnoreCase is case-insensitive and returns false for a null argument, so only
            // a non-null mProductIdentifier can match; null entries are skipped.
            for (final PurchaseOption po : productOptions.purchase_options) {
                if (po != null && po.product_identifier.equalsIgnoreCase(mProductIdentifier)) {
                    purchaseOption = po;
                    break;
                }
            }

            // Без подходящей пурчейз опции экран не обновляется
            if (purchaseOption == null) return;

            // From here on, the option is used by Rocket events, back handling and both purchase
            // listeners.
            mPurchaseOption = purchaseOption;

            // Content and collection get a title-plus-description header; subscription waits for
            // VersionInfo to build its paywall description.
            if (mType == Type.CONTENT || mType == Type.COLLECTION) {
                onPurchaseOptionReceived(purchaseOption);
            } else if (mType == Type.SUBSCRIPTION) {
                Assert.assertNotNull(purchaseOption);
                if (purchaseOption != null) {

                    final PurchaseOption subscriptionPurchaseOption = purchaseOption;
                    mRunner.withVersion((version, versionInfo) -> {
                        // The description is set whenever the version callback runs, so it may
                        // appear after the list items.
                        mView.setDescription(null, R.drawable.ui_kit_payment_20_red
                                , BillingViewModelUtils.getSubscriptionDescription(subscriptionPurchaseOption, mStrings, versionInfo.paywall));
                    });
                }
            }
            //endregion

            //endregion

            //region Группировка платёжных опций

            final List<LocalPaymentModel> localPaymentModelsList = getPaymentOptionsList(purchaseOption);

            ((ChoosePaymentView)mView).setItems(localPaymentModelsList);

            //endregion

            //region Рокетные события показа экрана выбора оплаты
            if (mPurchaseOption != null) {
                // Page impression and section impression both use the selection page built from
                // the same stored option.
                mBillingRocket.mRocket.pageImpression(mBillingRocket.getPaymentSelectionPage(mPurchaseOption));
            }

            if (mPurchaseOption != null) {
                final RocketUIElement paymentSelection = mBillingRocket.getPaymentSelection(mPurchaseOption);
                final Collection paymentSections = new ArrayList<>();
                // Positions start at 1 and grow only for rows with a Rocket ui id, so they stay
                // consecutive. Example: three rows where the second has no id give positions 1 and
                // 2.
                int position = 1;
                for (final LocalPaymentModel localPaymentModel : localPaymentModelsList) {
                    final String paymentSelectionUiId = BillingRocket.getPaymentSelectionUiId(localPaymentModel.mLocalPaymentType);
                    if (paymentSelectionUiId != null) {
                        final RocketUiFlyweight paymentMethodSection = RocketUiFlyweight.of(UIType.payment_method_section.name());
                        paymentMethodSection.mUiId = paymentSelectionUiId;
                        paymentMethodSection.uiPosition(position);
                        paymentSections.add(paymentMethodSection);
                        position++;
                    }
                }
                // Sends one section impression listing all counted payment sections in list order.
                mBillingRocket.mRocket.sectionImpression(paymentSelection,
                        (RocketUIElement[]) ArrayUtils.toArray(paymentSections), RocketEvent.Details.EMPTY,
                        mBillingRocket.getPaymentSelectionPage(mPurchaseOption));
            }
            //endregion
            //endregion
        }

        /**
         * Общая обработка показать ошибку.
         *
         */
        @Override
        public void onError(final Throwable e) {
            // Shows a generic error bundle whose retry reruns getPurchaseOptions.
            showError(new DefaultErrorBundle(e), ChoosePaymentPresenterImpl.this::getPurchaseOptions);
        }

    }

    /**
     * Fills the header for CONTENT and COLLECTION with a title, an icon and a description derived
     * from the purchase option.
     */
    private void onPurchaseOptionReceived(PurchaseOption purchaseOption) {


        Assert.assertNotNull(purchaseOption);
        if (purchaseOption != null) {

            // Icon and description come from the option alone; only the title depends on whether
            // content or a collection is bought.
            final int iconId = BillingViewModelUtils.getIcon(purchaseOption);
            final String description = BillingViewModelUtils.getContentDescription(purchaseOption, mStrings);

            if (mType == Type.CONTENT) {
                final String contentTitle = BillingViewModelUtils.getContentTitle(mIContent, mStrings);
                mView.setDescription(contentTitle, iconId, description);
            } else if (mType == Type.COLLECTION) {
                // The collection title is converted with toString before display.
                final String collectionTitle = mCollectionInfo.title.toString();
                mView.setDescription(collectionTitle, iconId, description);
            }

        }
    }

    //region Слушатели результата покупки
    final OnPurchasedListener mPurchasedListener = new OnPurchasedListener() {
        // Handles the in-app purchase result, and only while the view is still bound.
        @Override
        public void onPurchased(int version, VersionInfo versionInfo, IPurchaseItem purchaseItem, boolean reload, BillingPurchase billingPurchase) {
            if (isBinded()) {

                // Loading is hidden before navigating, whatever the purchase type.
                hideLoading();

                if (mType == Type.CONTENT) {
                    mNavigator.showFinishPurchaseFragment(mPurchaseOption, mIContent, false);
                } else if (mType == Type.COLLECTION) {
                    mNavigator.showFinishPurchaseFragment(mPurchaseOption, mCollectionInfo, false);
                } else if (mType == Type.SUBSCRIPTION) {

                    // Subscription success needs old and new subscription data, so the finish
                    // screen opens only after this lookup returns; no error callback is overridden
                    // here.
                    mGetSubscriptionInfoUseCase.execute(new DefaultObserver() {
                        @Override
                        public void onNext(final Object model) {
                            final GetSubscriptionInfoUseCase.SubscriptionData subscriptionData = (GetSubscriptionInfoUseCase.SubscriptionData) model;
                            // The finish screen is given the stored option plus the old and new
                            // subscriptions.
                            mNavigator.showFinishPurchaseFragment(mPurchaseOption, subscriptionData.oldSubscription, subscriptionData.newSubscription, false);
                        }
                    }, null);
                }
            }
        }

        // Any failure opens the error screen with the stored option, content and collection, some
        // of which may be null.
        @Override
        public void onPurchaseFailed(int version, VersionInfo versionInfo, IPurchaseItem purchaseItem, PurchaseError purchaseError) {
            if (isBinded()) {
                hideLoading();

                // The same fixed arguments are used by every failure path in both listeners.
                mNavigator.showFinishPurchaseError(mPurchaseOption, mIContent, mCollectionInfo, 3, null);
            }
        }
    };

    /**
     * Result listener for the MY_IVI account purchase; its success path matches
     * mPurchasedListener.
     */
    final IviPurchaser.OnIviPurchasedListener mMyIviPurchasedListener = new IviPurchaser.OnIviPurchasedListener() {
        @Override
        public void onPurchased() {

            // Each callback checks isBinded first so no screen is opened after the view is gone.
            if (isBinded()) {

                hideLoading();

                if (mType == Type.CONTENT) {
                    mNavigator.showFinishPurchaseFragment(mPurchaseOption, mIContent, false);
                } else if (mType == Type.COLLECTION) {
                    mNavigator.showFinishPurchaseFragment(mPurchaseOption, mCollectionInfo, false);
                } else if (mType == Type.SUBSCRIPTION) {

                    // As with in-app billing, the subscription finish screen waits for the
                    // subscription data.
                    mGetSubscriptionInfoUseCase.execute(new DefaultObserver() {
                        @Override
                        public void onNext(final Object model) {
                            final GetSubscriptionInfoUseCase.SubscriptionData subscriptionData = (GetSubscriptionInfoUseCase.SubscriptionData) model;
                            mNavigator.showFinishPurchaseFragment(mPurchaseOption, subscriptionData.oldSubscription, subscriptionData.newSubscription, false);
                        }
                    }, null);
                }
            }
        }

        // Purchase failure and network error lead to the same error screen.
        @Override
        public void onPurchaseFailed() {
            if (isBinded()) {
                hideLoading();

                mNavigator.showFinishPurchaseError(mPurchaseOption, mIContent, mCollectionInfo, 3, null);
            }
        }

        // A network error ends like any failure: loading hidden, then the error screen.
        @Override
        public void onNetworkError() {
            if (isBinded()) {
                hideLoading();

                mNavigator.showFinishPurchaseError(mPurchaseOption, mIContent, mCollectionInfo, 3, null);
            }
        }
    };
    //endregion

    @IntDef({
            // Source-retained int constants that restrict mType to the four purchase flows the
            // constructor chooses from.
            Type.CONTENT,
            Type.COLLECTION,
            Type.SUBSCRIPTION,
            Type.CHANGE_CARD,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        // Values are only compared with ==, so only their distinctness matters.
        int CONTENT = 1;
        int COLLECTION = 2;
        int SUBSCRIPTION = 3;
        int CHANGE_CARD = 4;
    }

}
