/*
 * Merges plugins from all registered contributors into one set, in registration order, and a
 * duplicate stays at its first position.
 */
package ru.valvonex.client.appcore.components

object EmbeddedPlayerPluginsComponentHolder {
    internal val contributors = arrayListOf<EmbeddedPlayerPluginsComponent>()
    
    internal class DependenciesCollector(private val contributors: List<EmbeddedPlayerPluginsComponent>) : EmbeddedPlayerPluginsComponent {
        override fun plugins(): LinkedHashSet<PlayerPlugin> =
            LinkedHashSet<PlayerPlugin>().apply {
                contributors.forEach { contributor ->
                    addAll(contributor.plugins())
                }
            }
    }
    
    /**
     * Each read wraps the live contributors list, so contributors added later appear in later
     * plugins calls.
     */
    val component: EmbeddedPlayerPluginsComponent
        get() = DependenciesCollector(contributors)
}
