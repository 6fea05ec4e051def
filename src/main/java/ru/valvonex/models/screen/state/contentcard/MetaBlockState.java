/*
 * Block state carrying two lines of meta text, first and second.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.processor.Value;

public final class MetaBlockState extends PapirusBlockState {

    @Value public String firstLine;
    @Value public String secondLine;
}
