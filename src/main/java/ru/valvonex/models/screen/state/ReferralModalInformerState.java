package ru.valvonex.models.screen.state;

/**
 * ReferralModalInformerState as its object map (ru.valvonex.processor.ReferralModalInformerStateObjectMap) reads and writes it.
 */
public class ReferralModalInformerState extends ScreenState {
    public String buttonTitle;
    public ReferralProgramTermState[] terms;
    public String title;

    /** The state the "about" click switches to: the same title, button and terms, as a new state. */
    public ReferralModalInformerState getMoreState() {
        final ReferralModalInformerState state = new ReferralModalInformerState();
        state.buttonTitle = buttonTitle;
        state.terms = terms;
        state.title = title;
        return state;
    }
}
