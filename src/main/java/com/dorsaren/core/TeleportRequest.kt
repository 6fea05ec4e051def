/*
 * Describes one outgoing request by URI, HTTP method, headers and an optional byte range, with
 * value-style equality over all four fields.
 */
package com.dorsaren.core

import android.net.Uri

import kotlin.ranges.LongRange

class TeleportRequest(
    internal val uri: Uri,
    internal val httpMethod: HttpMethod,
    internal val headers: Map<String, String>,
    internal val range: LongRange?
) {

    sealed class HttpMethod {
        object Get : HttpMethod()

        /**
         * Post does not override equals, so two Post methods, and the requests holding them,
         * compare equal only when they share the same instance, even with identical bodies.
         */
        class Post(val body: ByteArray) : HttpMethod()

        object Head : HttpMethod()

        final override fun toString(): String {
            /**
             * Prints just the subclass name, such as Get or Post, without any body.
             */
            return this::class.java.simpleName
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TeleportRequest) return false

        if (uri != other.uri) return false
        if (httpMethod != other.httpMethod) return false
        if (headers != other.headers) return false
        if (range != other.range) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + httpMethod.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + (range?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TeleportRequest(uri=$uri, httpMethod=$httpMethod, headers=$headers, range=$range)"
    }
}
