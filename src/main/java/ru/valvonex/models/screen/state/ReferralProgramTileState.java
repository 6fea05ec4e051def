package ru.valvonex.models.screen.state;

/**
 * ReferralProgramTileState as its object map (ru.valvonex.processor.ReferralProgramTileStateObjectMap) reads and writes it.
 */
public class ReferralProgramTileState extends ScreenState {
    public boolean isVisible;
}
