/*
 * Creates LoginInitData for the login screen, with openedFrom set to the given navigation context.
 */
package ru.valvonex.factories

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.LoginInitData

object LoginInitDataFactory {

    @JvmStatic
    fun create(from: NavigationContext): LoginInitData =
        LoginInitData().apply {
            openedFrom = from
        }
}
