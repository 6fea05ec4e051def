package ru.valvonex.rocket

import java.util.UUID

/**
 * Every read in one process returns the same random UUID string.
 */
object SessionIdDetailsProvider {

    // uuid создается один раз на старте приложения
    @JvmField
    val sessionId: String = UUID.randomUUID().toString()
}
