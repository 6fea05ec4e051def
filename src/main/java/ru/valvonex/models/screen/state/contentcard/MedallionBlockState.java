/*
 * Block state holding an array of medallion item states.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.processor.Value;

public final class MedallionBlockState extends PapirusBlockState {

    @Value public MedallionBlockItemState[] states;
}
