package ru.valvonex.models.screen.initdata;

/**
 * StatementPopupInitData as its object map (ru.valvonex.processor.StatementPopupInitDataObjectMap) reads and writes it.
 */
public class StatementPopupInitData extends ScreenInitData {
    public String email;
}
