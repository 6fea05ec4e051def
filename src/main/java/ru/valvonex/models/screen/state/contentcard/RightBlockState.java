/*
 * Block state pairing an actions block with a medallions block for the right side.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.processor.Value;

public final class RightBlockState extends PapirusBlockState {

    @Value public ActionsBlockState actions;
    @Value public MedallionBlockState medallions;
}
