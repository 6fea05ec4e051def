/*
 * Screen event for a how-it-works click, carrying a title, a button title and a block list for the
 * modal informer.
 */
package ru.valvonex.client.screensimpl.screenreferralprogram.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.models.landing.BlockList;
import ru.valvonex.processor.Value;

public class ReferralProgramHowItWorksClickEvent extends ScreenEvent {

    @Value
    public String title;

    @Value
    public String buttonTitle;

    @Value
    public BlockList[] howList;

    /**
     * The howList array is stored by reference, so later changes to that array are visible through
     * the event.
     */
    public ReferralProgramHowItWorksClickEvent(String title, String buttonTitle, BlockList[] howList) {
        this.title = title;
        this.buttonTitle = buttonTitle;
        this.howList = howList;
    }
}
