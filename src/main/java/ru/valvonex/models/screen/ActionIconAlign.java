package ru.valvonex.models.screen;

/**
 * Alignment in a popup built by the popup constructor (PopupConstructorState, SimpleQuestionPopupState).
 */
public enum ActionIconAlign {
    LEFT,
    CENTER
}
