/*
 * Supplies the sport stub screen with its two states. On init it fires a ChildProfileState built
 * from the current user's active profile. It then starts a use case that loads page 59 through
 * PageInteractor and maps that page to a BackgroundState holding its poster URL. The screen sees
 * the profile state as soon as it is fired, while the background arrives whenever the page stream
 * emits. No screen events are handled, and entering or leaving the screen does nothing.
 */
package ru.valvonex.client.screensimpl.sportstub

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.event.ScreenEvent
import ru.valvonex.client.screensimpl.sportstub.state.BackgroundState
import ru.valvonex.client.screensimpl.sportstub.state.ChildProfileState
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.PersonScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screensportstub.R
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class SportStubScreenPresenter @Inject constructor(
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mUserController: UserController,
    private val mPageInteractor: PageInteractor,
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
) : BaseScreenPresenter<PersonScreenInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    override fun onInited() {
        // The profile state does not depend on the page request, so it is fired before that use
        // case is started.
        val childProfile = mUserController.currentUser.activeProfile

        fireState(
            ChildProfileState(
                title = UserUtils.getProfileName(
                    childProfile,
                    mStringResourceWrapper
                ),
                avatar = childProfile.avatar_info,
            )
        )

        // The class argument passed to fireUseCase is BackgroundState, matching what the map
        // emits. Each page the interactor emits becomes one BackgroundState, with the poster URL
        // asked for the "/960x540/" size path.
        fireUseCase(
            mPageInteractor.doBusinessLogic(
                PageInteractor.Parameters(
                    59
                )
            )
                .map { page ->
                    BackgroundState(backgroundUrl = page.getPosterUrl("/960x540/"))
                },
            BackgroundState::class.java
        )
    }

    /**
     * Returns null instead of an array, so this presenter supplies no event streams.
     */
    override fun subscribeToScreenEvents(screenEvents: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>>? = null

    /**
     * The rocket page element is labelled with the localized sport string.
     */
    override fun provideRocketPage(): RocketUIElement =
        RocketUiFactory.sportPage(mStringResourceWrapper.getString(R.string.sport))

    override fun onEnter() {
        // no-op
    }

    override fun onLeave() {
        // no-op
    }
}
