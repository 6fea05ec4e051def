/*
 * Block state with no fields of its own, annotated with Value at class level.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.processor.Value;

@Value
public final class ShowMatchGuideState extends PapirusBlockState {

}
