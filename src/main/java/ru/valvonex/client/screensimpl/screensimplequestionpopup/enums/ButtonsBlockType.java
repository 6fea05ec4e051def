/*
 * Integer codes for SimpleQuestionPopupState.buttonsBlockType; its helpers treat 5 and 6 as
 * horizontal, 7 as vertical, and 1 and 2 as one button.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.enums;

public final class ButtonsBlockType {
    public static final int ONE_DEFAULT = 1;
    public static final int ONE_ACCENT = 2;
    public static final int TWO_ACCENT_LEFT = 3;
    public static final int TWO_ACCENT_RIGHT = 4;
    public static final int TWO_ACCENT_LEFT_HORIZONTAL = 5;
    public static final int TWO_ACCENT_RIGHT_HORIZONTAL = 6;
    public static final int TWO_VERTICAL = 7;

    protected ButtonsBlockType() { }
}
