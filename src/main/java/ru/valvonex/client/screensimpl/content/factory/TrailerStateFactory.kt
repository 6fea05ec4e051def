/*
 * Chooses a trailer file for the content card. The first format in a fixed preference list that
 * any file matches (case-insensitively) wins, and that file's url and format, plus the trailer id
 * and language, are copied into the state.
 */
package ru.valvonex.client.screensimpl.content.factory

import kotlin.jvm.JvmStatic

import ru.valvonex.client.screensimpl.content.interactor.ContentCardInteractor
import ru.valvonex.models.format.Mp4
import ru.valvonex.models.screen.state.TrailerState

object TrailerStateFactory {

    @JvmStatic
    fun create(trailerData: ContentCardInteractor.TrailerData) = TrailerState().apply {
        val files = trailerData.files
        val duration = trailerData.trailerDuration
        // Formats in order of preference
        val trailerFile = ArrayList<String>().apply {
            add(Mp4.HIGH.Name)
            add(Mp4.LOW.Name)
            add(Mp4.SUPER_HIGH.Name)
            add(Mp4.HD_720.Name)
            add(Mp4.HD_1080.Name)
        }.let { formats ->
            if (files.isNullOrEmpty() || duration <= 60) {
                null
            } else {
                // Formats form the outer loop, so if files hold LOW and HIGH entries, HIGH is
                // chosen whatever the file order.
                formats.firstNotNullOfOrNull { format: String ->
                    files.firstOrNull {
                        it.content_format.equals(
                            format,
                            ignoreCase = true
                        )
                    }
                }
            }
        }
        if (trailerFile != null) {
            trailerUrl = trailerFile.url
            trailerContentFormat = trailerFile.content_format
            trailerId = trailerData.trailerId
            trailerLangShortName = trailerData.trailerLangShortName
        }
        // The poster flag follows trailerUrl after the copy step, so a matched file with a null
        // url also allows the poster.
        isCanShowPoster = trailerUrl == null
    }
}
