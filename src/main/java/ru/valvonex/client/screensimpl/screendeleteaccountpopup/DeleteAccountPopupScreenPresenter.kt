/*
 * Presenter for the delete-account popup: on entry it requests prefetch of four icons, then turns
 * the support-info stream into a DeleteAccountPopupScreenState and passes it to fireUseCase
 * together with the state class. The state holds two bullets built from the current user's data,
 * plus the support email. Screen events go to the navigation interactor; a close event first
 * cancels the rocket section for this screen.
 */
package ru.valvonex.client.screensimpl.screendeleteaccountpopup

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.event.ClosePopupEvent
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.event.GoWebEvent
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupNavigationInteractor
import ru.valvonex.client.screensimpl.screendeleteaccountpopup.interactor.DeleteAccountPopupRocketInteractor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.initdata.PopupScreenInitData
import ru.valvonex.models.screen.state.Bullet
import ru.valvonex.models.screen.state.DeleteAccountPopupScreenState
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.utils.StringUtils

/**
 * Presenter для экрана удаления аккаунта.
 */
@StabilityInferred(parameters = 0)
class DeleteAccountPopupScreenPresenter @Inject constructor(
    private val mDeleteAccountPopupNavigationInteractor: DeleteAccountPopupNavigationInteractor,
    val mRocketInteractor: DeleteAccountPopupRocketInteractor,
    private val mStrings: StringResourceWrapper,
    private val mSoleaPrefetcher: SoleaPrefetcher,
    private val mSupportInfoInteractor: SupportInfoInteractor,
    private val mUserController: UserController,
    screenResultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<PopupScreenInitData>(
    screenResultProvider,
    mRocketInteractor,
    errorHandler,
    navigator
) {

    /**
     * Prefetch requests come before the state stream is started; the person_20 and email_20 icons
     * in tbilisi color are the same ones the bullets reference below.
     */
    override fun onEnter() {
        mSoleaPrefetcher.prefetch(SoleaItem(SoleaTypedItem.warningBlank_32, SoleaColors.baku))
        mSoleaPrefetcher.prefetch(SoleaItem(SoleaTypedItem.close_20, SoleaColors.white))
        mSoleaPrefetcher.prefetch(SoleaItem(SoleaTypedItem.person_20, SoleaColors.tbilisi))
        mSoleaPrefetcher.prefetch(SoleaItem(SoleaTypedItem.email_20, SoleaColors.tbilisi))

        // The support-info source is converted from RxJava with asFlow, and each SupportInfo it
        // emits is mapped to a newly built state object.
        fireUseCase(
            mSupportInfoInteractor.doBusinessLogic().asFlow().map { info: SupportInfo ->
                DeleteAccountPopupScreenState().apply {
                    // This local helper resolves the text resource through mStrings.getString. The
                    // vararg args are spread with *args, so each format argument arrives as a
                    // separate value rather than as one array.
                    fun bullet(icon: String, text: Int, vararg args: Any?): Bullet {
                        return Bullet().apply {
                            this.icon = icon
                            this.text = mStrings.getString(text, *args)
                        }
                    }
                    // There are exactly two bullets, in a fixed order: the master profile id under
                    // the person icon, then a contact line. The contact line is the email and the
                    // formatted msisdn joined by StringUtils.concat with ", ".
                    bullets = arrayOf(
                        bullet(
                            icon = SoleaTypedItem.person_20.nameAndSize,
                            text = 2131952660,
                            mUserController.masterProfileId,
                        ),
                        bullet(
                            icon = SoleaTypedItem.email_20.nameAndSize,
                            text = 2131952656,
                            StringUtils.concat(
                                ", ",
                                mUserController.currentUser.email,
                                PhoneFormatter.getFormattedNumber(mUserController.currentUser.msisdn)
                            ),
                        )
                    )
                    // orEmpty turns a null support email into an empty string, so supportEmail is
                    // never assigned null.
                    supportEmail = info.email.orEmpty()
                }
            },
            DeleteAccountPopupScreenState::class.java
        )
    }

    override fun onInited() {}

    override fun onLeave() {}

    /**
     * In the close flow, onEach runs before map, so the rocket section is cancelled before the
     * navigation interactor handles the event. GoWebEvent skips the cancel and goes straight to
     * navigation.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        arrayOf(
            session.ofType(ClosePopupEvent::class.java)
                .onEach { mRocketInteractor.mRocket.cancel(mRocketInteractor.provideRocketSection()) }
                .map { mDeleteAccountPopupNavigationInteractor.doBusinessLogic(it) },
            session.ofType(GoWebEvent::class.java)
                .map { mDeleteAccountPopupNavigationInteractor.doBusinessLogic(it) },
        )
}
