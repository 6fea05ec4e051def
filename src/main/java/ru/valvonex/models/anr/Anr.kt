/*
 * A BaseValue recording one Anr entry with a code version, message, stack trace and timestamp,
 * each under an explicit JSON key.
 */
package ru.valvonex.models.anr

import java.util.UUID

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Anr : BaseValue() {
    @Value(jsonKey = "codeVersion")
    @JvmField
    var codeVersion: String? = null

    @Value(jsonKey = "message")
    @JvmField
    var message: String? = null

    @Value(jsonKey = "stacktrace")
    @JvmField
    var stacktrace: String? = null

    /**
     * Stays -1 until a timestamp is set.
     */
    @Value(jsonKey = "timestamp")
    @JvmField
    var timestamp: Long = -1

    /**
     * Each new instance gets a fresh random UUID with its dashes removed, leaving 32 hex
     * characters.
     */
    @Value(jsonKey = "uid")
    @JvmField
    var uid: String? = UUID.randomUUID().toString().replace("-", "")
}
