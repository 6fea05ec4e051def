/*
 * Declares a receiver controller whose sole member is a sealed marker interface for receiver
 * events.
 */
package ru.valvonex.client.appcore.entity

interface CastAtvReceiverController {
    sealed interface CastReceiverEvents
}
