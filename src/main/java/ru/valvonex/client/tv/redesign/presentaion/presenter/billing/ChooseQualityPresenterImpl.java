/*
 * Drives a TV screen where the user picks a quality and price to buy or rent a piece of content.
 * initialize draws a title and two placeholder rows. onStart then does one of four things: leaves,
 * resumes a choice made before sign-in, reloads the content when its title is missing, or fetches
 * purchase options. Loaded options flow through build into addOptions, which fill row 1 with
 * purchases and row 2 with rentals and report page and section impressions through the rocket
 * helper. mIContent is shared state: the load callbacks replace it, and ProductOptionsObserver
 * stores fetched options on it, which onQualityClick later reads to find the clicked option.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.billing;

import android.content.res.Resources;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.billing.utils.BillingUtils;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.billing.ProductOptionsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetSeasonUseCase;
import ru.valvonex.client.tv.redesign.presentaion.model.billing.LocalQualityModel;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LoadingModel;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket.BillingRocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.rocket.ChooseQualityRocket;
import ru.valvonex.client.tv.redesign.presentaion.presenter.billing.viewmodel.utils.BillingViewModelUtils;
import ru.valvonex.client.tv.redesign.presentaion.view.billing.ChooseQualityView;
import ru.valvonex.client.tv.redesign.ui.fragment.moviedetail.MovieDetailFragment;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.PsMethod;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketEvent;
import ru.valvonex.rocket.RocketUiFlyweight;
import ru.valvonex.rocket.UIType;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.CollectionUtils;

public final class ChooseQualityPresenterImpl extends ChooseQualityPresenter {
    /**
     * Payment methods passed to hasPaymentOptions in build; when that check fails, no purchase or
     * rent option is listed, though impressions are still sent.
     */
    private static final PsMethod[] ENABLED_PS_METHODS = new PsMethod[]{PsMethod.ANDROID, PsMethod.SMS, PsMethod.CARD};

    private final ChooseQualityRocket mChooseQualityRocket;
    private final StringResourceWrapper mStrings;
    private final UserController mUserController;
    private final Resources mResources;
    private final Navigator mNavigator;
    private final ProductOptionsUseCase mProductOptionsUseCase;
    private final GetContentUseCase mGetContentUseCase;
    private final GetSeasonUseCase mGetSeasonUseCase;
    /**
     * Content the screen is about; it starts as the injected value and is replaced by the loaded
     * movie or season in onStart, so later reads see the loaded object.
     */
    IContent mIContent;

    /**
     * Product identifier picked by a user who failed the isCurrentUserIvi check; it is kept while
     * the auth screen is shown and consumed by the next onStart.
     */
    private String mSelectedIdentifier;

    public ChooseQualityPresenterImpl(final StringResourceWrapper strings,
                                      final UserController userController,
                                      final Resources resources,
                                      final Navigator navigator,
                                      final Rocket rocket,
                                      final ProductOptionsUseCase productOptionsUseCase,
                                      final GetContentUseCase getContentUseCase,
                                      final GetSeasonUseCase getSeasonUseCase,
                                      final IContent content) {
        mSelectedIdentifier = null;
        mStrings = strings;
        mUserController = userController;
        mResources = resources;
        mNavigator = navigator;
        mProductOptionsUseCase = productOptionsUseCase;
        mGetContentUseCase = getContentUseCase;
        mGetSeasonUseCase = getSeasonUseCase;
        mIContent = content;
        // The helper receives the content passed in here; reassigning mIContent later does not
        // change the reference given to it.
        mChooseQualityRocket = new ChooseQualityRocket(rocket, content, strings);
    }

    @Override
    public void initialize(final Void data) {
        setTitle();

        // Rows 1 and 2 each get two loading placeholders; addOptions later uses the same row
        // numbers for buy and rent, and build clears all stubs before adding real rows.
        for (int row = 1; row < 3; row++) {
            final List<LoadingModel> items = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                items.add(new LoadingModel(i));
            }
            mView.addStubRow(row, items);
        }
    }

    @Override
    public void onStart() {
        // Set on each start before any branch, including the branch that closes this screen.
        mNavigator.setCurrentReturnFragment(MovieDetailFragment.class);
        // Branches are checked in order: content with hasSvod plus an active subscription closes
        // the screen; otherwise a pending selection from before sign-in is resumed; otherwise
        // content without a title is loaded first; otherwise options are fetched straight away.
        if (mIContent != null && mIContent.hasSvod() && mUserController.hasActiveSubscription()) {
            mNavigator.closeCurrentFragment();
        } else if (mSelectedIdentifier != null) {
            if (mUserController.isCurrentUserIvi()) {
                mNavigator.showChoosePaymentFragment(mIContent, mSelectedIdentifier);
            }
            // Cleared whether or not the payment screen opened, so the next start falls through to
            // the loading branches instead of trying again.
            mSelectedIdentifier = null;
        } else if (mIContent.getTitle() == null) {
            // Kind 1 is loaded as a movie through GetContentUseCase and kind 2 as a collection
            // through GetSeasonUseCase; any other kind starts no load and leaves the placeholder
            // rows in place.
            if (mIContent.getKind() == 1) {
                mGetContentUseCase.execute(new DefaultObserver<FilmSerialCardContent>() {
                    @Override
                    public void onNext(final FilmSerialCardContent content) {
                        mIContent = content;
                        setTitle();
                        // Options already present on the loaded content are built directly,
                        // skipping the ProductOptionsUseCase request.
                        if (mIContent.getProductOptions() != null) {
                            build(mIContent.getProductOptions());
                        } else {
                            getPurchaseOptions();
                        }
                    }
                }, GetContentUseCase.Params.create(Content.newMovie(mIContent.getId())));
            } else if (mIContent.getKind() == 2) {
                mGetSeasonUseCase.execute(new DefaultObserver<PurchasedSeason>() {
                    @Override
                    public void onNext(final PurchasedSeason content) {
                        mIContent = content;
                        setTitle();
                        if (mIContent.getProductOptions() != null) {
                            build(mIContent.getProductOptions());
                        } else {
                            getPurchaseOptions();
                        }
                    }
                }, new GetSeasonUseCase.Params(Content.newCollection(mIContent.getId())));

            }
        } else {
            // Reached on every start with titled content and no pending selection, so returning to
            // this screen fetches options again.
            setTitle();
            getPurchaseOptions();
        }
    }

    @Override
    public void dispose() {
        // Each use case that onStart or getPurchaseOptions may have started is disposed here.
        mProductOptionsUseCase.dispose();
        mGetContentUseCase.dispose();
        mGetSeasonUseCase.dispose();
    }

    @Override
    public void onQualityClick(final Object item) {
        if (item instanceof LocalQualityModel) {
            LocalQualityModel quality = (LocalQualityModel) item;
            // Users who pass isCurrentUserIvi, or any user while sAllowUnauthorizedPurchases is
            // set, go straight to payment; others are sent to auth, and the identifier is
            // remembered for onStart.
            if (mUserController.isCurrentUserIvi() || GeneralConstants.DevelopOptions.sAllowUnauthorizedPurchases) {
                mNavigator.showChoosePaymentFragment(mIContent, quality.mProductIdentifier);
            } else {
                mSelectedIdentifier = quality.mProductIdentifier;
                mNavigator.showAuthFragment(new AuthContext(AuthSourceAction.BUY_CONTENT));
            }
            // Analytics runs after navigation: the clicked identifier is matched against the
            // options stored on mIContent, only the first match sends a click, and with no match
            // nothing is reported.
            final String productIdentifier = quality.mProductIdentifier;
            for (final PurchaseOption option : mIContent.getProductOptions().purchase_options) {
                if (option.product_identifier.equals(productIdentifier)) {
                    final String priceButtonUiId = BillingRocketHelper.getPriceButtonUiId(option);
                    final String qualityTitle = ChooseQualityRocket.getQualityTitle(option,
                            mChooseQualityRocket.mIContent, mChooseQualityRocket.mStrings);
                    final RocketUiFlyweight flyweight = RocketUiFlyweight.of(UIType.content_price_button.name());
                    flyweight.mUiId = priceButtonUiId;
                    flyweight.mUiTitle = qualityTitle;
                    mChooseQualityRocket.mRocket.click(flyweight,
                            ChooseQualityRocket.getPriceSelectionPage(mChooseQualityRocket.mIContent),
                            ChooseQualityRocket.getPriceSection(mChooseQualityRocket.mIContent));
                    return;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only reports leaving the price selection page; no navigation happens here.
        mChooseQualityRocket.mRocket.back(ChooseQualityRocket.getPriceSelectionPage(mChooseQualityRocket.mIContent));
    }

    void setTitle() {
        final String description = getHeaderDescription();

        // Falls back to a single space when the title is missing, so the title row is still added,
        // for example while onStart is loading the content.
        if (mIContent != null && mIContent.getTitle() != null) {
            final String contentTitle = BillingViewModelUtils.getContentTitle(mIContent, mStrings);
            mView.addTitleRow(contentTitle, description);
        } else {
            mView.addTitleRow(" ", description);
        }
    }

    void getPurchaseOptions() {
        mProductOptionsUseCase.execute(new ProductOptionsObserver(), ProductOptionsUseCase.Params.create(mIContent));
    }

    void build(final ProductOptions productOptions) {
        // Stubs are removed first even when productOptions is null, in which case the screen is
        // left with no option rows and no impressions.
        mView.removeAllStubRows();

        if (productOptions != null) {
            // Both lists are sized to the full option count, since either one may take every
            // option.
            final List<PurchaseOption> rentList = new ArrayList<>(productOptions.purchase_options.length);
            final List<PurchaseOption> buyList = new ArrayList<>(productOptions.purchase_options.length);

            if (productOptions.hasPaymentOptions(ENABLED_PS_METHODS)) {
                for (final PurchaseOption option : productOptions.purchase_options) {
                    // Collection and subscription options are skipped; isTemporal decides rent
                    // versus buy, so any other option lands in the buy row.
                    if (!option.isCollection() && !option.isSubscription()) {
                        if (option.isTemporal()) {
                            rentList.add(option);
                        } else {
                            buyList.add(option);
                        }
                    }
                }
            }

            // The buy row is added before the rent row, and an empty list adds no row at all.
            if (!buyList.isEmpty()) {
                addOptions(buyList, false);
            }
            if (!rentList.isEmpty()) {
                addOptions(rentList, true);
            }
            // Impressions are sent whenever productOptions is non-null, even if neither row was
            // added.
            mChooseQualityRocket.mRocket.pageImpression(
                    ChooseQualityRocket.getPriceSelectionPage(mChooseQualityRocket.mIContent));
            mChooseQualityRocket.mRocket.sectionImpression(
                    ChooseQualityRocket.getPriceSection(mChooseQualityRocket.mIContent),
                    ChooseQualityRocket.getPriceSelectionItems(productOptions, mChooseQualityRocket.mIContent,
                            mChooseQualityRocket.mStrings),
                    RocketEvent.Details.EMPTY,
                    ChooseQualityRocket.getPriceSelectionPage(mChooseQualityRocket.mIContent));
        }
    }

    private String getHeaderDescription() {
        // Only users failing isCurrentUserIvi get a subtitle; for everyone else the description is
        // null.
        return (!mUserController.isCurrentUserIvi())
                ? mStrings.getString(R.string.choose_quality_verimatrix_subtitle) : null;
    }

    private void addOptions(final List<PurchaseOption> optionList, final boolean isRent) {
        // Sorts in place by PurchaseOption's natural order, so the caller's list is reordered as
        // well.
        Collections.sort(optionList);
        final List<LocalQualityModel> qualityList = new ArrayList<>();

        for (final PurchaseOption option : optionList) {
            if (option != null) {
                // Price text comes from the client-side BillingUtils, while the title and status
                // below come from the billing module's BillingUtils, which has the same simple
                // name.
                final CharSequence priceText = ru.valvonex.client.billing.BillingUtils.getDiscountedSpannable(mResources,
                        R.string.tv_guidedstep_price, R.string.tv_guidedstep_price, option, false);

                final Pair<String, String> titleAndDesc = BillingUtils.getQualityTitleAndDescription(option, mIContent);

                final LocalQualityModel qualityModel = new LocalQualityModel();
                qualityModel.mTitle = titleAndDesc.first;
                qualityModel.mStatus = titleAndDesc.second;
                qualityModel.mPrice = priceText;
                qualityModel.mProductIdentifier = option.product_identifier;

                qualityList.add(qualityModel);
            }
        }
        // Spans are set only once the list is complete, because they depend on its final size.
        setItemsColumnSpan(qualityList);

        // Rent goes to row 2 and buy to row 1, matching the placeholder row numbers used in
        // initialize.
        if (isRent) {
            mView.addRow(2, R.drawable.ui_kit_rent_20_red,
                    mStrings.getString(R.string.choose_quality_rent_header),
                    mStrings.getString(R.string.choose_quality_rent_desc), qualityList);
        } else {
            mView.addRow(1, R.drawable.ui_kit_payment_20_red,
                    mStrings.getString(R.string.choose_quality_buy_header),
                    mStrings.getString(R.string.choose_quality_buy_desc), qualityList);
        }
    }

    /**
     * For one to three items the spans add up to four: one item gets 4, two get 2 and 2, and three
     * get 2, 1 and 1 with the first widest. Four or more items get 1 each, so four items total 4
     * and five items total 5. An empty list is left unchanged.
     */
    private static void setItemsColumnSpan(final List<LocalQualityModel> qualityList) {
        if (!CollectionUtils.isEmpty(qualityList)) {
            switch (qualityList.size()) {
                case 1:
                    qualityList.get(0).mColumnSpan = 4;
                    break;
                case 2:
                    qualityList.get(0).mColumnSpan = 2;
                    qualityList.get(1).mColumnSpan = 2;
                    break;
                case 3:
                    qualityList.get(0).mColumnSpan = 2;
                    qualityList.get(1).mColumnSpan = 1;
                    qualityList.get(2).mColumnSpan = 1;
                    break;
                default:
                    for (final LocalQualityModel model : qualityList) model.mColumnSpan = 1;
                    break;
            }
        }
    }

    final class ProductOptionsObserver extends DefaultObserver<ProductOptions> {
        @Override
        public void onNext(final ProductOptions options) {
            // Stored on mIContent before building so that onQualityClick can find the clicked
            // option later.
            mIContent.setProductOptions(options);
            build(options);
        }

        @Override
        public void onError(final Throwable e) {
            // The retry action reruns getPurchaseOptions with a new observer; build is not called
            // on failure, so the placeholder rows stay.
            mView.showError(new DefaultErrorBundle(e), ChooseQualityPresenterImpl.this::getPurchaseOptions);
        }
    }
}
