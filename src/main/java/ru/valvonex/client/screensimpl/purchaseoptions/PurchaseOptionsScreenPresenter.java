/*
 * Drives a screen that lists the purchase options for one content item, season or collection,
 * split into eternal-ownership (EST) rows and temporary (TVOD) rows. On enter it loads the item,
 * and for each item emitted it fires a second use case that fetches product options from the
 * billing repository, with a delayed placeholder state merged in. buildPurchaseOptionsState turns
 * those options into display states and refills two pairs of parallel lists, one raw option and
 * one row state per row. The click handlers later index those lists by row position, fetch
 * purchase params for the chosen option and hand them to navigation. Clicks and section
 * impressions are reported to the rocket interactor, and an optional after-purchase action is
 * applied to loaded options until it reports success.
 */
package ru.valvonex.client.screensimpl.purchaseoptions;

import ru.valvonex.client.R;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.utils.BillingUtils;
import ru.valvonex.billing.utils.CurrencyUtils;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor;
import ru.valvonex.client.screens.interactor.ContentRequestInteractor.Parameters;
import ru.valvonex.client.screens.interactor.SeasonInfoInteractor;
import ru.valvonex.client.screensimpl.purchaseoptions.events.PurchaseOptionEstItemClickEvent;
import ru.valvonex.client.screensimpl.purchaseoptions.events.PurchaseOptionTvodItemClickEvent;
import ru.valvonex.client.screensimpl.purchaseoptions.interactors.PurchaseOptionsActionsInteractor;
import ru.valvonex.client.screensimpl.purchaseoptions.interactors.PurchaseOptionsRocketInteractor;
import ru.valvonex.client.screensimpl.purchaseoptions.interactors.PurchaseOptionsScreenNavigationInteractor;
import ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionState;
import ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsScreenState;
import ru.valvonex.client.screensimpl.purchaseoptions.state.PurchaseOptionsState;
import ru.valvonex.constants.NavigationContext;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.PaymentOption;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.screen.initdata.PurchaseOptionsScreenInitData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.uikit.UiKitDiscountSpan;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Checker;
import ru.valvonex.utils.ParseUtils;

@BasePresenterScope
public class PurchaseOptionsScreenPresenter extends BaseScreenPresenter<PurchaseOptionsScreenInitData> {
    public final BillingRepository mBillingRepository;
    public final ContentRequestInteractor mContentRequestInteractor;
    public final SeasonInfoInteractor mSeasonInfoInteractor;
    public final PurchaseOptionsScreenNavigationInteractor mPurchaseOptionsScreenNavigationInteractor;
    public final PurchaseOptionsRocketInteractor mPurchaseOptionsRocketInteractor;
    public final PurchaseOptionsActionsInteractor mPurchaseOptionsActionsInteractor;
    public final UserController mUserController;
    public final PurchaseParams mPurchaseParams;
    public final ResourcesWrapper mResourceWrapper;

    /**
     * Raw EST options in row order. Index i here and in mEstOptions describe the same row, because
     * buildPurchaseOptionsState adds to both in the same step and clicks look both up by itemPos.
     */
    public final ArrayList<PurchaseOption> mEstPurchaseOptions = new ArrayList<>();
    /**
     * Raw TVOD options, kept index-parallel with mTvodOptions in the same way.
     */
    public final ArrayList<PurchaseOption> mTvodPurchaseOptions = new ArrayList<>();
    /**
     * Holds the last result of the after-purchase action. Once it is true, later product-option
     * emissions no longer re-apply the action.
     */
    public boolean mIsActionApplied;
    /**
     * Becomes true when the first non-loading options state passes the flatMap in
     * getPurchaseProductOptionsObservable. From then on, loading states are dropped there.
     */
    public boolean mIsDataLoaded = false;

    /**
     * EST row states. CopyOnWriteArraySet iterates in insertion order, so toArray()[pos] gives the
     * row at pos. Adding a state equal to one already held leaves the set unchanged.
     */
    public final CopyOnWriteArraySet<PurchaseOptionState> mEstOptions = new CopyOnWriteArraySet<>();
    public final ArrayList<PurchaseOptionState> mTvodOptions = new ArrayList<>();

    @Inject
    public PurchaseOptionsScreenPresenter(BillingRepository billingRepository,
                                          ContentRequestInteractor contentRequestInteractor,
                                          ResourcesWrapper resourcesWrapper,
                                          PurchaseOptionsScreenNavigationInteractor purchaseOptionsScreenNavigationInteractor,
                                          SeasonInfoInteractor seasonInfoInteractor,
                                          Rocket rocket,
                                          ScreenResultProvider screenResultProvider,
                                          PurchaseOptionsRocketInteractor purchaseOptionsRocketInteractor,
                                          BaseScreenDependencies baseScreenDependencies,
                                          UserController userController,
                                          PurchaseOptionsActionsInteractor purchaseOptionsActionsInteractor,
                                          PurchaseParams purchaseParams) {
        // The base presenter receives the rocket, the screen result provider and the shared
        // dependencies; the remaining collaborators are kept in fields here.
        super(rocket, screenResultProvider, baseScreenDependencies);
        mBillingRepository = billingRepository;
        mContentRequestInteractor = contentRequestInteractor;
        mSeasonInfoInteractor = seasonInfoInteractor;
        mResourceWrapper = resourcesWrapper;
        mPurchaseOptionsScreenNavigationInteractor = purchaseOptionsScreenNavigationInteractor;
        mPurchaseOptionsRocketInteractor = purchaseOptionsRocketInteractor;
        mUserController = userController;
        mPurchaseOptionsActionsInteractor = purchaseOptionsActionsInteractor;
        mPurchaseParams = purchaseParams;
    }

    @Override
    public final void onInited() {
    }

    @Override
    public final void prepareRocket() {
        // Hands the init data to the rocket interactor, whose page() is returned from
        // provideRocketPage below.
        mPurchaseOptionsRocketInteractor.init(mInitData);
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        return mPurchaseOptionsRocketInteractor.page();
    }

    @Override
    public final void onEnter() {
        final Observable<PurchaseOptionsScreenState> screenInfo;
        // Picks the loader by item type: CONTENT goes through the content request interactor, and
        // every other type goes through the season info interactor.
        switch (mInitData.itemType) {
            case CONTENT:
                final Observable<IContent> contentObservable = MapiRequestShapes.withCallSiteErrors(mContentRequestInteractor
                        .doBusinessLogic(new Parameters(mInitData.itemId, mInitData.itemType == PurchaseOptionsScreenInitData.ItemType.CONTENT ? Parameters.ContentType.VIDEO : Parameters.ContentType.COMPILATION)));
                screenInfo = contentObservable
                        .doOnNext(movieContent -> {
                            // For each non-null content emitted, a separate use case is fired, so
                            // option rows reach the view as PurchaseOptionsState independently of
                            // the screen state built in the map below.
                            if (movieContent != null) {
                                fireUseCase(getPurchaseProductOptionsObservable(movieContent), PurchaseOptionsState.class);
                            }
                        })
                        .map(movieContent -> new PurchaseOptionsScreenState(movieContent, mResourceWrapper, mUserController.isCurrentUserIvi()));
                break;
            default:
                // Seasons and any other non-CONTENT item type load through the season info
                // interactor by item id.
                final Observable<IContent> observable = mSeasonInfoInteractor.doBusinessLogic(mInitData.itemId);
                final Observable<IContent> seasonObservable = MapiRequestShapes.withCallSiteErrors(observable, observable);
                screenInfo = seasonObservable
                        .doOnNext(content -> {
                            // Here options are fetched only when the loaded content reports
                            // isCompilation; otherwise only the screen state is produced.
                            if (content != null && content.isCompilation()) {
                                fireUseCase(getPurchaseProductOptionsObservable(content), PurchaseOptionsState.class);
                            }
                        })
                        .map(compilationContent -> new PurchaseOptionsScreenState(compilationContent, mResourceWrapper, mUserController.isCurrentUserIvi()));
                break;
        }
        // The header-level state, built from the content, resources and whether the current user
        // isIvi, is fired under PurchaseOptionsScreenState.
        fireUseCase(screenInfo, PurchaseOptionsScreenState.class);
    }

    @Override
    public final void onLeave() {

    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> screenSession) {
        final Observable<PurchaseOptionEstItemClickEvent> estClickObs = screenSession.ofType(PurchaseOptionEstItemClickEvent.class)
                .doOnNext(p -> {
                    // Relies on the lists from the most recent build. A position past their end
                    // throws IndexOutOfBoundsException inside the doOnNext.
                    final PurchaseOption purchaseOption = mEstPurchaseOptions.get(p.itemPos);
                    // The event class is passed as the use case key, so the params request runs
                    // under the EST click use case.
                    fetchAvailabilityAndPurchaseParams(purchaseOption, PurchaseOptionEstItemClickEvent.class);

                    // A set has no get(int), so the current contents are copied to an array and
                    // indexed by the same position as the raw option.
                    final PurchaseOptionState optionState = (PurchaseOptionState) mEstOptions.toArray()[p.itemPos];
                    // The true flag marks an EST click. Both full option lists go along with the
                    // clicked option and its row state.
                    mPurchaseOptionsRocketInteractor.clickContentPriceButton(
                            purchaseOption, optionState, true, mEstPurchaseOptions, mTvodPurchaseOptions);
                });
        final Observable<PurchaseOptionTvodItemClickEvent> tvodClickObs = screenSession.ofType(PurchaseOptionTvodItemClickEvent.class)
                .doOnNext(p -> {
                    final PurchaseOption purchaseOption = mTvodPurchaseOptions.get(p.itemPos);
                    fetchAvailabilityAndPurchaseParams(purchaseOption, PurchaseOptionTvodItemClickEvent.class);

                    // TVOD row states sit in a plain list, so the row state is read directly by
                    // position.
                    final PurchaseOptionState optionState = mTvodOptions.get(p.itemPos);
                    mPurchaseOptionsRocketInteractor.clickContentPriceButton(
                            purchaseOption, optionState, false, mEstPurchaseOptions, mTvodPurchaseOptions);
                });
        final Observable<ToolBarBackClickEvent> backClickObs = screenSession.ofType(ToolBarBackClickEvent.class)
                .doOnNext(p -> mPurchaseOptionsScreenNavigationInteractor.close());
        // The returned observables are cold: the click side effects run only once the caller
        // subscribes to them.
        return new Observable[]{
                estClickObs, tvodClickObs, backClickObs
        };
    }

    /**
     * Each click requests the content again (PurchaseParams loads it), so the option is judged on
     * current data and not on the copy loaded in onEnter.
     */
    public final void fetchAvailabilityAndPurchaseParams(final PurchaseOption purchaseOption, final Class useCaseClass) {
        // The option's params go to the navigation interactor, whose NavigatorPurchaseParams
        // handler checks the content's availability for the option.
        final Observable<?> observable = mPurchaseParams.getPurchaseParams(mInitData.itemType, purchaseOption, mInitData.itemId)
                .doOnNext(mPurchaseOptionsScreenNavigationInteractor::doBusinessLogic);
        // Fired under the click event's class, the same key the click handlers pass in.
        fireUseCase(observable, useCaseClass);
    }

    /**
     * Maps the item type to a billing ObjectType (SEASON to SEASON, CONTENT to CONTENT, anything
     * else to COLLECTION) and asks the repository for product options by item id.
     */
    public final Observable<PurchaseOptionsState> getPurchaseProductOptionsObservable(final IContent content) {
        final ObjectType objectType;
        switch (mInitData.itemType) {
            case SEASON:
                objectType = ObjectType.SEASON;
                break;
            case CONTENT:
                objectType = ObjectType.CONTENT;
                break;
            default:
                objectType = ObjectType.COLLECTION;
                break;
        }

        // Merges a placeholder state, emitted 400 ms after subscription, with the real options. If
        // the repository answers at 150 ms, the built state passes and sets mIsDataLoaded; a
        // placeholder reporting isLoading then arrives at 400 ms and is dropped. If the repository
        // takes two seconds, the placeholder passes first and the real state follows.
        return Observable.merge(
                    Observable.just((PurchaseOptionsState) new PurchaseOptionsState()).delay(400L, TimeUnit.MILLISECONDS),
                    mBillingRepository.getAnyContentProductOptions(objectType, mInitData.itemId, true)
                    .doOnNext(productOptions -> {
                        // With onlyDownloadable set, the array on the fetched object is replaced
                        // by the options whose downloadable flag is set, so the action step and
                        // the build see only those.
                        if ((productOptions != null) && (productOptions.purchase_options != null) && mInitData.onlyDownloadable) {
                            productOptions.purchase_options = ArrayUtils.filterNonNull(PurchaseOption.class, productOptions.purchase_options, (Checker<PurchaseOption>) option -> option.downloadable);
                        }
                    })
                    .doOnNext(o -> {
                        // Each emission that arrives before the action succeeds fires another
                        // apply with the current options, item type and item id.
                        if (mInitData.afterPurchasePostAction != null && !mIsActionApplied) {
                            fireUseCase(mPurchaseOptionsActionsInteractor.apply(mInitData.afterPurchasePostAction, o,
                                            mInitData.itemType, mInitData.itemId)
                                    .doOnNext(b -> {
                                        // The result is cast to Boolean. True also clears the
                                        // action from the init data, so both parts of the guard
                                        // above stop further applies.
                                        mIsActionApplied = (Boolean) b;
                                        if (mIsActionApplied) mInitData.afterPurchasePostAction = null;
                                    })
                                    .map(aBoolean -> aBoolean), PurchaseOptionsActionsInteractor.class);
                        }
                    })
                    .map(productOptions -> buildPurchaseOptionsState(PurchaseOptionsScreenPresenter.this, content, productOptions))
            ).flatMap(productOptions -> {
                        // Loading states pass only until a non-loading state has been seen. The
                        // first non-loading state flips mIsDataLoaded, and later loading states
                        // become empty.
                        if (!productOptions.isLoading) {
                            mIsDataLoaded = true;
                            return Observable.just(productOptions);
                        } else {
                            return !mIsDataLoaded ? Observable.just(productOptions) : Observable.empty();
                        }
            });
    }


    //TODO укоротить метод
    private static PurchaseOptionsState buildPurchaseOptionsState(final PurchaseOptionsScreenPresenter presenter,
                                                                  final IContent content,
                                                                  final ProductOptions productOptions) {
        // Every build replaces the previous rows, so the four lists are emptied first. Clicks
        // after this point see only the new rows.
        presenter.mEstPurchaseOptions.clear();
        presenter.mTvodPurchaseOptions.clear();
        presenter.mEstOptions.clear();
        presenter.mTvodOptions.clear();
        final PurchaseOptionsState purchaseOptionsState;
        // Null options raise an assertion with the content id, title and whether any purchases
        // exist, and the method returns a default state while all four lists stay empty.
        if (productOptions.purchase_options == null) {
            Assert.fail("null purchase options on content " + content.getId() + " " + content.getTitle() + " isPurchased=" + ArrayUtils.notEmpty(productOptions.purchases));
            purchaseOptionsState = new PurchaseOptionsState();
        } else {
            // Sorts the array in place in PurchaseOption's natural order, which becomes the row
            // order of both sections.
            Arrays.sort(productOptions.purchase_options);
            for (PurchaseOption purchaseOption : productOptions.purchase_options) {
                // Collection-type options and subscriptions never become rows.
                if ((purchaseOption.object_type == ObjectType.COLLECTION) || (purchaseOption.isSubscription())) {
                    continue;
                }
                final Pair<String, String> qualityTitleAndDescription = BillingUtils.getQualityTitleAndDescription(purchaseOption, content);
                final String quality = qualityTitleAndDescription.first;
                final String description = qualityTitleAndDescription.second;
                final CharSequence price;
                // A discount is shown only when the cheapest payment option's parsed user_price is
                // below its parsed price. For example, price 299 and user_price 199 take this
                // branch, while equal prices use the plain-price branch.
                PaymentOption paymentOption = purchaseOption.getCheapestPaymentOption();
                if (paymentOption != null
                        && ParseUtils.tryParseFloat(paymentOption.user_price) < ParseUtils.tryParseFloat(paymentOption.price)) {
                    // The resource string is formatted with the full price first and the user
                    // price second, then passed with the currency symbol to
                    // CurrencyUtils.getCurrencyPrice.
                    String fullPriceText = presenter.mResourceWrapper.getString(
                            R.string.purchase_option_discount_description,
                            paymentOption.price,
                            paymentOption.user_price
                    );
                    String priceText = CurrencyUtils.getCurrencyPrice(
                            presenter.mResourceWrapper,
                            fullPriceText,
                            purchaseOption.currency_symbol
                    );
                    Spannable spannable = new SpannableString(priceText);

                    // Finds the first occurrence of the full price in the built text. With price
                    // "299", the span covers start to start + 3.
                    int start = TextUtils.indexOf(
                            spannable,
                            paymentOption.price
                    );
                    final int color = presenter.mResourceWrapper
                            .getColor(
                                    R.color.red
                            );

                    final int backgroundColor = presenter.mResourceWrapper
                            .getColor(
                                    R.color.white
                            );

                    // The discount span is drawn in the red colour on the white one, with 1 and
                    // the display metrics passed as its remaining arguments.
                    UiKitDiscountSpan discountSpan = new UiKitDiscountSpan(
                            color,
                            backgroundColor,
                            1,
                            presenter.mResourceWrapper
                                    .getDisplayMetrics()
                    );
                    spannable.setSpan(discountSpan, start, start + paymentOption.price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    price = spannable;

                } else {
                    // Without a discount, the row shows the option's own price with its currency
                    // symbol, not the payment option's price.
                    price = CurrencyUtils.getCurrencyPrice(presenter.mResourceWrapper, purchaseOption.price, purchaseOption.currency_symbol);
                }
                final PurchaseOptionState purchaseOptionState = new PurchaseOptionState(
                        quality,
                        description,
                        price,
                        purchaseOption.ownership_type,
                        purchaseOption.option_hash);

                // ETERNAL options go to the EST section and TEMPORAL options to the TVOD section;
                // any other ownership type gets no row. Both cases admit a row only for player
                // payment, FROM_SOMEWHERE, or DOWNLOAD_FROM_CC when the content allows download.
                switch (purchaseOption.ownership_type) {
                    case ETERNAL:
                        if (presenter.mInitData.navigationContext == NavigationContext.PAYMENT_FROM_PLAYER ||
                                presenter.mInitData.navigationContext == NavigationContext.FROM_SOMEWHERE ||
                                (presenter.mInitData.navigationContext == NavigationContext.DOWNLOAD_FROM_CC &&
                                        content.isAllowDownload())) {
                            // The option and its state are added together so that both EST lists
                            // keep the same index for each row.
                            presenter.mEstPurchaseOptions.add(purchaseOption);
                            presenter.mEstOptions.add(purchaseOptionState);
                        }
                        break;
                    case TEMPORAL:
                        if (presenter.mInitData.navigationContext == NavigationContext.PAYMENT_FROM_PLAYER ||
                                presenter.mInitData.navigationContext == NavigationContext.FROM_SOMEWHERE ||
                                (presenter.mInitData.navigationContext == NavigationContext.DOWNLOAD_FROM_CC &&
                                        content.isAllowDownload())) {
                            presenter.mTvodPurchaseOptions.add(purchaseOption);
                            presenter.mTvodOptions.add(purchaseOptionState);
                        }
                        break;
                }
            }
            // Impressions are reported once per build with the rebuilt row sets, including when
            // both are empty.
            presenter.mPurchaseOptionsRocketInteractor.handleSectionImpressionEvent(presenter.mEstOptions,
                    presenter.mTvodOptions);
            // Copies the row states into arrays in iteration order, the same order that the click
            // handlers index.
            purchaseOptionsState = new PurchaseOptionsState(
                    presenter.mEstOptions.toArray(new PurchaseOptionState[presenter.mEstOptions.size()]),
                    presenter.mTvodOptions.toArray(new PurchaseOptionState[presenter.mTvodOptions.size()])
            );
        }
        return purchaseOptionsState;
    }
}
