package ru.valvonex.models.screen.initdata;

import ru.valvonex.constants.PopupSubtypes;
import ru.valvonex.constants.PopupTypes;

/**
 * PopupConstructorInitData as its object map (ru.valvonex.processor.PopupConstructorInitDataObjectMap) reads and writes it.
 */
public class PopupConstructorInitData extends ScreenInitData {
    public PopupSubtypes popupSubtype;
    public PopupTypes popupType;
    public int selectedAnswer;
    public String subtitle;
    public String title;
}
