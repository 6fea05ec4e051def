/*
 * Adds to the AV1 info reader a call that records a new AV1 ban.
 */
package ru.valvonex.client.player

interface Av1Availability : Av1InfoReader {
    fun updateAv1BannedStatus()
}
