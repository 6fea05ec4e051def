/*
 * Maps each swipe-delete button click to a one-element IntArray holding the swiped row position.
 */
package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent

fun Flow<UserlistSwipeDeleteButtonClickEvent>.toSwipeDeletePositions(): Flow<IntArray> = map {
    intArrayOf(it.position)
}
