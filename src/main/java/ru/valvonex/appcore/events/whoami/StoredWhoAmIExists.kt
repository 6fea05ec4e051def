/*
 * Marks a stored WhoAmI as present and exposes the wrapped value publicly.
 */
package ru.valvonex.appcore.events.whoami

import ru.valvonex.models.WhoAmI

public class StoredWhoAmIExists(public val whoAmI: WhoAmI) : StoredWhoAmI(whoAmI)
