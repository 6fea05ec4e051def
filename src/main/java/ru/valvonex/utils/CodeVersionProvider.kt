/*
 * Holds a settable version string that provide returns unchanged.
 */
package ru.valvonex.utils

import ru.valvonex.constants.SimpleProvider

object CodeVersionProvider : SimpleProvider<String> {
    @JvmField
    var version: String? = null

    override fun provide(): String? = version
}
