/*
 * Sealed types cover two ad sources, a Yandex page with optional category or a VAST URL, each with
 * a mustaches map that defaults to empty.
 */
package tv.valvoro.ads.entries

sealed class Ad {
    class Yandex(
        val yandexAdsNetworkPageId: String,
        val yandexAdsNetworkCategory: String?,
        val mustaches: Map<String, String> = emptyMap()
    ) : Ad()

    class Vast(val vastUrl: String, val mustaches: Map<String, String> = emptyMap()) : Ad()

    /**
     * Three singleton positions: preroll, midroll and pauseroll.
     */
    sealed class Position {
        object Preroll : Position()
        object Midroll : Position()
        object Pauseroll : Position()
    }
}
