/*
 * An IOException with an optional message and cause, whose toString reports whether the cause is a
 * host or socket failure (noNetwork) or an interruption, followed by the cause's own text.
 */
package com.vk.api.sdk.exceptions

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import java.net.UnknownHostException

/**
 * Default exception in case of IO errors
 */
open class VKNetworkIOException @JvmOverloads constructor(
    detailMessage: String = "",
    throwable: Throwable? = null
) : IOException(detailMessage, throwable) {

    constructor(throwable: Throwable?) : this("", throwable)

    override fun toString(): String {
        // Each flag is printed as 1 or 0; a null cause gives 0 for both and prints null as the
        // last field.
        return "NetworkIO(noNetwork=${if (cause is UnknownHostException || cause is SocketException) 1 else 0},interrupted=${if (cause is InterruptedIOException || cause is InterruptedException) 1 else 0},${cause?.toString()})"
    }

    companion object {
        const val serialVersionUID = -2758493010294573829L
    }
}
