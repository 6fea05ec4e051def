/*
 * Reads the duration from a trailer info state and leaves the state unchanged.
 */
package ru.valvonex.client.screensimpl.contentcard

import ru.valvonex.models.screen.state.contentcard.TrailerInfoState

internal fun TrailerViewController.readDuration(trailerInfoState: TrailerInfoState): Int = trailerInfoState.duration
