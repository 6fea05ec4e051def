/*
 * Immutable block state with two button slots sharing ButtonItemState, a description text and an
 * informer item state.
 */
package ru.valvonex.models.screen.state.contentcard;

import androidx.compose.runtime.Immutable;

import ru.valvonex.processor.Value;

@Immutable
public final class ButtonsBlockState extends PapirusBlockState {

    @Value public ButtonItemState firstButton;
    @Value public ButtonItemState secondButton;
    @Value public String description;
    @Value public InformerItemState informer;
}
