/*
 * Builds the meta line state of the content screen in two variants that share the genre meta
 * string from ContentUtils. The regular variant stores the restriction as text and appends a
 * separator to the meta string. The fading variant keeps the meta string bare and shows the
 * restriction through a drawable resource instead.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.ContentMetaState

object ContentMetaStateFactory {

    @JvmStatic
    fun create(content: IContent, resourcesWrapper: ResourcesWrapper): ContentMetaState {
        val state = ContentMetaState()

        // A restrict value of -1 leaves restriction unset and adds no separator. Any other value
        // fills the restriction text and makes the meta end with ", ".
        val comma = if (content.restrict != -1) {
            state.restriction = content.restrictText
            ", "
        } else {
            ""
        }

        state.meta = ContentUtils.getMetaInfoWithTwoGenresString(resourcesWrapper, content) + comma

        return state
    }

    @JvmStatic
    fun createForFading(
        content: IContent,
        resourcesWrapper: ResourcesWrapper,
    ): ContentMetaState {
        val state = ContentMetaState()

        val metaInfoWithTwoGenresString = ContentUtils.getMetaInfoWithTwoGenresString(resourcesWrapper, content)
        state.meta = metaInfoWithTwoGenresString
        state.restrictDrawableRes = ContentUtils.getRestrictContentResource(content)

        return state
    }
}
