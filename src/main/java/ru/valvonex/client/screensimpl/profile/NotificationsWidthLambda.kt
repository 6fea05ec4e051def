/*
 * A modifier transform that appends a width taken from the captured TileParams, reading it on each
 * call rather than at construction.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier

internal class NotificationsWidthLambda(
    private val notificationsParams: TileParams
) : Function1<Modifier, Modifier> {

    override fun invoke(modifier: Modifier): Modifier {
        return modifier.width(notificationsParams.width)
    }
}
