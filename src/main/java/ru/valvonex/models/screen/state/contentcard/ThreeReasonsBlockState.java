/*
 * Holds one text block's content, its line limit (three by default) and an accent flag.
 */
package ru.valvonex.models.screen.state.contentcard;

import ru.valvonex.processor.Value;

public final class ThreeReasonsBlockState extends PapirusBlockState {

	@Value
	public String text;

	@Value
	public int maxLines = 3;

	@Value
	public boolean isAccent;
}
