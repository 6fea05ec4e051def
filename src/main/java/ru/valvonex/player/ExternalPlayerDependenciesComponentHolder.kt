/*
 * Merges the listeners from every registered contributor into one component. Callers add
 * contributors to the shared list. Each read of the component wraps that same live list, so
 * contributors added later are still seen.
 */
package ru.valvonex.player

import java.util.LinkedHashSet

object ExternalPlayerDependenciesComponentHolder {
    @JvmField
    val contributors = arrayListOf<ExternalPlayerListenersComponent>()
    /**
     * Each access creates a new wrapper but does not copy the list.
     */
    val component: ExternalPlayerListenersComponent
        get() = ExternalPlayerListenersComponentImpl(contributors)

    class ExternalPlayerListenersComponentImpl(contributors: List<ExternalPlayerListenersComponent>) : ExternalPlayerListenersComponent {
        val contributors = contributors

        override fun playerLifecycleBoundControllerListeners(): LinkedHashSet<Any> {
            // A LinkedHashSet keeps the order in which listeners are first met and drops
            // duplicates, so a listener from two contributors appears once.
            val set = LinkedHashSet<Any>()
            contributors.forEach { contributor ->
                set.addAll(contributor.playerLifecycleBoundControllerListeners())
            }
            return set
        }
    }
}
