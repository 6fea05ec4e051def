package ru.valvonex.models.screen;

/**
 * Which buttons a popup built by the popup constructor shows and how they are laid out.
 */
public enum ButtonsBlockType {
    NO_BUTTONS,
    ONE_DEFAULT,
    ONE_ACCENT,
    TWO_ACCENT_LEFT_HORIZONTAL,
    TWO_ACCENT_RIGHT_HORIZONTAL,
    TWO_ACCENT_LEFT_TOP,
    TWO_ACCENT_LEFT_BOTTOM,
    TWO_ACCENT_RIGHT_TOP,
    TWO_ACCENT_RIGHT_BOTTOM,
    TWO_ACCENT_TOP_VERTICAL,
    TWO_ACCENT_BOTTOM_VERTICAL,
    TWO_VERTICAL
}
