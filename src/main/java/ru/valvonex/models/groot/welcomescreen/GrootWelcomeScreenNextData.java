/*
 * Builds the "welcomeguide_next" event on top of the shared welcome guide slide properties. It
 * adds how the slide advanced: "manual" when byUser is true and "auto" otherwise.
 */
package ru.valvonex.models.groot.welcomescreen;

public final class GrootWelcomeScreenNextData extends GrootWelcomeScreenData {
    public GrootWelcomeScreenNextData(int appVersion,
                                      int subsiteId,
                                      int currentPosition,
                                      int maxPosition,
                                      boolean byUser) {
        super("welcomeguide_next",
                appVersion,
                subsiteId,
                currentPosition,
                maxPosition);
        putPropsParam("welcomeguide_next_method", (byUser ? "manual" : "auto"));
    }
}
