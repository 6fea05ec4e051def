/*
 * Declares a factory class whose companion object has no members.
 */
package ru.valvonex.client.screensimpl.bundle.factory

class BundlePurchaseOptionsStateFactory {

    companion object {

    }
}
