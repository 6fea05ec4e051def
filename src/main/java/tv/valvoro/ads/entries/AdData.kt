/*
 * Holds one ad's ids, VAST and content details, banner and tracking results; every field is
 * nullable and defaults to null.
 */
package tv.valvoro.ads.entries

data class AdData(
    val id: String? = null,
    val vastUrl: String? = null,
    val vastSessionId: String? = null,
    val contentUrl: String? = null,
    val contentType: String? = null,

    /** баннер */
    val bannerId: String? = null,
    val adTrackingUrl: String? = null,
    val adTrackingFailedHttpStatus: Int? = null,
    val isNoBanner: Boolean? = null
)
