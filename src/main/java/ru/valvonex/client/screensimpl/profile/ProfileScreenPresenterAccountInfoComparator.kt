/*
 * Compares account-info states using the type's own ==, and each read of this getter returns a new
 * lambda.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState

internal val accountInfoStateEquals
    get() = { old: UserAccountInfoState, new: UserAccountInfoState ->
        old == new
    }
