/*
 * Shows a page of avatars and handles the one the user picks: it saves the avatar to an existing
 * profile, or returns it as a screen result for a profile still being created. The page is the
 * kids page or the regular page, depending on whether the profile is a child's. A save shows a
 * loading overlay and a loader, turns the controller's Observable into a flow, and on each result
 * hides both, clears chosenAvatar and closes the screen. chosenAvatar stays set while a save is
 * pending, so onReload and onReturned can send it again.
 */
package ru.valvonex.client.screensimpl.chooseavatar

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.UiKitLoaderController
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.screen.initdata.ChooseAvatarInitData
import ru.valvonex.models.screen.state.ScreenLoadingOverlayState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.pages.BasePagesScreenPresenter
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.pages.interactor.PreviewInteractor
import ru.valvonex.tools.StringResourceWrapper

/**
 * Constructor parameters without val only go to the base presenter; the private vals are also used
 * directly here.
 */
@BasePresenterScope
class ChooseAvatarPresenter @Inject constructor(
    pageInteractor: PageInteractor,
    pagesInteractorFactory: PagesInteractorFactory,
    appBuildConfiguration: AppBuildConfiguration,
    longClickContentController: LongClickContentController,
    blocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
    previewInteractor: PreviewInteractor,
    private val mProfilesController: ProfilesController,
    private val screenResultProvider: ScreenResultProvider,
    private val loaderController: UiKitLoaderController,
    private val strings: StringResourceWrapper,
    private val baseNavigationInteractor: BaseNavigationInteractor,
    private val userController: UserController,
    navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
    screenRocketInteractor: ChooseAvatarRocketInteractor,
    abTestsManager: AbTestsManager,
) : BasePagesScreenPresenter<ChooseAvatarInitData>(screenResultProvider, strings, userController,
    pageInteractor, appBuildConfiguration, pagesInteractorFactory, longClickContentController,
    blocksCarouselStoreInteractor, previewInteractor, abTestsManager, navigator, presenterErrorHandler, screenRocketInteractor) {

    /**
     * Set before the save request and cleared only in its onEach step, so it stays non-null if the
     * request fails and a later reload or return sends it again.
     */
    private var chosenAvatar: ProfileAvatar? = null

    /**
     * The suppression covers the cast of the controller's result to
     * Observable<RequestResult<Boolean>>.
     */
    @Suppress("UNCHECKED_CAST")
    fun onAvatarChosen(chosenAvatar: ProfileAvatar) {
        // A null newProfileAvatar means an existing profile is being edited, so the avatar is
        // saved through the controller.
        if (initData.newProfileAvatar == null) {
            this.chosenAvatar = chosenAvatar
            // The overlay is hidden only when a result arrives, while the loader is also hidden on
            // error and on completion, so hide can run more than once per save.
            fireState(ScreenLoadingOverlayState(isOverlayVisible = true))
            val message = strings.getString(R.string.profiles_update)
            loaderController.show(message)

            fireUseCase(
                FlowUtils.doOnError(
                    // The controller returns a raw Observable; its items are the save results.
                    ((mProfilesController.setProfileAvatar(chosenAvatar, userController.currentUser, initData.profile) as Observable<RequestResult<Boolean>>)
                        .asFlow()
                        .throwApiExceptionIfServerError()
                        .onEach {
                            // Runs for each emitted result before the map, so the screen closes as
                            // soon as the first result arrives.
                            fireState(ScreenLoadingOverlayState(isOverlayVisible = false))
                            loaderController.hide()
                            this.chosenAvatar = null
                            baseNavigationInteractor.close()
                        }
                        .map { response ->
                            response.get() ?: false
                        }
                    )
                ) {
                    // The error handler only hides the loader, so the overlay and chosenAvatar
                    // both remain after a failure.
                    loaderController.hide()
                }
                    .onCompletion {
                        // Runs whether the flow finishes normally, fails or is cancelled.
                        loaderController.hide()
                    }
                    .map {
                        // Each result maps to an empty ScreenState whether it was true or false,
                        // so the boolean from response.get() is dropped.
                        ScreenState()
                    },
                ScreenState::class.java
            )
        } else {
            // A profile being created gets the avatar back as a screen result instead of saving it
            screenResultProvider.setScreenResult(ScreenResultKeys.SET_AVATAR, chosenAvatar)
            // No request or overlay on this path; the caller receives the avatar under SET_AVATAR.
            baseNavigationInteractor.close()
        }
    }

    override fun getRequestParameters(): PageInteractor.Parameters {
        // The page request depends only on which avatar page currentPageId picks.
        return PageInteractor.Parameters(currentPageId)
    }

    override fun onDataReceive(data: Any?) {
        // The cast throws if the received data is not a ProfileAvatar.
        val avatar = data as ProfileAvatar
        onAvatarChosen(avatar)
    }

    override val currentPageId: PageId get() {
        val newProfileAvatar = initData.newProfileAvatar
        // Example: a new profile whose isChildProfile is true gets KidsAvatars; when editing with
        // a null profile, the active profile's child flag decides.
        val isChild = if (newProfileAvatar != null) {
            newProfileAvatar.isChildProfile
        } else {
            val profile = initData.profile
            profile?.isChild ?: userController.isActiveProfileChild
        }
        return if (isChild) {
            PageId.KidsAvatars
        } else {
            PageId.ProfilesAvatars
        }
    }

    override fun onEnter() {
        // Unlike onReload and onReturned, entering only loads the page and does not resend a
        // pending avatar.
        requestPage()
    }

    override fun onLeave() {}

    override fun onReload() {
        // The page is reloaded first, then any save that did not clear chosenAvatar is sent again.
        onEnterInternal()
        chosenAvatar?.let { avatar: ProfileAvatar ->
            onAvatarChosen(avatar)
        }
    }

    override fun onReturned() {
        // The base handling runs before the pending avatar is sent again.
        super.onReturned()
        chosenAvatar?.let { avatar: ProfileAvatar ->
            onAvatarChosen(avatar)
        }
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Adds back handling to the base class's event flows instead of replacing them.
        return super.subscribeToScreenEvents(session) + arrayOf(session.ofType(ToolBarBackClickEvent::class.java)
                .onEach {
                    // The cancel event is sent before the navigation logic handles the toolbar
                    // back click.
                    screenRocketInteractor.sendCancelRocketEvent()
                }
                .onEach { baseNavigationInteractor.doBusinessLogic(it) },
            session.ofType(BackEvent::class.java)
                .onEach { baseNavigationInteractor.close() })
    }
}
