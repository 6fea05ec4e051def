/*
 * Declares a factory class whose companion object declares no members.
 */
package ru.valvonex.client.screensimpl.bundle.factory

class ProfitStateFactory {

    companion object {

    }
}
