package ru.valvonex.client.tv.domain.usecase.player

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.ValidationException
import ru.valvonex.player.model.ReportProblemData

/**
 * The app's events in the AppMetrica analytics library.
 */
object MetricaNew {

    /**
     * The player's problem report, its fields under the keys of its object map. AppMetrica takes
     * events only once the app has activated it with its key; before that the event is dropped.
     */
    @JvmStatic
    fun sendReportProblemEvent(data: ReportProblemData) {
        val attributes = HashMap<String, Any>()
        data.watchId?.let { attributes["watchId"] = it }
        attributes["isIntroduction"] = data.isIntroduction
        attributes["timeFromStart"] = data.timeFromStart
        attributes["hasSubtitles"] = data.hasSubtitles
        data.videoUrl?.let { attributes["videoUrl"] = it }
        data.contentFormat?.let { attributes["contentFormat"] = it }
        attributes["bitrateEstimate"] = data.bitrateEstimate
        attributes["contentTime"] = data.contentTime
        attributes["trailerId"] = data.trailerId
        data.videoForPlay?.let { attributes["videoForPlay"] = it.id }
        attributes["isFromOnClosePlayer"] = data.isFromOnClosePlayer
        data.additionalDataType?.let { attributes["additionalDataType"] = it }
        try {
            AppMetrica.reportEvent("report_problem", attributes)
        } catch (e: ValidationException) {
            // AppMetrica is not activated: the event is dropped.
        }
    }
}
