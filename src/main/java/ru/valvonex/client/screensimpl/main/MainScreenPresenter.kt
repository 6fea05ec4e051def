/*
 * Runs the main pages screen. It builds the page request from the language and the active profile,
 * and removes one block type from each loaded page. On enter, it either loads the page and a menu
 * or hands over to the navigator's main page. When init data asks for it, the first onEnter does
 * nothing but report FIRST_APP_PAGE_LOADED. A load-and-show measurement is started from onEnter or
 * onInited and finished from a RenderFinishedEvent once blocks have drawn. mCanTrackPerformance,
 * which onLeave clears, gates that finish.
 */
package ru.valvonex.client.screensimpl.main

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.PerformanceMeter
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.utils.LanguageUtils
import ru.valvonex.auth.UserController
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.screens.event.MainMenuClickEvent
import ru.valvonex.client.screensimpl.main.event.RenderFinishedEvent
import ru.valvonex.client.screensimpl.main.interactor.MainScreenStateInteractor
import ru.valvonex.client.screensimpl.main.state.MainScreenState
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.model.BrandModelChecker
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Page
import ru.valvonex.models.pages.Block
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.initdata.MainScreenInitData
import ru.valvonex.models.screen.state.MainBetaState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.modelutils.MainUrlSchemeHandler
import ru.valvonex.modelutils.UrlSchemeHelper
import ru.valvonex.pages.BasePagesScreenPresenter
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.pages.interactor.PreviewInteractor
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.client.utils.BuildConfigUtils

/**
 * Constructor parameters without val only go to the base constructor, so names such as
 * mUserController or mResourcesWrapper used in the methods below resolve to members of
 * BasePagesScreenPresenter.
 */
class MainScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    pageInteractor: PageInteractor,
    pagesInteractorFactory: PagesInteractorFactory,
    longClickContentController: LongClickContentController,
    blocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
    previewInteractor: PreviewInteractor,
    mAppBuildConfiguration: AppBuildConfiguration,
    mUserController: UserController,
    mResourcesWrapper: ResourcesWrapper,
    private val mAppStatesGraph: AppStatesGraph,
    mScreenResultProvider: ScreenResultProvider,
    private val mStateInteractor: MainScreenStateInteractor,
    private val mPerformanceMeter: PerformanceMeter,
    private val mBaseNavigationInteractor: BaseNavigationInteractor,
    private val navigator: Navigator,
    private val mActivity: Activity,
    presenterErrorHandler: PresenterErrorHandler,
    screenRocketInteractor: MainPageRocketInteractor,
    private val mMenuInteractor: MenuInteractor,
    private val preferencesManager: PreferencesManager,
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val abTestsManager: AbTestsManager,
    private val superVpkController: SuperVpkController,
) : BasePagesScreenPresenter<MainScreenInitData>(
    screenResultProvider,
    mResourcesWrapper,
    mUserController,
    pageInteractor,
    mAppBuildConfiguration,
    pagesInteractorFactory,
    longClickContentController,
    blocksCarouselStoreInteractor,
    previewInteractor,
    abTestsManager,
    navigator,
    presenterErrorHandler,
    screenRocketInteractor
) {

    // Set once onEnter has started the load-and-show measurement, so later entries do not restart
    // it.
    @Volatile
    private var startedPerformanceMeterTracking: Boolean = false

    // Stays true until the first onEnter made while init data asks to skip; that call only reports
    // FIRST_APP_PAGE_LOADED and returns.
    @Volatile
    private var shouldSkipFirstOnEnter: Boolean = true

    // Lets the login-success overlay be requested at most once per presenter instance.
    @Volatile
    private var shouldSkipLoginSuccessFirstOnEnter: Boolean = true

    // Recomputed on each full onEnter from the no-preview device lists and read by
    // changeVisibilityOnFocus.
    @Volatile
    private var mIsDeviceSupportsPreview: Boolean = true

    // Cleared by onLeave or after the measurement finishes, so later render events no longer touch
    // the meter.
    @Volatile
    private var mCanTrackPerformance: Boolean = true

    // Rebuilds the block array without QUICK_LINKS_2 blocks before the base builds the state; for
    // example [A, QUICK_LINKS_2, B] becomes [A, B], and a null array stays null.
    override fun applyAndGetPagesScreenState(page: Page, isRefresh: Boolean): PagesScreenState {
        page.blocks = page.blocks?.fold(ArrayList<Block>(), { acc, block ->
            if (block.type != BlockType.QUICK_LINKS_2) {
                acc += block
            }
            acc
        })?.toTypedArray()

        return super.applyAndGetPagesScreenState(page, isRefresh)
    }

    override fun changeVisibilityOnFocus(): Boolean {
        // Both the per-device flag and the PREVIEW restriction must allow it.
        return mIsDeviceSupportsPreview &&
            AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.PREVIEW.isOn
    }

    // Computed on every read. For Turkish, the calling thread blocks on the latch until the
    // version callback has supplied the start page id; for example, a startPageId of 42 gives
    // TurkDiziMain(42).
    override val currentPageId: PageId get() {
        return if (LanguageUtils.isTurkish) {
            val latch = CountDownLatch(1)
            var turkishStartId: Int? = null
            // The start page id is read once the version callback has run. A null or 0 id means no
            // Turkish start page, so the profile picks MainChild or Main the same way as for other
            // languages.
            versionInfoProvider.withVersion { versionId, proto ->
                turkishStartId = proto.parameters.startPageId
                latch.countDown()
            }
            latch.await()

            when (val id = turkishStartId) {
                null, 0 -> when {
                    mUserController.isActiveProfileChild -> PageId.MainChild
                    else -> PageId.Main
                }
                else -> PageId.TurkDiziMain(id)
            }
        } else {
            // Outside Turkish, the only choice is between the child and the regular main page.
            if (mUserController.isActiveProfileChild) {
                PageId.MainChild
            } else {
                PageId.Main
            }
        }
    }

    // Reading currentPageId here means a Turkish request also waits for the version callback; age
    // restriction follows the child profile.
    override fun getRequestParameters(): PageInteractor.Parameters {
        return PageInteractor.Parameters(
            pageId = currentPageId,
            // The base keeps the ResourcesWrapper this presenter was built with as a StringResourceWrapper.
            width = getWidthForPages(mResourcesWrapper as ResourcesWrapper),
            useAgeRestriction = mUserController.isActiveProfileChild
        )
    }

    override fun onEnter() {
        // With skipping requested, the first call returns early and the second call starts the
        // measurement once; without it, onInited has already started it.
        if (initData.shouldSkipFirstOnEnter) {
            if (shouldSkipFirstOnEnter) {
                mAppStatesGraph.notifyEvent(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
                shouldSkipFirstOnEnter = false
                return
            } else {
                if (!startedPerformanceMeterTracking) {
                    startedPerformanceMeterTracking = true
                    mPerformanceMeter.startTracking(PerformanceMeter.TrackingObject.MAIN_PAGE_LOAD_AND_SHOW_SOMETHING)
                }
            }
        }
        // The login-success overlay is requested on the first enter where init data asks for it,
        // including an enter that the skip above has returned from.
        if (initData.shouldCallSuccessLoginPullOverlay && shouldSkipLoginSuccessFirstOnEnter) {
            superVpkController.showSuperVpkWithParams(
                "login_success",
                emptyMap(),
                null,
                null,
                true,
                onFail = {  }
            )
            shouldSkipLoginSuccessFirstOnEnter = false
        }
        // The rest runs in the version callback. The page is loaded here unless the server enables
        // infinity_enabled and the user is in group 2 or 3 of the lenta_android test; in that case
        // the navigator shows the main page and super.onEnter is not called.
        versionInfoProvider.withVersion { buildId, protoServerVersion ->
            if (!(protoServerVersion.parameters.infinity_enabled &&
                    (abTestsManager.mCore.isAbTestContains("lenta_android", "2") ||
                        abTestsManager.mCore.isAbTestContains("lenta_android", "3")))
            ) {
                super.onEnter()
                // A non-empty developer-option list replaces the configured no-preview list.
                val devices = if (GeneralConstants.DevelopOptions.sNoPreviewDevices.isNullOrEmpty()) {
                    AppConfiguration.sNoPreviewDevices
                } else {
                    GeneralConstants.DevelopOptions.sNoPreviewDevices
                }
                // changeVisibilityOnFocus reads this flag, so focus previews stay off on matching
                // devices.
                // The checker takes non-null names; null entries of the configured lists are dropped
                mIsDeviceSupportsPreview = !BrandModelChecker.checkDevice(devices?.filterNotNull()?.toTypedArray())

                fireState(MainScreenState(false))

                val mainBetaState = MainBetaState()
                mainBetaState.isVisible = false
                val context: Context = mStateInteractor.mContext
                // The description is versionName(versionCode) followed by a string resource. It
                // falls back to an empty string when package info is not found.
                mainBetaState.description = try {
                    val packageInfo: PackageInfo = BuildConfigUtils.getPackageInfo(context)
                    "${packageInfo.versionName}(${packageInfo.versionCode}) ${context.getString(2131951815)}"
                } catch (e: PackageManager.NameNotFoundException) {
                    ""
                }

                fireState(mainBetaState)

                // A DISABLE_REQUESTS screen result left by another screen suppresses the page
                // request on this enter; the menu is still subscribed.
                val result = mScreenResultProvider.consumeScreenResult<Any>(ScreenResultKeys.DISABLE_REQUESTS)
                if (result == null) {
                    requestPage()
                }
                // The Rx menu observable is bridged to a Flow and run as the use case named menu.
                val observable = mMenuInteractor.menuItemsObservable(MenuInteractor.Params(MenuTypes.MY_IVI))
                fireUseCase(observable.asFlow(), "menu")
            } else {
                navigator.showMainPage()
            }
        }
    }

    override fun onInited() {
        // When the first enter is not skipped, onEnter never starts the measurement, so it starts
        // here.
        super.onInited()

        if (!initData.shouldSkipFirstOnEnter) {
            mPerformanceMeter.startTracking(PerformanceMeter.TrackingObject.MAIN_PAGE_LOAD_AND_SHOW_SOMETHING)
        }
    }

    override fun onLeave() {
        // Only stops render events from finishing the measurement.
        mCanTrackPerformance = false
    }

    override fun onPagesFailedToLoad() {
        // Reported on failure as well as on success, so the app state graph moves on either way.
        mAppStatesGraph.notifyEvent(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
    }

    override fun onPagesLoaded(page: Page) {
        mAppStatesGraph.notifyEvent(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
    }

    // Parses the launch intent's data. If the link will open another screen above main and the
    // stored flag is false (it reads as true when absent), the flag is only reset and the event is
    // skipped. Otherwise the flag is set and the base sends the event. So a false flag skips one
    // event and the next call sends.
    override fun sendOpenRocketEvent() {
        val handler = MainUrlSchemeHandler()
        UrlSchemeHelper.parseAndInvoke(mActivity.intent?.data, handler)
        if (handler.willOpenedOtherAboveMain &&
            !preferencesManager.get("PREF_PAGE_IMPRESSION_NOT_CALLED", true)) {
            preferencesManager.put("PREF_PAGE_IMPRESSION_NOT_CALLED", true)
        } else {
            preferencesManager.put("PREF_PAGE_IMPRESSION_NOT_CALLED", true)
            super.sendOpenRocketEvent()
        }
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Adds three collectors to the base ones: render completion, menu clicks and back.
        return super.subscribeToScreenEvents(session) + arrayOf(
            session.ofType(RenderFinishedEvent::class.java).onEach { event ->
                if (mCanTrackPerformance) {
                    val trackingObject = PerformanceMeter.TrackingObject.MAIN_PAGE_LOAD_AND_SHOW_SOMETHING
                    // Proceeds only if a start timestamp was recorded for this tracking object and
                    // the screen state itself is not loading.
                    if (mPerformanceMeter.trackStartsTs[trackingObject.ordinal].get() > 0
                        && !event.state.isLoading) {

                        // ждем фактической отрисовки блоков, только тогда вызываем закрытие замера
                        val isLoading = event.state.blocks?.all { blockState -> blockState.isLoading } != false
                        // Since isLoading is true when blocks are null, empty or all still
                        // loading, one drawn block is enough: [loading, drawn] gives false.
                        // getAndSet on the shared flag lets the measurement finish at most once
                        // while that flag stays false.
                        if (!isLoading && PerformanceMeter.trackMainPageLoad.getAndSet(false)) {
                            mCanTrackPerformance = false
                            mPerformanceMeter.finishTracking(trackingObject)
                        }
                    }
                }
            },
            session.ofType(MainMenuClickEvent::class.java).onEach { event ->
                // The base keeps this presenter's MainPageRocketInteractor, whose page element is public.
                val rocketPage = (screenRocketInteractor as MainPageRocketInteractor).provideRocketPage()
                // The click is handled with the rocket page of this screen's interactor, and the
                // focused block is then dropped.
                mMenuInteractor.onMenuClicked(event.position, rocketPage, false)
                mFocusedBlock = null
            },
            session.ofType(BackEvent::class.java).onEach {
                // Back closes the screen through the navigation interactor rather than through the
                // base.
                mBaseNavigationInteractor.close()
            }
        )
    }

    /** What the video preview interactor calls on the main screen's presenter: its states go out as the screen's. */
    interface MainScreenPresenterContract : BaseCoroutineScreenPresenter.BasePresenterContract
}
