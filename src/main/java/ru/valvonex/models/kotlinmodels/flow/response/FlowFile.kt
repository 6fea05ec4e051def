/*
 * Describes one file: its url, format, size and pixel dimensions, plus DRM fields (a drm string,
 * an asset id, a licence server url and a certificate host).
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

/**
 * Video, audio or drm key file for content part or part localization.
 */
class FlowFile : BaseValue() {
    @Value @JvmField
    var content_format: String? = null

    @Value @JvmField
    var drm: String? = null

    @Value @JvmField
    var drm_asset_id: String? = null

    /**
     * Height and width are separate nullable values, so either one may be missing on its own.
     */
    @Value @JvmField
    var height: Int? = null

    @Value @JvmField
    var id: Int? = null

    @Value @JvmField
    var licence_cert_host: String? = null

    @Value @JvmField
    var licence_server_url: String? = null

    @Value @JvmField
    var size_in_bytes: Int? = null

    @Value @JvmField
    var url: String? = null

    @Value @JvmField
    var width: Int? = null
}
