/*
 * Immutable persons metadata that starts out loading with no data; both fields carry Value on
 * their backing fields.
 */
package ru.valvonex.client.screensimpl.contentcard

import androidx.compose.runtime.Immutable

import ru.valvonex.models.screen.state.contentcard.main.MetaPersonsItemState
import ru.valvonex.processor.Value

@Immutable
private data class PersonsMetaData(
    @field:Value
    val metaPersons: MetaPersonsItemState? = null,
    @field:Value
    val isLoading: Boolean = true,
)
