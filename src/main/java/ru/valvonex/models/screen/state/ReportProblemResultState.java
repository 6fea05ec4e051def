package ru.valvonex.models.screen.state;

/**
 * ReportProblemResultState as its object map (ru.valvonex.processor.ReportProblemResultStateObjectMap) reads and writes it.
 */
public class ReportProblemResultState extends ScreenState {
    public String email;
    public boolean isTryAgainButtonVisible;
    public boolean isVisible;
    public String phone;
    public int resultIcon;
    public String resultTitle;
    public String site;

    /** Whether the report went through: the retry button is offered only after a failure. */
    public boolean isSuccess() {
        return !isTryAgainButtonVisible;
    }
}
