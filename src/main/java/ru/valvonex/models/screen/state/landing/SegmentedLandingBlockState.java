/*
 * Base block of a segmented landing; subclass constructors set type, and a plain instance keeps 0.
 */
package ru.valvonex.models.screen.state.landing;

import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public class SegmentedLandingBlockState extends ScreenState {
    @Value
    public int type;
    @Value
    public String grootId;
    @Value
    public String title;
    @Value
    public int id;
}
