/*
 * Pairs the pages and TurkDizi states unchanged, and either element may be null.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.TurkDiziState

internal fun combineScreenStates(state: PagesScreenState?, state1: TurkDiziState?) = Pair(state, state1)
