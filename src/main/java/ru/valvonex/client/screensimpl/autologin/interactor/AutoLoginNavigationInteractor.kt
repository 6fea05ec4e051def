/*
 * Turns auto-login inputs into navigation by registering one handler per event class in the
 * constructor, through the base class's registerInputHandler. A close event only closes the
 * current fragment, and a skip event closes it and then opens the auth screen. A server answer
 * error opens a question popup whose type and analytics page name depend on whether it is a
 * session error, with the same error text in both cases. The navigator and string wrapper are
 * injected and are used only inside these handlers.
 */
package ru.valvonex.client.screensimpl.autologin.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.screens.interactor.BaseNavigationInteractor
import ru.valvonex.client.screensimpl.autologin.events.CloseButtonEvent
import ru.valvonex.client.screensimpl.autologin.events.SkipButtonEvent
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.screen.initdata.ChatInitData
import ru.valvonex.models.screen.SimpleQuestionPopupInitData
import ru.valvonex.screenautologin.R
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.constants.PopupTypes

class AutoLoginNavigationInteractor @Inject constructor(
        navigator: Navigator, stringResourceWrapper: StringResourceWrapper
) : BaseNavigationInteractor(navigator) {
    init {
        registerInputHandler(CloseButtonEvent::class.java, object:InputHandler{
            override fun handle(event: Any) = navigator.closeCurrentFragment()
        })
        registerInputHandler(SkipButtonEvent::class.java, object:InputHandler{
            override fun handle(event: Any) {
                navigator.closeCurrentFragment()
                navigator.showAuth(ChatInitData.From.WHATEVER)
            }
        })
        registerInputHandler(ServerAnswerError::class.java, object:InputHandler{
            override fun handle(event: Any) {
                val serverAnswerError = event as ServerAnswerError<*>
                // A null error container counts as a non-session error, so it leads to the generic
                // error popup.
                val sessionError = serverAnswerError.mErrorContainer != null &&
                        serverAnswerError.mErrorContainer.mError == RequestRetrier.MapiError.SESSION_ERROR
                val simpleQuestionPopupInitData =
                        if (sessionError) SimpleQuestionPopupInitData.create(PopupTypes.AUTO_LOGIN_SESSION_DIED_POPUP)
                                .withRocketPage("one_tap_sign_in_error", stringResourceWrapper.getString(R.string.autologin_error))
                        else SimpleQuestionPopupInitData.create(PopupTypes.AUTO_LOGIN_ERROR_POPUP)
                                .withRocketPage("one_tap_sign_in_error_try", stringResourceWrapper.getString(R.string.autologin_error))
                navigator.showSimpleQuestionPopupScreen(simpleQuestionPopupInitData)
            }
        })
    }
}
