package ru.valvonex.models.screen.state;

/**
 * ReferralProgramTermState as its object map (ru.valvonex.processor.ReferralProgramTermStateObjectMap) reads and writes it.
 */
public class ReferralProgramTermState extends ScreenState {
    public String title;
}
