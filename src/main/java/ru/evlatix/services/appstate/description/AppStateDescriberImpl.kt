/*
 * Implements AppStateDescriber around a given AppState, exposed as a public property.
 */
package ru.evlatix.services.appstate.description

import ru.evlatix.common.logger.Logger
import ru.evlatix.services.appstate.description.entity.AppState

internal class AppStateDescriberImpl(val state: AppState) : AppStateDescriber {

    /**
     * Logger created per instance under this class's tag.
     */
    private val logger = Logger.get("AppStateDescriberImpl")
}
