/*
 * Builds ContentCardScreenInitData from a ContentParams, from one content item, or from an item
 * plus a list of nearby items. Each path sets contentParams for the opened item and contentContext
 * as an array of ContentParams. The toContentParams overloads convert IContent, LightContent and
 * LightPromo with one adult rule: an ero genre, or restrict of 18 or more. Context lists drop
 * fading items before conversion, so the result can be shorter than the input and may leave out
 * the opened item.
 */
package ru.valvonex.factories

import ru.valvonex.models.Action
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.Genre
import ru.valvonex.models.content.IContent
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData

object ContentCardScreenInitDataFactory {

    @JvmStatic
    fun create(
        contentParams: ContentParams,
    ): ContentCardScreenInitData =
        ContentCardScreenInitData().apply {
            // Without a list, the context is a one-element array holding just the opened item's
            // params.
            this.contentParams = contentParams
            contentContext = arrayOf(contentParams)
        }

    fun toContentParams(content: IContent): ContentParams {
        return ContentParams(
            contentId = content.contentId,
            contentType = content.kind,
            isVideo = !content.isVideoFromCompilation && content.isVideo,
            isEro = content.genres?.let { Genre.isEro(*it) } == true,
            isForAdultOnly = content.genres?.let { Genre.isEro(*it) } == true || content.restrict >= 18,
            isFake = content.isFake,
        )
    }

    @JvmStatic
    fun create(
        content: IContent,
    ): ContentCardScreenInitData =
        ContentCardScreenInitData().apply {
            this.content = content
            contentParams = toContentParams(content)
            contentContext = arrayOf(contentParams)
        }

    fun create(
        content: LightContent,
        contentContext: Array<LightContent>,
    ): ContentCardScreenInitData =
        ContentCardScreenInitData().apply {
            // The stored content is the converted full item, but contentParams is built from the
            // light item through the LightContent overload.
            this.content = content.toContent()
            contentParams = toContentParams(content)
            // Items with null extra_properties or with fading_series not true are kept; only
            // fading_series equal to true drops an item.
            this.contentContext = contentContext.filter {
                it.extra_properties?.fading_series != true
            }.map {
                toContentParams(it)
            }.toTypedArray()
        }

    fun toContentParams(content: LightContent): ContentParams {
        return ContentParams(
            contentId = content.id,
            contentType = content.kind,
            isVideo = content.kind == 1,
            isEro = content.genres?.let { Genre.isEro(*it) } == true,
            isForAdultOnly = content.genres?.let { Genre.isEro(*it) } == true || content.restrict?.let { it >= 18 } == true,
            isFake = content.fake,
        )
    }

    fun toContentParams(promo: LightPromo): ContentParams {
        val promoAction = promo.main_action
        return ContentParams(
            contentId = promoAction.action_params.id,
            contentType = promo.kind,
            isVideo = promoAction.action in setOf(
                Action.MOVIE_OPEN,
                Action.MOVIE_FAVOURITE,
            ),
            isEro = promo.object_info.genres?.let { Genre.isEro(*it) } == true,
            isForAdultOnly = promo.object_info.genres?.let { Genre.isEro(*it) } == true || promo.object_info.restrict?.let { it >= 18 } == true,
            isFake = promo.object_info.fake,
        )
    }

    @JvmStatic
    fun create(
        content: IContent,
        contentContext: Array<IContent>,
    ): ContentCardScreenInitData =
        ContentCardScreenInitData().apply {
            this.content = content
            contentParams = toContentParams(content)
            this.contentContext = contentContext.filter {
                !it.isFading
            }.map {
                toContentParams(it)
            }.toTypedArray()
        }

    @JvmStatic
    fun create(
        content: Content,
        contentContext: Array<Content>,
    ): ContentCardScreenInitData =
        ContentCardScreenInitData().apply {
            this.content = content
            contentParams = toContentParams(content)
            this.contentContext = contentContext.filter {
                !it.isFading
            }.map {
                toContentParams(it)
            }.toTypedArray()
        }
}
