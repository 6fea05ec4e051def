package ru.valvonex.models.screen;

/**
 * Where a title stands.
 */
public enum TitleGravity {
    LEFT,
    CENTER_HORIZONTAL
}
