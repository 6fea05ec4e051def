/*
 * A shared callback that accepts a Unit result and discards it.
 */
package ru.rustore.sdk.appupdate.manager.factory

internal object UnitResultIgnorer : (Unit) -> Unit {
    override fun invoke(result: Unit) = Unit
}
