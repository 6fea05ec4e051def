/*
 * Loads the content bundle screen's data and reacts to its buttons. On enter it waits for the app
 * version, then the catalog section, then the package named in the init data, and emits a
 * ContentBundleState whose button texts the billing repository has rewritten using the catalog's
 * package option. The original titles from the init data are kept in mAccentButtonTitle and
 * mDefaultButtonTitle, so every reload rewrites from the original text rather than from text
 * rewritten before. Close, accent and default button events each log analytics first and then go
 * to the navigation interactor.
 */
package ru.valvonex.client.screensimpl.contentbundle;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screensimpl.contentbundle.event.ContentBundleAccentButtonClickEvent;
import ru.valvonex.client.screensimpl.contentbundle.event.ContentBundleDefaultButtonClickEvent;
import ru.valvonex.client.screensimpl.contentbundle.interactor.ContentBundleNavigationInteractor;
import ru.valvonex.client.screensimpl.contentbundle.interactor.ContentBundleRocketInteractor;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.modelrepository.rx.LandingRepository;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.screen.initdata.ContentBundleInitData;
import ru.valvonex.models.screen.state.ContentBundleState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.StringResourceWrapper;

public final class ContentBundleScreenPresenter extends BaseScreenPresenter<ContentBundleInitData> {

    /**
     * Copied in onInited before any rewrite; getCatalogPackageOptions overwrites the bundle's own
     * text fields, so these fields keep the only copy of the originals. volatile makes a value
     * written on one thread visible to reads on another.
     */
    public volatile String mAccentButtonTitle;
    public volatile String mDefaultButtonTitle;
    /**
     * Replaced on each catalog section emission and read when the button texts are rebuilt for the
     * package result.
     */
    public volatile PurchaseOption mPackageOption;

    public final StringResourceWrapper mStrings;
    public final ContentBundleNavigationInteractor mNavigationInteractor;
    public final ContentBundleRocketInteractor mRocketInteractor;
    public final VersionInfoProvider.Runner mVersionInfoProvider;
    public final LandingRepository mLandingRepository;
    public final BillingRepository mBillingRepository;

    @Inject
    public ContentBundleScreenPresenter(Rocket rocket,
                                        ScreenResultProvider screenResultProvider,
                                        BaseScreenDependencies baseScreenDependencies,
                                        StringResourceWrapper strings,
                                        ContentBundleNavigationInteractor navigationInteractor,
                                        ContentBundleRocketInteractor rocketInteractor,
                                        VersionInfoProvider.Runner versionInfoProvider,
                                        LandingRepository landingRepository,
                                        BillingRepository billingRepository) {
        super(rocket, screenResultProvider, baseScreenDependencies);
        mStrings = strings;
        mNavigationInteractor = navigationInteractor;
        mRocketInteractor = rocketInteractor;
        mVersionInfoProvider = versionInfoProvider;
        mLandingRepository = landingRepository;
        mBillingRepository = billingRepository;
    }

    @Override
    public boolean isWaitForDataBeforeImpression() {
        return true;
    }

    @Override
    public void onInited() {
        // Reads mInitData.contentBundle, so the init data must carry a non-null bundle by this
        // point.
        mAccentButtonTitle = mInitData.contentBundle.buttonTextAccent;
        mDefaultButtonTitle = mInitData.contentBundle.buttonTextDefault;
    }

    @Override
    @NonNull
    public RocketUIElement provideRocketPage() {
        return RocketUIElement.EMPTY;
    }

    @Override
    public void onEnter() {
        // The version is resolved first. Each version emission restarts the catalog and package
        // load through switchMap.
        fireUseCase(mVersionInfoProvider.fromVersion()
                .switchMap(version -> getCatalogPackageOptions()), ContentBundleState.class);
    }

    @Override
    public void onLeave() {
        //nop
    }

    /**
     * flatMap stores the section's package option, then requests the package by
     * mInitData.packageId and moves delivery onto the use-case scheduler. The mapping, wrapped by
     * mapGetResultWrapper, rebuilds both button texts from the saved originals and the stored
     * option and returns a new state for the init data's bundle.
     */
    private Observable<ContentBundleState> getCatalogPackageOptions() {
        return mNavigationInteractor.getCatalogScreenSectionObservable()
                .flatMap(catalogSection -> {
                    mPackageOption = catalogSection.getPackageOption();
                    return mLandingRepository.getPackage(mInitData.packageId).observeOn(getUseCaseScheduler());
                }).map(mapGetResultWrapper(result -> {
                    // The bundle in the init data is changed in place and the state wraps that
                    // same object, so the screen reads the rewritten texts.
                    mInitData.contentBundle.buttonTextAccent = mBillingRepository.getButtonText(mAccentButtonTitle, mPackageOption, mStrings);
                    mInitData.contentBundle.buttonTextDefault = mBillingRepository.getButtonText(mDefaultButtonTitle, mPackageOption, mStrings);
                    return new ContentBundleState(mInitData.contentBundle);
                }));
    }

    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> observable) {
        // One stream per event type. In each stream the analytics calls run before the navigation
        // call, since doOnNext callbacks run in chain order, and all three events reach the same
        // doBusinessLogic.
        return new Observable[]{
                observable
                        .ofType(ToolBarBackClickEvent.class)
                        .doOnNext(this::analyticButtonClick)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),
                observable
                        .ofType(ContentBundleAccentButtonClickEvent.class)
                        .doOnNext(this::analyticAccentButtonClick)
                        .doOnNext(this::analyticContentBundleCardClick)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),
                observable
                        .ofType(ContentBundleDefaultButtonClickEvent.class)
                        .doOnNext(this::analyticDefaultButtonClick)
                        .doOnNext(this::analyticContentBundleCardClick)
                        .doOnNext(mNavigationInteractor::doBusinessLogic),
        };
    }

    /**
     * The event itself is ignored; the close action logs a plain button click.
     */
    private void analyticButtonClick(ScreenEvent screenEvent) {
        mRocketInteractor.analyticButtonClick();
    }

    /**
     * Reports the original button titles kept from the init data, not the rewritten texts.
     */
    private void analyticContentBundleCardClick(ScreenEvent screenEvent) {
        mRocketInteractor.analyticContentBundleCardClick(mInitData, mAccentButtonTitle, mDefaultButtonTitle, mStrings);
    }

    private void analyticAccentButtonClick(ContentBundleAccentButtonClickEvent screenEvent) {
        mRocketInteractor.analyticAccentButtonClick(mInitData, mAccentButtonTitle);
    }

    private void analyticDefaultButtonClick(ContentBundleDefaultButtonClickEvent screenEvent) {
        mRocketInteractor.analyticDefaultButtonClick(mInitData, mDefaultButtonTitle);
    }

}
