/*
 * Block state grouping an array of bundle item states under one title string.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.BundleItemState;
import ru.valvonex.processor.Value;

public final class BundleBlockState extends PapirusBlockState {

    @Value public BundleItemState[] states;

    @Value public String title;
}
