package ru.valvonex.models.popupconstructor;

/**
 * The kinds of constructed popups.
 */
public enum PopupConstructorType {
    POPUP_ON_MISSING_FILE
}
