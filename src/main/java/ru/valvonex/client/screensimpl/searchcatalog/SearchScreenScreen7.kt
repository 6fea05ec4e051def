/*
 * Returns false only for the key "header"; any other key, null included, passes.
 */
package ru.valvonex.client.screensimpl.searchcatalog

internal object SearchScreenScreen7 : Function1<Any?, Boolean> {
    override fun invoke(key: Any?) = key != "header"
}
