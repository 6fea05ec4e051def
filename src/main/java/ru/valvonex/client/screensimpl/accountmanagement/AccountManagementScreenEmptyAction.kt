/*
 * A single shared callback that does nothing when invoked.
 */
package ru.valvonex.client.screensimpl.accountmanagement

internal object AccountManagementScreenEmptyAction : Function0<Unit> {
    override fun invoke() {

    }
}
