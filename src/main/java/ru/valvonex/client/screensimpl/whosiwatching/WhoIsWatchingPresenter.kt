/*
 * Loads the viewer's profile list when the screen is entered and resolves later avatar clicks
 * against that same list. onEnter hands the load to fireUseCase as a ProfileListState. When the
 * build forbids adult profiles, the result is filtered first, then stored in mListState. Each
 * ProfileChooseEvent from the view carries a position into that stored list. Its pillar type picks
 * the branch: add a new profile, or select an existing one and go to the main section. Rocket
 * calls record each action. Clicks depend on onEnter's map having run first, because mListState is
 * only assigned there.
 */
package ru.valvonex.client.screensimpl.whosiwatching

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.rx3.asObservable
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.event.ProfileChooseEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.whosiwatching.interactor.WhoIsWatchingNavigationInteractor
import ru.valvonex.client.screensimpl.whosiwatching.interactor.WhoIsWatchingRocketInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.uikit.avatar.UiKitAvatarPillar
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

@BasePresenterScope
class WhoIsWatchingPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,

    private val mNavigationInteractor: WhoIsWatchingNavigationInteractor,
    private val mProfilesInteractor: ProfilesInteractor,
    private val mUserController: UserController,
    private val mWhoIsWatchingRocketInteractor: WhoIsWatchingRocketInteractor,
    internal val mAppBuildConfiguration: AppBuildConfiguration,
) : BaseScreenPresenter<PopupScreenInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    override fun onInited() {}

    override fun onLeave() {}

    override fun subscribeToScreenEvents(screenEvents: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<out ScreenEvent>> =
        arrayOf<Observable<out ScreenEvent>>(
            screenEvents
                .ofType(ProfileChooseEvent::class.java)
                .doOnNext { profileChooseEvent ->
                    val state = mListState.profileStates[profileChooseEvent.position]
                    // A state with no pillar type ignores the click.
                    val pillarType = state.pillarType ?: return@doOnNext
                    
                    when (pillarType) {
                        UiKitAvatarPillar.Type.ADD_MORE -> {
                            mWhoIsWatchingRocketInteractor.addProfileClick()
                            mNavigationInteractor.doBusinessLogic(WhoIsWatchingNavigationInteractor.AddProfile())
                        }
                        UiKitAvatarPillar.Type.AVATAR -> {
                            // The profile is re-read from the current user by id rather than taken
                            // from the list state, so a profile removed since the list was built
                            // reaches the else branch instead of being selected.
                            val profiles = mUserController.getCurrentUser().mProfiles
                            val chosenProfile = ArrayUtils.find(profiles) { it.id == state.profileId }
                            if (chosenProfile != null) {
                                // Selection runs through fireUseCase as a ProfileListState; the
                                // Rocket call and navigation below are issued as soon as
                                // fireUseCase returns.
                                fireUseCase(
                                    mProfilesInteractor.selectProfile(chosenProfile.id).asObservable(),
                                    ProfileListState::class.java
                                )
                                mWhoIsWatchingRocketInteractor.profileClick(chosenProfile.id)
                                mNavigationInteractor.doBusinessLogic(WhoIsWatchingNavigationInteractor.GoToMyIvi())
                            } else {
                                Assert.fail("somehow clicked on profile that is absent now")
                            }
                        }
                        else -> {}
                    }
                }
        )

    /**
     * Assigned only inside onEnter's map, so it always holds the list as last emitted, after any
     * filtering.
     */
    private lateinit var mListState: ProfileListState

    override fun onEnter() {
        fireUseCase(
            mProfilesInteractor.doBusinessLogic(ProfilesInteractor.Parameters(true))
                .map {
                    // Example: states [adult AVATAR, child AVATAR, ADD_MORE] become [child AVATAR,
                    // ADD_MORE], so ADD_MORE moves from position 2 to position 1.
                    if (mAppBuildConfiguration.forbidAdultProfiles()) {
                        // keep only child profiles and non-avatar pillars
                        it.profileStates = it.profileStates.filter { state -> state.isChild || state.pillarType != UiKitAvatarPillar.Type.AVATAR }.toTypedArray()
                    }
                    // The list is stored before being returned, so the state the view renders and
                    // the one clicks index into are the same object.
                    mListState = it
                    it
                },
            ProfileListState::class.java
        )
        // Called right after fireUseCase, independent of whether the profile load has finished.
        mWhoIsWatchingRocketInteractor.sendSectionPanel()
    }

    override fun provideRocketPage(): RocketUIElement {
        return mWhoIsWatchingRocketInteractor.page()
    }
}
