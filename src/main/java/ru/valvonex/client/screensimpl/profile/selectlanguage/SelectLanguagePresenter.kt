/*
 * Runs the language-choice modal: once init data arrives it builds a titled state holding the
 * incoming language, and it publishes that state each time the screen is entered. A tapped
 * language is reported through the rocket interactor as a click, stored as the SWITCH_LANGUAGE
 * screen result, and then the modal closes. Closing or dismissing instead sends a cancel event
 * before closing. The presenter and the rocket interactor share the title, so it must be set
 * before the open event is sent.
 */
package ru.valvonex.client.screensimpl.profile.selectlanguage

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.modal.ModalPresenter
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.SelectLanguageInitData
import ru.valvonex.rocket.RocketUiFactory

class SelectLanguagePresenter @Inject constructor(
    private val navigator: Navigator,
    private val screenResultProvider: ScreenResultProvider,
    private val screenRocketInteractor: SelectLanguageRocketInteractor,
    private val resourcesWrapper: ResourcesWrapper,
    presenterErrorHandler: PresenterErrorHandler,
) : ModalPresenter<SelectLanguageInitData>(
    screenResultProvider,
    screenRocketInteractor,
    presenterErrorHandler,
    navigator,
) {
    /**
     * Assigned in onInited; because it is lateinit, reading it earlier, for example in
     * sendOpenRocketEvent, throws.
     */
    private lateinit var _state: SelectLanguageState

    override fun onInited() {
        _state = SelectLanguageState(
            title = resourcesWrapper.getString(R.string.settings_select_language),
            initLanguage = initData.language,
        )
    }

    override fun onEnter() {
        fireState(_state)
    }

    override fun onLeave() {}

    override fun onClickClose() {
        onDismiss()
    }

    override fun onDismiss() {
        screenRocketInteractor.sendCancelRocketEvent()
        navigator.closeCurrentFragment()
    }

    override fun SharedFlowsHolder.CollectorSession.enumerateScreenEvents(): Array<Flow<*>> =
        enumerateScreenEvents(this)

    /**
     * The extension above compiles to the same JVM signature as this function, since its receiver
     * becomes the first parameter, so this overload needs a distinct JVM name.
     */
    @JvmName("enumerateScreenEventsOf")
    fun enumerateScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(SelectLanguageEvent::class.java)
            .onEach { event ->
                val rocketEvent = RocketUiFactory.otherButton(
                    "change_lang",
                    event.language.key
                )
                screenRocketInteractor.rocket.click(
                    rocketEvent,
                    screenRocketInteractor.provideRocketPage(),
                    RocketUiFactory.changeLangMenu(screenRocketInteractor.title),
                )

                // The result is stored before the fragment closes, so it is already in place when
                // the modal goes away.
                screenResultProvider.setScreenResult(ScreenResultKeys.SWITCH_LANGUAGE, event.language)
                navigator.closeCurrentFragment()
            }
    )

    override fun sendOpenRocketEvent() {
        // Copies the title first, so the section the interactor builds from title carries the
        // state's title rather than the empty default.
        screenRocketInteractor.title = _state.title
        super.sendOpenRocketEvent()
    }
}
