/*
 * Immutable holder that pairs an award title with the text shown for a win and the text shown for
 * a nomination.
 */
package ru.valvonex.models;

public final class AwardForContent {
    public final String Title;
    public final String WinText;
    public final String NominationText;
    public AwardForContent(String title, String winText, String nominationText) {
        this.Title = title;
        this.WinText = winText;
        this.NominationText = nominationText;
    }
}
