/*
 * Builds a TrailerState from trailer data by choosing at most one playable file. If a file is
 * chosen, its url and format, plus the trailer id and language, go into the state. The poster flag
 * is set whenever no url results.
 */
package ru.valvonex.client.screensimpl.fadedcontent

import io.reactivex.rxjava3.functions.Function

import ru.valvonex.client.screensimpl.fadedcontent.interactor.ContentCardInteractor
import ru.valvonex.models.files.ContentFile
import ru.valvonex.models.files.MediaFile
import ru.valvonex.models.format.Mp4
import ru.valvonex.models.screen.state.TrailerState

internal object TrailerStateMapper : Function<ContentCardInteractor.TrailerData, TrailerState> {
    override fun apply(trailerData: ContentCardInteractor.TrailerData): TrailerState {
        val trailerState = TrailerState()
        val files: Array<MediaFile>? = trailerData.files
        var trailerFile: ContentFile? = null
        val trailerDuration = trailerData.trailerDuration
        // This order is the priority: HIGH, then LOW, then SUPER_HIGH, then the HD formats, so
        // files in LOW and HD_1080 yield the LOW file.
        val formats = arrayOf(Mp4.HIGH.Name, Mp4.LOW.Name, Mp4.SUPER_HIGH.Name, Mp4.HD_720.Name, Mp4.HD_1080.Name)

        // Трейлер показывается, если список mp4 файлов не пустой и его длительность больше 60 секунд.
        // Берётся первый файл в порядке приоритета форматов.
        if (files != null && files.isNotEmpty() && trailerDuration > 60) {
            fileToStringLoop@ for (format in formats) {
                for (file in files) {
                    // Matching ignores case, so a file format written in another case still
                    // counts.
                    if (file.content_format.equals(format, ignoreCase = true)) {
                        trailerFile = file
                        break@fileToStringLoop
                    }
                }
            }
        }

        if (trailerFile != null) {
            trailerState.trailerUrl = trailerFile.url
            trailerState.trailerContentFormat = trailerFile.content_format
            trailerState.trailerId = trailerData.trailerId
            trailerState.trailerLangShortName = trailerData.trailerLangShortName
        }
        // A duration of 60 or less, or null or empty files, leaves the url null and allows the
        // poster.
        trailerState.isCanShowPoster = trailerState.trailerUrl == null
        return trailerState
    }
}
