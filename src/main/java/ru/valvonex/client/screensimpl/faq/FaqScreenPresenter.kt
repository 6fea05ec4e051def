/*
 * Drives a FAQ screen by turning the FAQ interactor's items into FaqDetailsState values and
 * routing screen events to navigation. On first init it fires a loading state together with the
 * mapped result. On later entries it reloads only if the interactor reports an earlier error. Item
 * clicks are resolved by position against the interactor's cached contents, while both back events
 * go to the navigation interactor.
 */
package ru.valvonex.client.screensimpl.faq

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.faq.event.FaqItemClickEvent
import ru.valvonex.client.screensimpl.faq.interactor.FaqInteractor
import ru.valvonex.client.screensimpl.faq.interactor.FaqNavigationInteractor
import ru.valvonex.client.screensimpl.faq.interactor.FaqRocketInteractor
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.FaqDetailState
import ru.valvonex.models.screen.state.FaqDetailsState

@BasePresenterScope
class FaqScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    rocketInteractor: FaqRocketInteractor,
    presenterErrorHandler: PresenterErrorHandler,
    navigator: Navigator,
    private val mFaqInteractor: FaqInteractor,
    private val mNavigationInteractor: FaqNavigationInteractor,
) : BaseCoroutineScreenPresenter<ScreenInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    public override fun onEnter() {
        // Reloads only when wasError is set, so a screen that loaded successfully keeps its
        // current state on re-entry; this path fires no loading state first.
        if (mFaqInteractor.wasError) {
            val flow = mFaqInteractor.doBusinessLogic()
                .map { items ->
                    FaqDetailsState().apply {
                        isLoading = false
                        // Each item becomes one FaqDetailState in source order, so index here
                        // matches the position later used to look items up in mContents.
                        details = items.mapIndexed { index, detail ->
                            FaqDetailState().apply {
                                this.detail = detail
                                uniqueId = detail.hashCode()
                                // The index suffix keeps keys distinct when two details share a
                                // hash code, for example hash 42 at positions 0 and 3 gives "42_0"
                                // and "42_3".
                                key = uniqueId.toString() + "_" + index
                            }
                        }.toTypedArray()
                    }
                }
            fireUseCase(flow, FaqDetailsState::class.java)
        }
    }

    public override fun onInited() {
        val flow = mFaqInteractor.doBusinessLogic()
            .map { items ->
                FaqDetailsState().apply {
                    isLoading = false
                    details = items.mapIndexed { index, detail ->
                        FaqDetailState().apply {
                            this.detail = detail
                            uniqueId = detail.hashCode()
                            key = uniqueId.toString() + "_" + index
                        }
                    }.toTypedArray()
                }
            }

        val defaultItem = FaqDetailsState().apply {
            // The placeholder is marked loading, while every mapped state sets isLoading to false,
            // so the two can be told apart.
            isLoading = true
        }

        fireUseCase(FlowUtils.startsWith(flow, defaultItem), FaqDetailsState::class.java)
    }

    public override fun onLeave() {
    }

    public override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        val onToolbarBackClickEvent = session
            .ofType(ToolBarBackClickEvent::class.java)
            .onEach {
                // The event object itself is passed, while item clicks pass a detail to the same
                // method name, so the argument type selects the call.
                mNavigationInteractor.doBusinessLogic(it)
            }

        val onFaqItemClickEvent = session
            .ofType(FaqItemClickEvent::class.java)
            .map { event ->
                mFaqInteractor.mContents?.getOrNull(event.position)
            }
            .filterNotNull()
            .onEach { detail ->
                mNavigationInteractor.doBusinessLogic(detail)
            }

        val onSystemBackClickEvent = session
            .ofType(BackEvent::class.java)
            .onEach {
                // Unlike the toolbar back, the system back calls close directly, without passing
                // the event on.
                mNavigationInteractor.close()
            }

        return arrayOf(onToolbarBackClickEvent, onFaqItemClickEvent, onSystemBackClickEvent)
    }
}
