/*
 * Unchecked exception the dispatcher throws, wrapping the handler's error as its cause.
 */
package com.dorsaren.core

class TeleportRequestException : RuntimeException {

    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
