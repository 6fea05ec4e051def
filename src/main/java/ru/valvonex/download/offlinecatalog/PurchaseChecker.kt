package ru.valvonex.download.offlinecatalog

interface PurchaseChecker {

    /**
     * The outcome is delivered through listener, and Listener itself declares no methods.
     */
    fun checkPurchase(targetId: Int, listener: Listener)

    interface Listener {

    }
}
