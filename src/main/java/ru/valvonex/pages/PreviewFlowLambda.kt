/*
 * When invoked, builds a flow that loads a preview and its card matches for one block and content
 * item, then pairs them with zip. For each pair it fills the presenter's preview state, fires it
 * and emits the current screen state. Only the first match is kept, and an empty list gives a null
 * match. A preview that is not a PreviewContent becomes null.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.content.ContentCardMatch
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.content.PreviewContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.PagesScreenState

internal class PreviewFlowLambda(private val presenter: BasePagesScreenPresenter<*>, private val block: Block, private val content: LightContent?) : (suspend (Unit) -> Flow<PagesScreenState>) {
    override suspend fun invoke(p1: Unit): Flow<PagesScreenState> {
        // The preview load goes through FlowUtils.toFlow and the match load through asFlow, so zip
        // ends when either side completes.
        var anchorFlow: Flow<Any?> = FlowUtils.toFlow<Any?>(presenter.mPreviewInteractor.load(content, block))
        // Pairs each loaded preview with its match list
        return anchorFlow.zip(presenter.mPreviewInteractor.loadMatch(content, block).asFlow()) { preview: Any?, matchList: Array<ContentCardMatch> ->
            presenter.fillPreviewState(
                    preview as? PreviewContent,
                    if (matchList.isNotEmpty()) matchList[0] else null)
            // Fired after filling, so the preview event is raised with the state that was just
            // set.
            presenter.firePreviewState()
            presenter.pagesScreenState()
        }
    }

}
