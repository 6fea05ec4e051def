/*
 * Tab block state holding additional-material item states and a subtitle, marked @Immutable, which
 * tells Compose its values will not change after construction.
 */
package ru.valvonex.models.screen.state.contentcard;

import androidx.compose.runtime.Immutable;

import ru.valvonex.processor.Value;

@Immutable
public final class AdditionalMaterialsBlockState extends PapirusTabBlockState {

    @Value public AdditionalMaterialsItemState[] states;
    @Value public String subtitle;
}
