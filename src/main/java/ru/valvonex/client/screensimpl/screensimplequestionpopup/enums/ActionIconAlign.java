/*
 * Integer alignment codes, stored in SimpleQuestionPopupState.actionIconAlign by withActionIcon.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.enums;

public final class ActionIconAlign {
    public static final int LEFT = 1;
    public static final int CENTER = 2;

    protected ActionIconAlign() { }
}
