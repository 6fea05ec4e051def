/*
 * Runs the context menu screen for one item. onInited asks the interactor for the item's menu
 * flags, stores each emission in cachedParams, turns it into a ContextMenuScreenState through
 * ContextMenuScreenStateFactory, and then records a section impression. deleteFromUnfinished
 * removes the item from the unfinished list and closes the screen when that flow emits. Screen
 * events close the screen on back or toolbar back, and open the source item's card on SourceClick.
 * The favourite extension functions read cachedParams to build the toggled state, so onInited must
 * have filled it before they run.
 */
package ru.valvonex.client.screensimpl.contextmenu

import android.content.Context

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contextmenu.factory.ContextMenuScreenStateFactory
import ru.valvonex.client.screensimpl.contextmenu.interactor.ContextMenuInteractor
import ru.valvonex.client.screensimpl.contextmenu.interactor.ContextMenuRocketInteractor
import ru.valvonex.client.screensimpl.contextmenu.interactor.ContextMenuUnfinishedInteractor
import ru.valvonex.client.screensimpl.contextmenu.repository.ContextMenuRateRepository
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.initdata.ContextMenuInitData
import ru.valvonex.models.screen.state.ContextMenuScreenState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.tracing.TraceController
import ru.valvonex.utils.tracing.TracerScreenType

/**
 * The constructor arguments without val are only forwarded to the base presenter; rocketInteractor
 * and navigator are both forwarded and kept as properties.
 */
@BasePresenterScope
class ContextMenuScreenPresenter @Inject constructor(
        val rocketInteractor: ContextMenuRocketInteractor,
        val strings: StringResourceWrapper,
        val navigator: Navigator,
        val contextMenuUnfinishedInteractor: ContextMenuUnfinishedInteractor,
        val contextMenuInteractor: ContextMenuInteractor,
        val contextMenuRateRepository: ContextMenuRateRepository,
        val longClickContentController: LongClickContentController,
        val context: Context,
        screenResultProvider: ScreenResultProvider,
        presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<ContextMenuInitData>(
        screenResultProvider, rocketInteractor, presenterErrorHandler, navigator
) {

    @Volatile
    var cachedParams: ContextMenuInteractor.ContextMenuParams =
            ContextMenuInteractor.ContextMenuParams()

    fun deleteFromUnfinished() {
        // Does nothing when the init data carries no unfinished item.
        initData.unfinishedContent?.let {
            // A compilationId above 0 marks the item as part of a compilation: compilationId 0
            // passes false, 15 passes true.
            val deleteFromUnfinishedFlow = contextMenuUnfinishedInteractor.deleteFromUnfinished(
                    it.id,
                    it.compilationId,
                    it.compilationId > 0
            ).onEach { navigator.closeCurrent() }

            // Each emission closes the screen and is mapped to an empty ScreenState; the string is
            // the use case name given to tryFireUseCase.
            tryFireUseCase(
                    deleteFromUnfinishedFlow.map { ScreenState() },
                    "DeleteFromUnfinishedUseCase"
            )
        }
    }

    // The base presenter declares no tracing members, so these stay plain properties.
    val autoGenerateTraceData: Boolean
        get() = false

    /**
     * Returns a LightContent with default id and kind when objectId is null. Otherwise a video, or
     * a video from a compilation, gets kind 1 and anything else gets kind 2.
     */
    fun lightContentFromInitData(): LightContent {
        val result = LightContent()
        initData.objectId()?.let { id ->
            result.id = id
            // kind 1 is a video, 2 a compilation
            result.kind = if (initData.isVideoContentOrFromCompilation()) 1 else 2
        }
        return result
    }

    override fun onEnter() {
        // noop
    }

    override fun onInited() {
        // Trace data is set before the params flow is built and fired.
        createTraceData("")
        val paramsFlow = contextMenuInteractor.getContextMenuParams(
                initData.isVideoContentOrFromCompilation(),
                initData.contentOrCompilationId()
        ).onEach {
            // onEach sits before map, so cachedParams already holds these params when the matching
            // state is built from them.
            cachedParams = it
        }
        tryFireUseCase(
                paramsFlow.map {
                    ContextMenuScreenStateFactory.createContextMenuState(
                            initData = initData,
                            wrapper = strings,
                            isFavorite = it.isShowLater,
                            isRated = it.isStarred,
                            isDisliked = it.isDisliked,
                    )
                },
                ContextMenuScreenState::class.java,
        )

        // Called once tryFireUseCase returns, on every onInited.
        rocketInteractor.sectionImpression()
    }

    override fun onLeave() {
        // noop
    }

    val tracerScreenType: TracerScreenType = TracerScreenType.NOT_TRACEABLE

    /** Sets the request trace data for this screen through TraceController; a not-traceable screen keeps the previous one. */
    private fun createTraceData(attrs: String) {
        // With tracerScreenType fixed to NOT_TRACEABLE in this class, this branch is the one
        // taken.
        if (tracerScreenType == TracerScreenType.NOT_TRACEABLE) {
            TraceController.setDataForNotTraceable()
        } else {
            // The runtime class's simple name serves as the screen name.
            TraceController.setData(javaClass.simpleName, attrs)
        }
    }

    /**
     * Each returned flow handles one event type. If objectId is null, SourceClick opens a card for
     * a LightContent with default fields.
     */
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
                collector
                        .ofType(BackEvent::class.java)
                        .onEach { navigator.closeCurrent() },
                collector
                        .ofType(ToolBarBackClickEvent::class.java)
                        .onEach { navigator.closeCurrent() },
                collector
                        .ofType(ContextMenuScreenEvents.SourceClick::class.java)
                        .onEach {
                            navigator.showContent(
                                    ContentCardScreenInitDataFactory.create(lightContentFromInitData(), emptyArray())
                            )
                        }
        )
    }

    companion object
}
