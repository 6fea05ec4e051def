/*
 * Init data for a context-menu popup whose content comes either from unfinishedContent or from
 * postWrapper. Its helper methods read unfinishedContent first and fall back to postWrapper. Those
 * two fields lack @Value, unlike the rest.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.RocketParent
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.kotlinmodels.sheldon.unfinished.response.UnfinishedContent
import ru.valvonex.models.papirus.infinity.InfinityPostWrapper
import ru.valvonex.processor.Value

class ContextMenuInitData : PopupScreenInitData() {
    @Value
    var blockId: Int = 0

    @Value
    var isVideo = false

    @Value
    var isNewUi = false

    @Value
    var viewProperties: ViewProperties? = null

    var unfinishedContent: UnfinishedContent? = null

    var postWrapper: InfinityPostWrapper? = null

    @Value
    var from: OpenFrom = OpenFrom.UNKNOWN

    @Value
    var rocketParents: Array<RocketParent> = emptyArray()

    enum class OpenFrom {
        INFINITY, FAVOURITE, UNKNOWN,
    }

    /**
     * When unfinishedContent is set, it alone decides, and the result is true only if it is not a
     * video from a compilation. Otherwise the isVideo flag is returned.
     */
    fun isVideoContentOrFromCompilation() =
        if (unfinishedContent != null) {
            unfinishedContent?.isVideoFromCompilation == false
        } else {
            isVideo
        }


    /**
     * A compilation video gives its compilationId, and other content gives its own id. The post
     * wrapper's objectId is used when that yields null.
     */
    fun contentOrCompilationId(): Int? =
        unfinishedContent?.let { unfinishedContent ->
            if (unfinishedContent.isVideoFromCompilation) {
                unfinishedContent.compilationId
            } else {
                unfinishedContent.id
            }
        } ?: postWrapper?.objectId()

    /**
     * Unlike contentOrCompilationId, this ignores isVideoFromCompilation and takes the content's
     * own id.
     */
    fun objectId(): Int? =
        unfinishedContent?.id ?: postWrapper?.objectId()

}
