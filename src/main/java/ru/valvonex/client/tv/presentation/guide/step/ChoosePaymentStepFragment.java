/*
 * Builds a guided-step screen that lets the user pick how to pay for one purchase option, and
 * starts the chosen payment flow. A factory packs the content, the collection or neither, plus the
 * purchase option, into the arguments. onCreate unpacks them into fields that every later callback
 * reads, and which of content or collection is present picks the guidance view model, the header
 * text and the navigation targets. Clicks are routed by action id: card and SMS open other
 * screens, the store option starts a purchase with this fragment as listener, and the account
 * option reloads product options before buying. Outcomes return through onPurchased, the account
 * listener or handleMessage, which hide the progress bar and pop back.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import android.os.Bundle;
import android.os.Message;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import android.widget.Toast;

import java.util.HashMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import ru.valvonex.billing.IviPurchaser;
import ru.valvonex.billing.OnPurchasedListener;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.client.tv.presentation.groot.BillingGroot;
import ru.valvonex.client.tv.presentation.guide.binder.CustomHeaderBinder;
import ru.valvonex.client.tv.presentation.guide.binder.PaymentTypeBinder;
import ru.valvonex.client.tv.presentation.guide.guidance.ChoseCardGuidanceSvodViewModel;
import ru.valvonex.client.tv.presentation.guide.guidance.ContentGuidanceViewModel;
import ru.valvonex.client.tv.presentation.guide.stylist.AsyncGuidanceStylist;
import ru.valvonex.client.tv.presentation.model.ContentGuidance;
import ru.valvonex.client.tv.presentation.ui.view.base.GuidanceViewModel;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.client.utils.CurrencyUtils;
import ru.valvonex.client.utils.RepositoryUtils;
import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.Requester;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;

/**
 * Экран выбора способа оплаты
 * Предлагает на выбор карту, смску, лицевой счёт и андроидные платежи
 */
public class ChoosePaymentStepFragment extends BaseCustomizedStepFragment implements OnPurchasedListener {

    /**
     * Set in onCreate from the arguments, which every factory writes, and then read without null
     * checks by the guidance, action and click code. Action 4 replaces it with a freshly fetched
     * option that has the same product_identifier.
     */
    PurchaseOption mPurchaseOption;
    /**
     * At most one of this and mContent is set by the factories; when both are null the screen
     * treats the purchase as a standalone subscription.
     */
    CollectionInfo mCollectionInfo;
    IContent mContent;

    /**
     * Holds the product-options request started by action 4 so that a repeated click or
     * onStopInner can dispose of it.
     */
    Disposable mProductOptionsDisposable;
    /**
     * Receives the result of purchaseFromIviAccount started by action 4.
     */
    final IviPurchaser.OnIviPurchasedListener mOnIviPurchasedListener = new IviPurchaser.OnIviPurchasedListener() {
        @Override
        public final void onPurchased() {
            // For a subscription the progress bar stays visible and a model message is sent.
            // Otherwise the purchase is finished here, so the spinner is hidden and the screen
            // pops back.
            if (mPurchaseOption.isSubscription()) {
                mRunner.withVersion((versionId, versionInfo) -> {
                    sendModelMessage(versionId, versionInfo);
                });
            } else {
                hideProgressBar();
                mNavigator.popupTo();
            }
        }

        @Override
        public final void onPurchaseFailed() {
            // Failure and network error show the same account-error toast.
            hideProgressBar();
            Toast.makeText(getActivity(), getString(R.string.billing_from_ivi_account_error), Toast.LENGTH_LONG).show();
        }

        @Override
        public final void onNetworkError() {
            hideProgressBar();
            Toast.makeText(getActivity(), getString(R.string.billing_from_ivi_account_error), Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Stores the runtime class name next to the serialized content so that onCreate can read it
     * back as the same IContent implementation.
     */
    public static ChoosePaymentStepFragment create(IContent content, PurchaseOption purchaseOption) {
        final Bundle args = new Bundle();
        args.putString("content_class", content.getClass().getName());
        PersistCache.writeToArgs(content, args, content.getClass(), "content_info");
        PersistCache.writeToArgs(purchaseOption, args, PurchaseOption.class, "purchase_options");

        final ChoosePaymentStepFragment fragment = new ChoosePaymentStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes no content_class key, so onCreate falls back to Content.class for the content lookup.
     */
    public static ChoosePaymentStepFragment create(CollectionInfo collectionInfo, PurchaseOption purchaseOption) {
        final Bundle args = new Bundle();
        PersistCache.writeToArgs(collectionInfo, args, collectionInfo.getClass(), "collection_info");
        PersistCache.writeToArgs(purchaseOption, args, PurchaseOption.class, "purchase_options");

        final ChoosePaymentStepFragment fragment = new ChoosePaymentStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Neither content nor collection is stored, which makes the screen show the
     * standalone-subscription guidance.
     */
    public static ChoosePaymentStepFragment create(PurchaseOption purchaseOption) {
        final Bundle args = new Bundle();
        PersistCache.writeToArgs(purchaseOption, args, PurchaseOption.class, "purchase_options");

        final ChoosePaymentStepFragment fragment = new ChoosePaymentStepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Reading happens before super.onCreate, so whatever the base class does during creation
        // already sees the fields filled.
        final Bundle args = getArguments();
        Class<?> contentClass;
        try {
            // When content_class is absent, as with the collection and subscription-only
            // factories, args.getString gives null, Class.forName throws, and the catch falls back
            // to Content.class.
            contentClass = Class.forName(args.getString("content_class"));
        } catch (Exception ex) {
            contentClass = Content.class;
        }
        mContent = (IContent) PersistCache.readFromArgs(args, "content_info", contentClass);
        mCollectionInfo = PersistCache.readFromArgs(args, "collection_info", CollectionInfo.class);
        mPurchaseOption = PersistCache.readFromArgs(args, "purchase_options", PurchaseOption.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onStopInner() {
        RxUtils.disposeSubscription(mProductOptionsDisposable);
        super.onStopInner();
    }

    @Override
    public final GuidanceStylist onCreateGuidanceStylist() {
        return new AsyncGuidanceStylist() {
            @Override
            public final GuidanceViewModel provideViewModel() {
                // Content and collection share the poster-style view model; the subscription case
                // uses the card-choice view model instead.
                if (mContent != null || mCollectionInfo != null) {
                    return new ContentGuidanceViewModel();
                } else {
                    return new ChoseCardGuidanceSvodViewModel();
                }
            }
        };
    }

    /**
     * Создание текста для экрана выбора способа оплаты
     */
    @Override
    public final GuidanceStylist.Guidance onCreateGuidance(final Bundle savedInstanceState) {
        if (mContent != null) {
            final String titleString = ContentUtils.createTitleString(requireContext().getResources(), mContent);
            return new ContentGuidance(mContent.getTitle(),
                    titleString,
                    mContent.getPosterUrl(ContentUtils.POSTER_SUFFIX_TV));
        } else if (mCollectionInfo != null) {
            return new ContentGuidance(mCollectionInfo.title,
                    getString(R.string.type_collection),
                    mCollectionInfo.getPoster());
        } else {
            // The price is formatted from the option's raw price and currency. In contrast, the
            // action rows below use each payment option's user_price.
            final String price = CurrencyUtils.getCurrencyPrice(requireContext().getResources(),
                    mPurchaseOption.price,
                    mPurchaseOption.currency);

            String subtitle;
            // For a long subscription the subtitle also states the initial renewal period. For
            // example, a period of 3 picks the plural month form for 3, and the format receives
            // (price, 3, monthStr).
            if (mPurchaseOption.isLongSubscription) {
                final int month = mPurchaseOption.getRenewalInitialPeriodInMonth();
                final String monthStr = requireContext().getResources()
                        .getQuantityString(R.plurals.month_period, month);
                final String format = requireContext().getResources()
                        .getString(R.string.billing_svod_subtitle_long);

                subtitle = String.format(format, price, month, monthStr);
            } else {
                final String format = requireContext().getResources()
                        .getString(R.string.billing_svod_subtitle);

                subtitle = String.format(format, price);
            }
            // The plain Guidance carries no breadcrumb and no icon.
            return new GuidanceStylist.Guidance(getString(R.string.billing_svod_title), subtitle, null, null);
        }
    }

    @Override
    protected final void onCreateActions() {
        super.onCreateActions();

        final int headerIcon;
        final int headerTitle;
        final int headerDescription;

        // The header text and icon depend on the purchase kind. Only the subscription branch
        // leaves headerIcon at 0, which later selects the subscription header layout.
        if (mPurchaseOption.isSubscription()) {
            headerDescription = R.string.tv_guide_action_header_choose_payment_descr;
            headerTitle = R.string.connect_subscribe;
            headerIcon = 0;
        } else if (mPurchaseOption.isTemporal()) {
            headerDescription = R.string.tv_guidedstep_desc_2;
            headerTitle = R.string.tv_guidedstep_header_2;
            headerIcon = R.drawable.ui_kit_rent_16_white;
        } else {
            headerDescription = R.string.tv_guide_action_header_choose_payment_descr;
            headerTitle = R.string.tv_guidedstep_header_1;
            headerIcon = R.drawable.ui_kit_payment_32_white;
        }

        final PaymentOption card = mPurchaseOption.getPaymentOption(PsMethod.CARD);

        final PaymentOption android;
        // The store option is offered only when the billing controller reports Google Play billing
        // as enabled; otherwise it stays null and its row is skipped.
        if (mBillingController.isGooglePlayBillingEnabled()) {
            android = mPurchaseOption.getPaymentOption(PsMethod.ANDROID);
        } else {
            android = null;
        }
        final PaymentOption sms = mPurchaseOption.getPaymentOption(PsMethod.SMS);

        {
            // Action ids are what onGuidedActionClicked switches on: 2 header, 3 card, 0 store, 1
            // SMS, 4 account. They are added in this order.
            final ActionBuilder builder = addAction(2);
            builder.setLayoutId(headerIcon == 0 ? R.layout.tv_actions_binder_header_subscription : R.layout.tv_actions_binder_header_content);
            // The header row cannot be focused, so D-pad focus lands on the first payment row.
            builder.setFocusable(false);
            builder.setHasNext(true);

            final CustomHeaderBinder binder = new CustomHeaderBinder(headerIcon, headerTitle, headerDescription);
            builder.setActionBinder(binder);
        }

        // Each payment row appears only when the purchase option offers that method.
        if (card != null) {
            final ActionBuilder builder = addAction(3);
            builder.setLayoutId(R.layout.tv_actions_binder_choose_payment);

            final String price = CurrencyUtils.getCurrencyPrice(requireContext().getResources(),
                    card.user_price,
                    card.currency);
            final PaymentTypeBinder binder = new PaymentTypeBinder(R.string.choose_payment_card_button_title,
                    R.drawable.ic_card_white,
                    getString(R.string.price_text, price),
                    0);
            builder.setHasNext(true);
            builder.setActionBinder(binder);
        }

        if (android != null) {
            final ActionBuilder builder = addAction(0);
            builder.setLayoutId(R.layout.tv_actions_binder_choose_payment);

            final String price = CurrencyUtils.getCurrencyPrice(requireContext().getResources(),
                    android.user_price,
                    android.currency);
            final PaymentTypeBinder binder = new PaymentTypeBinder(R.string.tv_pay_method_android,
                    R.drawable.ic_google_play_white,
                    getString(R.string.price_text, price),
                    0);
            builder.setHasNext(true);
            builder.setActionBinder(binder);
        }

        if (sms != null) {
            // SMS payment is not offered for collections even when an SMS option exists.
            if (mCollectionInfo == null) {
                final ActionBuilder builder = addAction(1);
                builder.setLayoutId(R.layout.tv_actions_binder_choose_payment);

                final String price = CurrencyUtils.getCurrencyPrice(requireContext().getResources(),
                        sms.user_price,
                        sms.currency);
                final PaymentTypeBinder binder = new PaymentTypeBinder(R.string.choose_payment_sms_button_title,
                        R.drawable.ic_phone_white,
                        getString(R.string.price_text, price),
                        R.string.choose_payment_commission_hint);
                builder.setHasNext(true);
                builder.setActionBinder(binder);
            }
        }

        // The account row is always added and shows the card option's user price.
        final ActionBuilder builder = addAction(4);
        builder.setLayoutId(R.layout.tv_actions_binder_choose_payment);

        final String price = CurrencyUtils.getCurrencyPrice(requireContext().getResources(),
                card.user_price,
                card.currency);
        final PaymentTypeBinder binder = new PaymentTypeBinder(R.string.tv_my_ivi_personal_account,
                R.drawable.ic_account_balance,
                getString(R.string.price_text, price),
                0);
        builder.setHasNext(true);
        builder.setActionBinder(binder);
    }

    /**
     * Реагируем на нажатие на ту или иную кнопку.
     */
    @Override
    public final void onGuidedActionClicked(final GuidedAction action) {
        // Clicks are ignored while actions are unavailable. While a load is running, the user gets
        // a wait toast instead.
        if (!isActionAvailable()) {
            return;
        }
        if (mIsLoading) {
            Toast.makeText(getActivity(),
                    getString(R.string.billing_wait_message),
                    Toast.LENGTH_LONG).show();
            return;
        }

        switch ((int) action.getId()) {
            case 3: {
                mRunner.withVersion((versionId, versionInfo) -> {
                    // With no active card options the user goes straight to the card billing form;
                    // otherwise to the saved-card chooser. The target overload follows whichever
                    // of content or collection is set.
                    if (mPurchaseOption.getActivePaymentOptions(PsMethod.CARD).isEmpty()) {
                        if (mContent != null) {
                            mNavigator.showCardBillingFragment(mContent, mPurchaseOption, null);
                        } else if (mCollectionInfo != null) {
                            mNavigator.showCardBillingFragment(mCollectionInfo, mPurchaseOption, null);
                        } else {
                            mNavigator.showCardBillingFragment(mPurchaseOption, null);
                        }
                    } else {
                        if (mContent != null) {
                            mNavigator.showChooseCardFragment(mContent, mPurchaseOption);
                        } else if (mCollectionInfo != null) {
                            mNavigator.showChooseCardFragment(mCollectionInfo, mPurchaseOption);
                        } else {
                            // Only the standalone-subscription chooser also receives the paywall
                            // from the version info.
                            mNavigator.showChooseCardFragment(mPurchaseOption, versionInfo.paywall);
                        }
                    }
                });
                break;
            }
            case 4: {
                // The progress bar is shown before the version lookup and is hidden by the
                // stream's error or completion handler, or later by a purchase callback.
                showProgressBar();
                mRunner.withVersion((versionId, versionInfo) -> {
                    final Observable productOptionsRequester;
                    if (mContent != null) {
                        productOptionsRequester = RepositoryUtils.getProductOptions(versionId, mContent, AppComponentHolder.getInstance().mMainComponent.cacheManager());
                    } else if (mCollectionInfo != null) {
                        // Collection and subscription results are filtered to non-empty ones and
                        // passed through distinct on their payload, so a repeated identical
                        // payload is not handled twice.
                        productOptionsRequester = Requester.getCollectionsPurchaseOptionsRx(versionId, mCollectionInfo.id, null)
                                .filter(RequestResult::notEmpty)
                                .distinct(RequestResult::get);
                    } else {
                        productOptionsRequester = Requester.getSubscriptionOptionsRx(versionId)
                                .filter(RequestResult::notEmpty)
                                .distinct(RequestResult::get);
                    }

                    // Any earlier request is disposed of first so that repeated clicks never leave
                    // two subscriptions delivering options.
                    RxUtils.disposeSubscription(mProductOptionsDisposable);
                    // Each result is unwrapped to its payload and handled on the main thread,
                    // because the purchase and its callbacks touch the UI.
                    mProductOptionsDisposable = productOptionsRequester.map((Function<RequestResult<Object>, Object>) RequestResult::get)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o -> {
                                        final ProductOptions productOptions = (ProductOptions) o;
                                        if (productOptions != null) {
                                            final PurchaseOption[] purchaseOptions = productOptions.purchase_options;
                                            for (PurchaseOption pOption : purchaseOptions) {
                                                // The fresh option is matched by product_identifier.
                                                // If none matches, no purchase starts and the
                                                // spinner is hidden when the stream completes.
                                                if (pOption.product_identifier.equals(mPurchaseOption.product_identifier)) {
                                                    mPurchaseOption = pOption;
                                                    // Passes this fragment and the account listener as
                                                    // callbacks, plus an empty extra-parameter map.
                                                    mPurchaser.getBillingHelper().purchaseFromIviAccount(versionId,
                                                            versionInfo,
                                                            mPurchaseOption,
                                                            this,
                                                            mOnIviPurchasedListener,
                                                            new HashMap<>());
                                                    break;
                                                }
                                            }
                                        }
                                    },
                                    throwable -> hideProgressBar(),
                                    () -> hideProgressBar());
                });
                break;
            }
            case 1: {
                // mContent may be null here when the screen was built for a subscription.
                mNavigator.showPayBySmsFragment(mPurchaseOption, mContent);
                break;
            }
            case 0: {
                mRunner.withVersion((versionId, versionInfo) -> {
                    // Inside the lambda, this is the fragment, so the result arrives in
                    // onPurchased or onPurchaseFailed. Groot tracking parameters are built from
                    // the version and subsite id.
                    mPurchaser.getBillingHelper().purchase(versionId,
                            versionInfo,
                            mPurchaseOption,
                            this,
                            GrootHelper.initGrootTrackParamsMap(versionId, versionInfo.subsite_id, null));
                });
                break;
            }
        }
    }

    @Override
    public final void onPurchased(final int versionId, final VersionInfo versionInfo, final IPurchaseItem purchaseItem, boolean fromAccount, final BillingPurchase purchase) {
        // The spinner is hidden for every type, then shown again for a subscription while the
        // model message is sent.
        hideProgressBar();
        final ObjectType objectType = purchaseItem.getObjectType();
        switch (objectType) {
            case SUBSCRIPTION: { // google-play subscription
                showProgressBar();
                sendModelMessage(versionId, versionInfo);
                break;
            }
            // Content, collection, season and any other object type all finish by popping back.
            case CONTENT:
            case COLLECTION:
            case SEASON:
            default: {
                mNavigator.popupTo();
            }
        }
    }

    @Override
    public final void onPurchaseFailed(int versionId, VersionInfo versionInfo, IPurchaseItem purchaseItem, PurchaseError error) {
        hideProgressBar();
        // Every store purchase failure shows the same generic error toast, whatever the
        // PurchaseError holds.
        Toast.makeText(getActivity(), getString(R.string.error_unknown_error), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Only message code 1173 is handled; it ends the wait and pops back. Every message,
        // handled or not, returns false.
        switch (msg.what) {
            case 1173: {
                hideProgressBar();
                mNavigator.popupTo();
                break;
            }
        }
        return false;
    }
}
