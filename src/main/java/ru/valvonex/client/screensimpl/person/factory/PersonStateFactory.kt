/*
 * Declares an empty factory class whose companion object holds no members.
 */
package ru.valvonex.client.screensimpl.person.factory

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PersonStateFactory {
    companion object {}
}
