package ru.valvonex.client.view.widget;

import ru.valvonex.tools.cutomfont.CustomFont;

/**
 * interface, чтобы вынести общую логику проставления шрифтов
 */
public interface CustomFontWidget {

    /**
     * Возвращает шрифт по-умолчанию, используемый виджетом.
     * @return CustomFont
     */
    public CustomFont getDefaultFont();

    /**
     * Возвращает стиль по-умолчанию, используемый виджетом.
     * @return CustomFont.Style
     */
    public CustomFont.Style getDefaultStyle();


    /**
     * @param styledFont стилизация шрифта
     */
    public void setTextStyle(CustomFont.StyledFont styledFont);
}
