/*
 * Integer alignment codes; SimpleQuestionPopupState.textAlign starts at LEFT (1).
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.enums;

public final class ContentTextAlign {
    public static final int LEFT = 1;
    public static final int CENTER = 2;

    protected ContentTextAlign() { }
}
