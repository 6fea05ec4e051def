/*
 * Header item with a null name, for which the row header presenter shows its stub view.
 */
package ru.valvonex.client.arch.uicomponent.item

class StubHeaderItem : SimpleHeaderItem(null)
