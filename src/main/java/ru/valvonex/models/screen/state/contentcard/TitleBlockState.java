/*
 * Immutable block state with a title that defaults to the empty string, plus a title image URL
 * left null by default.
 */
package ru.valvonex.models.screen.state.contentcard;

import androidx.compose.runtime.Immutable;

import ru.valvonex.processor.Value;

@Immutable
public final class TitleBlockState extends PapirusBlockState {

    @Value public String title = "";
    @Value public String titleImageUrl;

}
