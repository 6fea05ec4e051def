/*
 * Turns inputs from the infinity screen into navigation. When the interactor is constructed, it
 * registers one handler per input type with the base interactor. Each handler maps its input to a
 * navigator call, or, for a landing, to an action event sent through the app states graph.
 * Content, light content and content clicks all open the content card screen, so they share the
 * same card init data factory. Two public methods open a content card directly, without going
 * through a registered handler.
 */
package ru.valvonex.client.screensimpl.infinity

import javax.inject.Inject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.factories.ContentCardScreenInitDataFactory
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.LightUnfinishedContent
import ru.valvonex.models.landing.Landing
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.InfinityContextMenuInitData
import ru.valvonex.utils.ThreadUtils

@BasePresenterScope
class InfinityNavigationInteractor @Inject constructor(
    val navigator: Navigator,
    val appStatesGraph: AppStatesGraph,
) : BaseNavigationInteractor(navigator) {

    init {
        // A full Content object goes straight to the factory, with no conversion step.
        registerInputHandler(Content::class.java, InputHandler {
            navigator.showContentScreen(ContentCardScreenInitDataFactory.create(it))
        })

        // Light content is first expanded with toContent, so the card receives the same kind of
        // data as the handler above.
        registerInputHandler(LightContent::class.java, InputHandler {
            navigator.showContentScreen(ContentCardScreenInitDataFactory.create(it.toContent()))
        })

        registerInputHandler(FlowCollectionMomentClickEvent::class.java, InputHandler {
            // The moments open as a modal flow screen; switched to the UI thread, since this
            // handler may run elsewhere.
            ThreadUtils.runOnUiThread {
                navigator.showModalFlowScreen(it.items)
            }
        })

        registerInputHandler(Landing::class.java, InputHandler {
            // Only the first widget of the landing's main block is used. If the main block or its
            // widget list is null, or the list is empty, no event is sent.
            it.mainBlock?.widgets?.firstOrNull()?.let { widget ->
                appStatesGraph.notifyEvent(
                    MapiActionEvent(
                        MapiActionEventData(
                            widget.action,
                            widget.actionParams
                        )
                    )
                )
            }
        })

        registerInputHandler(ContentClickEvent::class.java, InputHandler {
           // A missing id or kind becomes -1. The third flag is true only when kind is exactly 1,
           // so a null kind gives -1 and false. The last three flags are always false here.
           val params = ContentParams(it.objectId ?: -1, it.kind ?: -1, it.kind == 1, false, false, false)
            navigator.showContentScreen(ContentCardScreenInitDataFactory.create(params))
        }) 
        
        // The context menu data is passed to the navigator unchanged.
        registerInputHandler(
            InfinityContextMenuInitData::class.java,
            InputHandler { data ->
                navigator.showInfinityContextMenu(data)
            }
        )
    }

    /**
     * An unfinished item opens its content card, built from the item's full content in the same
     * way as the LightContent handler above.
     */
    fun openUnfinished(item: LightUnfinishedContent) {
        navigator.showContentScreen(ContentCardScreenInitDataFactory.create(item.toContent()))
    }

    /** The content card of an id and kind (1 a video), as a content click opens it. */
    fun openContentCard(id: Int?, kind: Int?) {
        // This uses the same mapping as the content click handler. For example, (42, null) gives
        // ContentParams(42, -1, false, false, false, false).
        navigator.showContentScreen(ContentCardScreenInitDataFactory.create(ContentParams(id ?: -1, kind ?: -1, kind == 1, false, false, false)))
    }
}
