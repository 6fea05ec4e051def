/*
 * Screen event holding a title; the navigation interactor answers it by opening the referral
 * program landing screen.
 */
package ru.valvonex.client.screensimpl.modalinformer.events;

import ru.valvonex.client.arch.event.ScreenEvent;
import ru.valvonex.processor.Value;

public class ReferralProgramAboutClickEvent extends ScreenEvent {

    @Value
    public String title;

    public ReferralProgramAboutClickEvent(String title) {
        this.title = title;
    }
}
