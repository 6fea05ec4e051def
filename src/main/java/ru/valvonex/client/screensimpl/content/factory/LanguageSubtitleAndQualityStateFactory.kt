/*
 * Builds the languages, subtitles and quality block of the content screen. Both variants read
 * localizations and subtitles the same way through ContentUtils and differ only in the quality
 * block. The regular variant passes resourcesWrapper to QualityBlockStateFactory.create, while the
 * fading variant calls createForFading with the content alone.
 */
package ru.valvonex.client.screensimpl.content.factory

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.content.state.LanguageSubtitleAndQualityState
import ru.valvonex.framework.utils.ContentUtils
import ru.valvonex.models.content.IContent

object LanguageSubtitleAndQualityStateFactory {
    @JvmStatic
    fun create(content: IContent, resourcesWrapper: ResourcesWrapper) =
        LanguageSubtitleAndQualityState().also {
            it.languages = ContentUtils.getLocalizations(content)
            it.subtitles = ContentUtils.getSubtitles(content)
            it.qualityBlockState = QualityBlockStateFactory.create(content, resourcesWrapper)
        }

    @JvmStatic
    fun createForFading(content: IContent) =
        LanguageSubtitleAndQualityState().also {
            it.languages = ContentUtils.getLocalizations(content)
            it.subtitles = ContentUtils.getSubtitles(content)
            it.qualityBlockState = QualityBlockStateFactory.createForFading(content)
        }
}
