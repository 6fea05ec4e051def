/*
 * Declares a factory class; its companion object is empty.
 */
package ru.valvonex.client.screensimpl.bundle.factory

class RecyclerWithPurchaseStateFactory {
    companion object {

    }

}
