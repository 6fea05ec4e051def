/*
 * Kinds of entry a LocalProfileModel can be; only its argument-less constructor sets STUB.
 */
package ru.valvonex.client.tv.presentation.model.profile

enum class LocalProfileType {
    PROFILE,
    NEW,
    STUB
}
