/*
 * Builds the languages, subtitles and quality block from one FilmSerialCardContent. Languages and
 * subtitles are each flattened into a comma-separated string of language titles. The quality flags
 * are copied from the content's own availability checks.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.fadedcontent.state.LanguageSubtitleAndQualityState
import ru.valvonex.client.screensimpl.fadedcontent.state.QualityBlockState
import ru.valvonex.models.content.FilmSerialCardContent

internal object LanguageSubtitleAndQualityMapper : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val content = o as FilmSerialCardContent
        val languageSubtitleAndQualityState = LanguageSubtitleAndQualityState()
        val languagesSb = StringBuilder()
        // A null localizations list leaves languages as an empty string.
        val localizations = content?.localizations
        if (localizations != null) {
            for (i in localizations.indices) {
                // Entries without a type, language or title are skipped and add no separator of
                // their own.
                localizations[i].localizationType?.let { localizationType ->
                    localizationType.lang?.let { lang ->
                        lang.title?.let {
                            languagesSb.append(it)
                            // The separator is added after each titled entry except the one at the
                            // last index. For example, titles A, B and C give "A, B, C".
                            if (i < localizations.size - 1) {
                                languagesSb.append(", ")
                            }
                        }
                    }
                }
            }
        }
        languageSubtitleAndQualityState.languages = languagesSb.toString()
        val subtitlesSb = StringBuilder()
        // Subtitles follow the same rules: a null list gives an empty string, and untitled entries
        // are skipped.
        val subtitles = content?.subtitles
        if (subtitles != null) {
            for (i in subtitles.indices) {
                subtitles[i].subtitleType?.let { subtitleType ->
                    subtitleType.lang?.let { lang ->
                        lang.title?.let {
                            subtitlesSb.append(it)
                            if (i < subtitles.size - 1) {
                                subtitlesSb.append(", ")
                            }
                        }
                    }
                }
            }
        }
        languageSubtitleAndQualityState.subtitles = subtitlesSb.toString()
        val qualityBlockState = QualityBlockState()
        // Each flag comes straight from the content; none depends on the language or subtitle data
        // above.
        qualityBlockState.isFullHdAvailable = content.isFullHDAvailable()
        qualityBlockState.isHdrAvailable = content.isHDRAvailable()
        qualityBlockState.is3DAvailable = content.tech_3d_available
        qualityBlockState.isM51Available = content.isM51Available()
        languageSubtitleAndQualityState.qualityBlockState = qualityBlockState
        return languageSubtitleAndQualityState
    }
}
