package ru.valvonex.models.screen.state;

/**
 * ReferralModalInformerState as its object map (ru.valvonex.processor.ReferralModalInformerStateObjectMap) reads and writes it.
 */
public class ReferralModalInformerState extends ScreenState {
    public String buttonTitle;
    public ReferralProgramTermState[] terms;
    public String title;
}
