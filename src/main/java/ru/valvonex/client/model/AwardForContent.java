/*
 * Immutable holder of an award's title, win text and nomination text.
 */
package ru.valvonex.client.model;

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
