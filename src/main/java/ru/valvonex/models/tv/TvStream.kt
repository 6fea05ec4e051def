/*
 * A Stream subtype for a TV stream that adds a url, a context object and a license server url,
 * each read from its named JSON key.
 */
package ru.valvonex.models.tv

import java.util.Objects

import kotlin.jvm.JvmField

import ru.valvonex.models.Stream
import ru.valvonex.processor.Value

class TvStream : Stream() {
    @Value(jsonKey = "url")
    @JvmField
    var url: String? = null

    @Value(jsonKey = "context")
    @JvmField
    var context: TvStreamContext? = null

    @Value(jsonKey = "license_server_url")
    @JvmField
    var licenseServerUrl: String? = null

    /**
     * Equal only when Stream's own equals also passes and the url, the license server url and the
     * context all match; the context is compared through TvStreamContext.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TvStream) return false
        if (!super.equals(other)) return false
        if (url != other.url) return false
        if (licenseServerUrl != other.licenseServerUrl) return false
        if (context != other.context) return false
        return true
    }

    /**
     * Combines the inherited id with the same three fields that equals compares.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, url, licenseServerUrl, context)
    }
}
