/*
 * Publishes screen state for the HTML text screen and turns back events into navigation. The title
 * state goes out once, on init. On enter, the content state is built directly from the init data
 * when it carries a description; otherwise the description is loaded from the init data's link
 * through a flow. Toolbar back clicks and system back events are collected from the screen's event
 * session and passed to the navigation interactor.
 */
package ru.valvonex.client.screensimpl.htmltext

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.GetTextFromUrlInteractor
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.htmltext.interactor.HtmlTextNavigationInteractor
import ru.valvonex.client.screensimpl.htmltext.interactor.HtmlTextRocketInteractor
import ru.valvonex.mapi.FlowUtils.startsWith
import ru.valvonex.models.screen.initdata.HtmlTextInitData
import ru.valvonex.models.screen.state.HtmlTextScreenTitleState
import ru.valvonex.models.screen.state.HtmlTextState

@BasePresenterScope
class HtmlTextScreenPresenter @Inject constructor(
    navigator: Navigator,
    pErrorHandler: PresenterErrorHandler,
    pScreenInteractor: HtmlTextRocketInteractor,
    pScreenResultProvider: ScreenResultProvider,
    private val mGetTextFromUrlInteractor: GetTextFromUrlInteractor,
    private val mNavigationInteractor: HtmlTextNavigationInteractor
) : BaseCoroutineScreenPresenter<HtmlTextInitData>(pScreenResultProvider, pScreenInteractor, pErrorHandler, navigator) {

    override fun onInited() {
        // Screen title state is fired separately from HtmlTextState, so it does not depend on the
        // content loading.
        fireState(HtmlTextScreenTitleState().apply { screenTitle = initData.screenTitle })
    }

    override fun onEnter() {
        val description = initData.description
        // Any non-null description, even a blank one, is used as is and the link is not fetched. A
        // blank one then shows the stub on screen.
        if (description != null) {
            val state = HtmlTextState()
            state.title = initData.title
            state.description = description
            state.htmlImageBaseUrl = initData.htmlImageBaseUrl
            fireState(state)
        } else {
            val url = initData.htmlLink
            // The text is requested through the interactor with htmlLink. Its flow of responses
            // becomes the source of states.
            val textFlow = mGetTextFromUrlInteractor.doBusinessLogicAsFlow(url)
            val stateFlow = textFlow.map { response ->
                HtmlTextState().apply { this.description = response }
            }
            // Each loaded state sets only description, leaving title and htmlImageBaseUrl unset,
            // unlike the direct branch. The flow is prefixed with a fresh HtmlTextState through
            // startsWith and handed to fireUseCase under the HtmlTextState class.
            fireUseCase(stateFlow.startsWith(HtmlTextState()), HtmlTextState::class.java)
        }
    }

    override fun onLeave() {}

    /**
     * Returns two flows. A ToolBarBackClickEvent is passed whole to doBusinessLogic, while a
     * BackEvent just calls close().
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        val backClickFlow = session.ofType(ToolBarBackClickEvent::class.java)
            .onEach { mNavigationInteractor.doBusinessLogic(it) }
        val backFlow = session.ofType(BackEvent::class.java)
            .onEach { mNavigationInteractor.close() }
        return arrayOf(backClickFlow, backFlow)
    }
}
