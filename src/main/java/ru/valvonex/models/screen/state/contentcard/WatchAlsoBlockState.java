/*
 * Tab block state holding an array of collection item states for watch-also content.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.models.screen.state.CollectionItemState;
import ru.valvonex.processor.Value;

public final class WatchAlsoBlockState extends PapirusTabBlockState {

    @Value public CollectionItemState[] states;
}
