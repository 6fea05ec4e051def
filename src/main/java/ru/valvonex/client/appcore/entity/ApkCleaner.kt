/*
 * The constructor is private, and the companion's init block builds one instance that nothing
 * keeps.
 */
package ru.valvonex.client.appcore.entity

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ApkCleaner private constructor() {
    companion object {
        init {
            ApkCleaner()
        }
    }
}
