/*
 * Routes each kind of screen init data received by the pincode screen to a navigator action by
 * registering one handler per init data class. The handlers close over the constructor's navigator
 * and profiles interactor. Some forward the init data or a field of it, while others ignore it and
 * open a fixed screen or act on the current profile.
 */
package ru.valvonex.client.screensimpl.pincode.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.UiKitLoaderController
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor.InputHandler
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.models.screen.initdata.AdultProfileInitData
import ru.valvonex.models.screen.initdata.CancelSubscriptionInitData
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.initdata.CreateProfileInitData
import ru.valvonex.models.screen.initdata.EditProfileInitData
import ru.valvonex.models.screen.initdata.LogoutInitData
import ru.valvonex.models.screen.initdata.ReportProblemInitData
import ru.valvonex.models.screen.initdata.ShowAdultProfileFromChildInitData
import ru.valvonex.tools.PreferencesManager

/**
 * Роутер для пин-кода.
 */
class PincodeNavigationInteractor @Inject constructor(
        navigator: Navigator,
        val mProfilesInteractor: ProfilesInteractor,
        val mLoaderController: UiKitLoaderController,
        val mAliveRunner: AliveRunner,
        preferencesManager: PreferencesManager,
) : BaseNavigationInteractor(
        navigator
) {
    /**
     * Handlers are registered during construction, so every mapping is in place once the
     * constructor returns.
     */
    init {
        // The chat screen receives the init data with its isWithParentalGate flag set.
        registerInputHandler(ChatInitData::class.java,
                InputHandler<ChatInitData> { initData: ChatInitData -> navigator.showPaymentChatScreenForced(initData.apply { isWithParentalGate = true }) })
        // The report-problem data is ignored, and the categories screen opens without it.
        registerInputHandler(ReportProblemInitData::class.java,
                InputHandler<ReportProblemInitData> { initData: ReportProblemInitData -> navigator.showProblemCategoriesScreenForced() })
        registerInputHandler(AdultProfileInitData::class.java,
                InputHandler<AdultProfileInitData> { adultProfileInitData: AdultProfileInitData -> navigator.showAdultProfile(adultProfileInitData) })
        // The child init data itself is not used. The adult profile screen receives the profile
        // currently held by the user controller.
        registerInputHandler(ShowAdultProfileFromChildInitData::class.java,
                InputHandler<ShowAdultProfileFromChildInitData> { childInitData: ShowAdultProfileFromChildInitData -> navigator.showAdultProfileFromChildForced(mProfilesInteractor.userController.getCurrentProfile()) })
        // The logout data is ignored, and logout is always called with false.
        registerInputHandler(LogoutInitData::class.java,
                InputHandler<LogoutInitData> { initData: LogoutInitData -> navigator.logout(false) })
        registerInputHandler(EditProfileInitData::class.java,
                InputHandler<EditProfileInitData> { editProfileInitData: EditProfileInitData ->
                    navigator.showEditProfileScreen(editProfileInitData)
                })
        // Profile creation opens with no arguments, so the contents of CreateProfileInitData are
        // not passed on.
        registerInputHandler(CreateProfileInitData::class.java,
                InputHandler<CreateProfileInitData> { initData: CreateProfileInitData -> navigator.showCreateProfileScreen() })
        // Only the removeSubscription flag of the init data is forwarded, and the call runs inside
        // the navigator's doInOneTransaction block.
        registerInputHandler(CancelSubscriptionInitData::class.java,
                InputHandler<CancelSubscriptionInitData> { initData: CancelSubscriptionInitData ->
                    navigator.doInOneTransaction { nav -> with(nav) {
                        navigator.showMirConfirmCancelSubscription(initData.removeSubscription)
                    }}
                })
    }
}
