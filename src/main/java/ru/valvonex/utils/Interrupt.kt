package ru.valvonex.utils

/**
 * Exception used to interrupt execution, without collecting a stack trace
 */
private class Interrupt : Exception() {
    /**
     * Returning this skips stack capture, so the exception carries no frames.
     */
    override fun fillInStackTrace(): Throwable = this
}
