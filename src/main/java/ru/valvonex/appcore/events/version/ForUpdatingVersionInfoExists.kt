/*
 * Variant holding a required VersionInfo and an optional WhoAmI, both exposed as Java fields.
 */
package ru.valvonex.appcore.events.version

import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI

class ForUpdatingVersionInfoExists(@JvmField val whoAmI: WhoAmI?, @JvmField val versionInfo: VersionInfo) : ForUpdatingVersionInfo
