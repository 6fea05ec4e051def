package ru.valvonex.constants;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * Variant of a popup type (PopupConstructorInitData.popupSubtype); the token is the constant's
 * name in lower case.
 */
public enum PopupSubtypes implements TokenizedEnum<PopupSubtypes> {
    MOTIVATION_TO_PUSH_ADD_TO_WATCH_LATER,
    MOTIVATION_TO_PUSH_MAIN_SCREEN,
    MOTIVATION_TO_PUSH_AFTER_PRE_ORDER,
    MOTIVATION_TO_PUSH_START_DOWNLOADING;

    @Override
    public String getToken() {
        return name().toLowerCase();
    }
}
