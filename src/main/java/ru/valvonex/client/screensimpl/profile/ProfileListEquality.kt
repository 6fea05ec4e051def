/*
 * Treats two profile list states as equal exactly when equals holds.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.screens.state.ProfileListState

internal val ProfileListEquality = { a: ProfileListState, b: ProfileListState -> a == b }
