/*
 * Immutable block state holding only the synopsis text string.
 */
package ru.valvonex.models.screen.state.contentcard;

import androidx.compose.runtime.Immutable;

import ru.valvonex.processor.Value;

@Immutable
public final class SynopsisBlockState extends PapirusBlockState {

    @Value public String text;
}
