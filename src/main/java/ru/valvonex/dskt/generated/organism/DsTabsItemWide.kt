/*
 * Supplies a factory that returns DsTabsItem.Wide as is, constructing nothing.
 */
package ru.valvonex.dskt.generated.organism

internal val DsTabsItem_Wide: () -> DsTabsItem.Wide = { DsTabsItem.Wide }
