/*
 * Drives the adult profile screen. On entry it takes the profile picked by the init data from the
 * current user, fires an AdultProfileState with that profile's display name and avatar info, and
 * reports a section impression to Rocket. The go-to-app event launches the main app's activity if
 * that package is installed and opens Google Play otherwise; either way it then reports a click.
 * The toolbar back event runs the navigation interactor and then reports a cancel. A hardware back
 * press reports back, closes through the navigation interactor and is always consumed.
 */
package ru.valvonex.client.screensimpl.adultprofile

import android.content.ComponentName
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.adultprofile.event.ShowAdultApplicationEvent
import ru.valvonex.client.screensimpl.adultprofile.interactor.AdultProfileNavigationInteractor
import ru.valvonex.client.screensimpl.adultprofile.interactor.RocketAdultProfileInteractor
import ru.valvonex.client.screensimpl.adultprofile.state.AdultProfileState
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.screen.initdata.AdultProfileInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.RocketUiFlyweight
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.StringResourceWrapper

class AdultProfileScreenPresenter @Inject constructor(
        rocket: Rocket,
        screenResultProvider: ScreenResultProvider,
        baseScreenDependencies: BaseScreenDependencies,
        private val mUserController: UserController,
        private val mNavigationInteractor: AdultProfileNavigationInteractor,
        private val mIntentStarter: IntentStarter,
        private val mResourceWrapper: StringResourceWrapper,
        private val mRocketAdultProfileInteractor: RocketAdultProfileInteractor
) : BaseScreenPresenter<AdultProfileInitData>(rocket, screenResultProvider, baseScreenDependencies) {

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.justType(UIType.adult_profile_page)
    }

    override fun onEnter() {
        // profilePos must be a valid index into the current user's mProfiles. With 3 profiles,
        // that means 0 to 2, and any other value throws.
        val profilePos: Int = mInitData.profilePos
        val profiles: Array<Profile> = mUserController.getCurrentUser().mProfiles
        val profileName: String? = UserUtils.getProfileName(profiles[profilePos], mResourceWrapper)
        // A null profile name is sent as an empty string, so the state never carries a null name.
        fireState(AdultProfileState(profileName ?: "", profiles[profilePos].avatar_info))

        val flyweight: RocketUiFlyweight = RocketUiFactory.create(UIType.adult_profile_section)
        // The impression names the section inside the adult profile page, which is the same page
        // that provideRocketPage returns.
        mRocketAdultProfileInteractor.mRocket.sectionImpression(
                flyweight,
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                RocketUiFactory.justType(UIType.adult_profile_page)
        )
    }

    override fun onInited() {
    }

    override fun onLeave() {
    }

    override fun subscribeToScreenEvents(multiSubject: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>?> {
        return arrayOf<Observable<*>?>(
                multiSubject.ofType(ShowAdultApplicationEvent::class.java)
                        .doOnNext {
                            // The code checks for the package by name. If it is found, its
                            // MainActivity is launched by explicit component; if not, the store is
                            // opened.
                            val isInstalled: Boolean = mIntentStarter.isAppInstalled("ru.valvonex.client")
                            if (isInstalled) {
                                mIntentStarter.openApplication(ComponentName("ru.valvonex.client", "ru.valvonex.client.activity.MainActivity"))
                            } else {
                                mIntentStarter.openGooglePlay()
                            }
                            // The click is reported after either launch path, labelled
                            // go_to_main_app with a localized title looked up by resource id.
                            mRocketAdultProfileInteractor.mRocket.click(
                                    RocketUiFactory.primaryButton(
                                            "go_to_main_app",
                                            mRocketAdultProfileInteractor.mStringResourceWrapper.getString(2131953323)
                                    ),
                                    RocketUiFactory.justType(UIType.adult_profile_page),
                                    RocketUiFactory.create(UIType.adult_profile_section)
                            )
                        },
                multiSubject.ofType(ToolBarBackClickEvent::class.java)
                        .doOnNext { mNavigationInteractor.doBusinessLogic(it) }
                        .doOnNext {
                            mRocketAdultProfileInteractor.mRocket.cancel(RocketUiFactory.justType(UIType.adult_profile_page))
                        }
        )
    }

    override fun consumeBackPress(): Boolean {
        // A back press reports a Rocket back, not the cancel sent by the close button, and then
        // closes the screen. Returning true marks the press as handled.
        mRocketAdultProfileInteractor.mRocket.back(RocketUiFactory.justType(UIType.adult_profile_page))
        mNavigationInteractor.close()
        return true
    }

    companion object {
    }
}
