package ru.valvoro.models

import android.net.Uri
import org.w3c.dom.Node
import ru.valvoro.ctc_android_adsdk.network.NetworkManager
import ru.valvoro.extensions.atXPath
import ru.valvoro.extensions.text
import ru.valvoro.extensions.xpath

sealed class Creative {
    /**
     *  It used for initialize [Linear] instances.
     */
    companion object {

        /** Инициализатор для [Linear] из DOM-элемента XML,
         * return null если нет элемента `Linear`.
         * @param vastUrl Ссылка на VAST.
         * @param parentNode DOM-разметка
         * @param allowedAdvertDomains Перечисление доменов видеорекламы, нужно для фильтра в [MediaFile].
         * @return Дочерний [Creative.Linear]
         * */
        fun createFromXml(
                vastUrl: String,
                parentNode: Node,
                allowedAdvertDomains: List<String>
        ): Linear? {
            // Without a `Linear` child the result is null, so callers have to treat this creative
            // as non-linear or absent.
            val element = parentNode.atXPath("Linear") ?: return null
            val trackingEvents = mutableListOf<TrackingEvent>()

            // A file is kept only if its URL is non-blank and its host passes
            // NetworkManager.isDomainAllowed against allowedAdvertDomains. The resulting list may
            // be empty.
            val mediaFiles = element.xpath("MediaFiles/MediaFile")
                    .map { element -> MediaFile.createFromXml(element) }
                    // Filter media files with empty urls
                    .filter { !it.url.isBlank() }
                    // Filter urls without a host or with a host outside the allowed domains
                    .filter { file ->
                        try {
                            // A URL with no host, such as a relative path, is dropped rather than
                            // allowed.
                            val host = Uri.parse(file.url)?.host ?: return@filter false
                            NetworkManager.isDomainAllowed(host, allowedAdvertDomains)
                        } catch (e: Exception) {
                            // Any failure while parsing or checking one URL drops only that file
                            // and leaves the rest of the Linear intact.
                            false
                        }
                    }
                    .toMutableList()

            val videoClicks = mutableListOf<VideoClick>()

            // A missing Duration gives 0.0. It must be computed before skipOffset, because
            // percentage offsets are scaled by it.
            val duration = element.atXPath("Duration")?.text()
                    ?.timeInterval() ?: 0.0


            // mapNotNull drops every Tracking node that TrackingEvent.createFromXml turns into
            // null.
            trackingEvents.addAll(element.xpath("TrackingEvents/Tracking")
                    .mapNotNull { TrackingEvent.createFromXml(it) }
            )

            videoClicks.addAll(element.xpath("VideoClicks/*").map { VideoClick.createFromXml(it) })

            // A percentage is a share of duration. For example, "25%" with a duration of 40.0
            // gives 0.25 × 40.0 = 10.0. Any other value goes through timeInterval.
            val skipOffset = (element.attributes.getNamedItem("skipoffset")
                    ?.text() ?: "")
                    .let { if (it.contains("%")) (it.replace("%", "").toDouble() / 100) * duration else it.timeInterval() }

            val adParameters = element.atXPath("AdParameters")
                    ?.text()
                    ?: ""

            return Linear(
                    vastUrl = vastUrl,
                    trackingEvents = trackingEvents,
                    mediaFiles = mediaFiles,
                    videoClicks = videoClicks,
                    duration = duration,
                    adParameters = adParameters,
                    hasVPAID = mediaFiles.any { it.fileType == FileType.VPAID },
                    hasMRAID = mediaFiles.any { it.fileType == FileType.MRAID },
                    hasVideo = mediaFiles.any { it.fileType == FileType.VIDEO },
                    skipOffset = skipOffset,
            )
        }
    }

    /**
     * Отображение [Node] `<Creatives>` в открытой иерархии `<Creative>`.
     *
     * @property vastUrl Ссылка на вастик
     * @property trackingEvents Виджеты [TrackingEvent]
     * @property mediaFiles Файлы видео
     * @property videoClicks Виджет [VideoClick]
     * @property duration Продолжительность видео
     * @property adParameters Параметры объявления
     * @property hasVPAID Если содержит VPAID
     * @property hasMRAID Если содержит MRAID
     * @property hasVideo Если содержит видео
     * @property skipOffset Время, после которого видео можно пропустить; если его нет, то невозможно его пролистать
     */
    class Linear(
            val vastUrl: String,
            val trackingEvents: MutableList<TrackingEvent>,
            val mediaFiles: MutableList<MediaFile>,
            val videoClicks: MutableList<VideoClick>,
            val duration: Double,
            val adParameters: String,
            val hasVPAID: Boolean,
            val hasMRAID: Boolean,
            val hasVideo: Boolean,
            val skipOffset: Double?,
    ) : Creative() {

        /**
         * Добавляет [trackingEvents] и [videoClicks] другого [Linear].
         */
        operator fun plusAssign(other: Any) {
            // Any non-Linear argument is silently ignored.
            when (other) {
                !is Linear -> return
                else -> {
                    // Only tracking events and video clicks are appended to this instance's lists.
                    // The other Linear's media files, duration and skip offset are not merged.
                    trackingEvents += other.trackingEvents
                    videoClicks += other.videoClicks
                }
            }
        }
    }
}
