/*
 * State of a segmented landing screen: auth and cert link titles with their show flags, a main
 * button described by action, params, title and info, and an array of segmented block states.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.screen.state.landing.SegmentedLandingBlockState;
import ru.valvonex.processor.Value;

public final class SegmentedLandingStateNew extends ScreenState {

    @Value
    public String authLinkTitle;
    @Value
    public String certLinkTitle;
    @Value
    public Action buttonAction;
    @Value
    public ActionParams buttonActionParams;
    @Value
    public String buttonTitle;
    @Value
    public String buttonInfo;
    @Value
    public boolean showCertLink;
    @Value
    public boolean showAuthLink;
    @Value
    public SegmentedLandingBlockState[] blocks;
}
