/*
 * Outcome of a WhoAmI check: a Success holding the WhoAmI, or an Error holding the request's error
 * details.
 */
package ru.valvonex.appcore.events.whoami

import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.models.WhoAmI

public sealed class WhoAmICheck {
    /**
     * Null whenever the check ended in Error.
     */
    public val whoAmIOrNull: WhoAmI?
        get() = (this as? Success)?.whoAmI

    public data class Success(val whoAmI: WhoAmI) : WhoAmICheck()
    public data class Error(val errorContainer: RequestRetrier.MapiErrorContainer) : WhoAmICheck()
}
