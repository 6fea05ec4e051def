/*
 * The constructor is private, and the companion's init block builds one instance that nothing
 * keeps.
 */
package ru.valvonex.client.app

import androidx.compose.runtime.internal.StabilityInferred

@Suppress("unused")
@StabilityInferred(parameters = 0)
class LeakCanaryDisabler private constructor() {
    companion object {
        init {
            LeakCanaryDisabler()
        }
    }
}
