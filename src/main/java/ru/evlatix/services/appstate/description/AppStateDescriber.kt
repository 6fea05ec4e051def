/*
 * Memberless interface whose empty companion object lets extensions be called on AppStateDescriber
 * itself.
 */
package ru.evlatix.services.appstate.description

public interface AppStateDescriber {

    public companion object
}
