/*
 * Screen state for the mobile landing screen: a main button with info, title, action and action
 * parameters, plus auth and certificate links, each with a show flag and title.
 */
package ru.valvonex.models.screen.state.landing;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.processor.Value;

public final class MobileLandingState extends ScreenState {

    @SuppressWarnings("unused")
    @Value
    public String buttonInfo;

    @Value
    public Action buttonAction;

    @Value
    public ActionParams buttonActionParams;
    @Value
    public String buttonTitle;
    @Value
    public boolean showAuthLink;
    @Value
    public String authLinkTitle;
    @Value
    public boolean showCertLink;
    @Value
    public String certLinkTitle;
    /**
     * Typed as the base block class, so subclasses such as the tariff block, which sets its own
     * type, can share the array.
     */
    @Value
    public SegmentedLandingBlockState[] blocks;
}
