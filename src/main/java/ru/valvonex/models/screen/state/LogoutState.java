/*
 * Holds four texts that start empty rather than null, plus two flags that only the two-argument
 * constructor sets.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

public class LogoutState extends ScreenState {
    @Value
    public String title = "";
    @Value
    public String subtitle = "";
    @Value
    public String otherButtonText = "";
    @Value
    public String primaryButtonText = "";
    /**
     * The no-arg form leaves both flags false: not started and not finished.
     */
    public LogoutState() {

    }

    /**
     * Stores both flags as given, with no check between them.
     */
    public LogoutState(boolean isStarted, boolean isFinished) {
        this.isStarted = isStarted;
        this.isFinished = isFinished;
    }

    @Value
    public boolean isStarted;
    @Value
    public boolean isFinished;
}
