/*
 * Holds RecyclerViewTypeImpl entries, which blocks index by their view type.
 */
package ru.valvonex.pages.compose

import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl

internal object EntriesMappings {
    val entries = RecyclerViewTypeImpl.entries
}
