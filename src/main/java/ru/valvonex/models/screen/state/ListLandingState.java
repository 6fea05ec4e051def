/*
 * State of a list landing screen: background images in normal and narrow variants, title and
 * subtitle, and a main button given by action, params, title and info. It also holds cert and auth
 * link titles with their show flags, an advantage array, and nested warning and sub-benefit
 * states.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.landing.LandingImage;
import ru.valvonex.models.screen.state.landing.TabularLandingWarningState;
import ru.valvonex.processor.Value;

public final class ListLandingState extends ScreenState {
    @Value
    public LandingImage backgroundImage;
    @Value
    public LandingImage backgroundImageNarrow;
    @Value
    public String title;
    @Value
    public String subtitle;
    @Value
    public Action buttonAction;
    @Value
    public ActionParams buttonActionParams;
    @Value
    public String buttonTitle;
    @Value
    public String buttonInfo;
    @Value
    public String certLinkTitle;
    @Value
    public String authLinkTitle;
    @Value
    public boolean showAuthLink;
    @Value
    public boolean showCertLink;
    @Value
    public boolean showLinksBlock;
    @Value
    public ListLandingAdvantageState[] advantages;
    @Value
    public TabularLandingWarningState warningState;
    @Value
    public TabularLandingSubBenefitState subBenefitState;
}
