/*
 * Supplies a factory that builds a new DsTabsItem.Narrow on every call.
 */
package ru.valvonex.dskt.generated.organism

internal val DsTabsItem_Narrow: () -> DsTabsItem.Narrow = { DsTabsItem.Narrow() }
