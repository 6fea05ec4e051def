/*
 * Declares a factory class; its companion object holds nothing.
 */
package ru.valvonex.client.screensimpl.bundle.factory

class BundleRecyclerStateFactory {

    companion object {

    }

}
