/*
 * Presenter for a player error screen that turns its init data into screen states, analytics data
 * and navigation. On init it copies the back-navigation flags into the navigator interactor and
 * branches on the init data's screen type. Offline and default screens show an error state at once
 * and then add support contacts. A connection problem waits for the downloaded-file list before
 * choosing its state. The analytics providers read the init data only through the rocket
 * interactor, so they see what prepareRocket copied into it. Back, toolbar-back and button events
 * all go to the navigator interactor.
 */
package ru.valvonex.client.screensimpl.screenplayererrors

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.interactor.OfflineFilesInteractor
import ru.valvonex.client.screensimpl.screenplayererrors.events.ButtonEvent
import ru.valvonex.client.screensimpl.screenplayererrors.interactor.PlayerErrorsNavigatorInteractor
import ru.valvonex.client.screensimpl.screenplayererrors.interactor.PlayerErrorsRocketInteractor
import ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsScreenState
import ru.valvonex.client.screensimpl.screenplayererrors.states.PlayerErrorsSupportInfoScreenState
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData
import ru.valvonex.models.support.SupportInfo
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

class PlayerErrorsScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    private val mNavigatorInteractor: PlayerErrorsNavigatorInteractor,
    private val mStringResourceWrapper: StringResourceWrapper,
    private val mSupportInfoInteractor: SupportInfoInteractor,
    private val mPlayerErrorsRocketInteractor: PlayerErrorsRocketInteractor,
    private val mOfflineFilesInteractor: OfflineFilesInteractor,
) : BaseScreenPresenter<PlayerScreenErrorsInitData>(
    rocket,
    screenResultProvider,
    baseScreenDependencies
) {

    public override fun onEnter() {}

    /**
     * The navigator flags are set before the screen-type branch, so back events handled afterwards
     * use these values; a null init data makes both flags false.
     */
    public override fun onInited() {
        mNavigatorInteractor.shouldCloseOnlyThisScreenOnBack =
            mInitData?.closeOnlyErrorScreenOnBack ?: false
        mNavigatorInteractor.shouldSetPlayerExitFullScreenResult =
            mInitData?.setPlayerExitFullScreenResult ?: false

        when (mInitData.screenType) {
            PlayerScreenErrorsInitData.ScreenType.OFFLINE_ERROR -> {
                fireState(transformToScreenState(PlayerErrorsScreenState.ScreenType.OFFLINE_ERROR))
                // Support info maps to a separate state: the first phone's value, or null when the
                // phone list is null or empty. For example, phones [p1, p2] gives p1's value, and
                // the email and site pass through as they are.
                fireUseCase(
                    mSupportInfoInteractor.doBusinessLogic().map { info ->
                            val phone = if (info.phones?.isNotEmpty() == true) {
                                info.phones?.get(0)?.value
                            } else {
                                null
                            }
                            PlayerErrorsSupportInfoScreenState(phone, info.email, info.site)
                        }, PlayerErrorsSupportInfoScreenState::class.java)

            }

            // No initial state is fired here, so nothing shows until the offline-files use case
            // emits. take(1) means only that first file list decides the state, and later changes
            // to downloads do not redraw it.
            PlayerScreenErrorsInitData.ScreenType.CONNECTION_PROBLEM -> {
                fireUseCase(
                    (mOfflineFilesInteractor.doBusinessLogic(OfflineFilesInteractor.Parameters()) as Observable<OfflineFilesInteractor.Result>)
                        .take(1)
                        .map { result ->
                            if (result.files.isNotEmpty()) {
                                // With at least one downloaded file, the default description is
                                // kept (errorDescription or the simple fallback string).
                                transformToScreenState(PlayerErrorsScreenState.ScreenType.CONNECTION_PROBLEM)
                            } else {
                                // With no downloads, the downloads-empty string replaces the
                                // description, while the title and the status are built as usual.
                                transformToScreenState(
                                    PlayerErrorsScreenState.ScreenType.CONNECTION_PROBLEM_AND_DOWNLOADS_EMPTY,
                                    mStringResourceWrapper.getString(R.string.player_errors_downloads_empty)
                                )
                            }
                        }, PlayerErrorsScreenState::class.java
                )
            }

            else -> {
                // Any other screen type follows the offline path, but with the DEFAULT state type.
                fireState(transformToScreenState(PlayerErrorsScreenState.ScreenType.DEFAULT))
                fireUseCase(
                    mSupportInfoInteractor.doBusinessLogic().map { info ->
                            val phone = if (info.phones?.isNotEmpty() == true) {
                                info.phones?.get(0)?.value
                            } else {
                                null
                            }
                            PlayerErrorsSupportInfoScreenState(phone, info.email, info.site)
                        }, PlayerErrorsSupportInfoScreenState::class.java)

            }
        }
    }

    public override fun onLeave() {}

    public override fun prepareRocket() {
        // Each provide method below reads the init data from the rocket interactor rather than
        // from the presenter, so they see the value assigned here.
        mPlayerErrorsRocketInteractor.mInitData = mInitData
    }

    /**
     * Both branches use the same title: errorTitle from the init data, or the cannot-watch string
     * when it is null.
     */
    override fun provideRocketPage(): RocketUIElement {
        mPlayerErrorsRocketInteractor.let {
            if (it.mInitData?.content != null) {
                val errorTitle =
                    it.mInitData?.errorTitle
                        ?: it.mStringResourceWrapper.getString(R.string.player_errors_content_cant_watch)
                // The content-specific element is keyed by contentId; the double-bang is reached
                // only after the content null check above.
                val element = RocketUiFactory.playerError(it.mInitData!!.content!!.contentId, errorTitle)
                // Without an element for the content the page falls back to the plain error element
                if (element != null) {
                    return element
                }
            }
            val errorTitle =
                it.mInitData?.errorTitle
                    ?: it.mStringResourceWrapper.getString(R.string.player_errors_content_cant_watch)
            return RocketUiFactory.playerError(errorTitle)
        }
    }

    /**
     * Monetization details are built only when both the content and its paid-type array are
     * non-null; an empty array is still passed to createMonetization. Every other case returns
     * Details.EMPTY.
     */
    override fun provideRocketPageDetails(): RocketBaseEvent.Details {
        var details: RocketBaseEvent.Details? = null
        mPlayerErrorsRocketInteractor.let {
            if (it.mInitData?.content != null) {
                val monetizationTypes: Array<ContentPaidType>? =
                    it.mInitData?.content?.contentPaidTypes
                if (monetizationTypes != null) {
                    details = RocketDetailsCreator.createMonetization(monetizationTypes)
                }
            }
        }
        if (details == null) {
            details = RocketBaseEvent.Details.EMPTY
        }
        return details!!
    }

    override fun provideRocketError(): RocketEvent.Error {
        mPlayerErrorsRocketInteractor.let {
            val error = RocketEvent.Error()
            // The error message uses errorDescription, and falls back to the simple cannot-watch
            // string when it is null.
            error.mMessage = it.mInitData?.errorDescription ?: it.mStringResourceWrapper.getString(
                R.string.player_errors_content_cant_watch_simple
            )
            return error
        }
    }

    /**
     * The session must be non-null, because the first line dereferences it with a double-bang.
     * Button events are reduced to their type before reaching the navigator, while both back
     * events are passed whole.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>?): Array<Observable<*>> {
        return arrayOf(
            session!!.ofType(ToolBarBackClickEvent::class.java).doOnNext { event ->
                mNavigatorInteractor.doBusinessLogic(event)
            },
            session.ofType(BackEvent::class.java).doOnNext { event ->
                mNavigatorInteractor.doBusinessLogic(event)
            },
            session.ofType<ButtonEvent>(ButtonEvent::class.java)
                .map { it.type }
                .doOnNext { type ->
                    mNavigatorInteractor.doBusinessLogic(type)
                }
        )
    }

    /**
     * The default description is evaluated at each call, so callers that pass no description get
     * errorDescription or the simple fallback string.
     */
    private fun transformToScreenState(
        type: PlayerErrorsScreenState.ScreenType,
        errorDescription: String = mInitData.errorDescription ?: mStringResourceWrapper.getString(
            R.string.player_errors_content_cant_watch_simple
        )
    ): PlayerErrorsScreenState {
        val errorTitle = mInitData.errorTitle
            ?: mStringResourceWrapper.getString(R.string.player_errors_content_cant_watch)

        // A null, empty or whitespace-only errorCode gives a null status. Otherwise the code is
        // formatted into the error-code string, so "403" produces that template filled with "403".
        val status = if (mInitData.errorCode.isNullOrBlank()) {
            null
        } else {
            mInitData.errorCode?.let {
                mStringResourceWrapper.getString(
                    R.string.player_errors_error_code, it
                )
            }
        }

        return PlayerErrorsScreenState(
            type,
            errorTitle,
            errorDescription,
            status
        )
    }


}
