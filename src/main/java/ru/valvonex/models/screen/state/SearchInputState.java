/*
 * Search bar state holding int codes for type, style, icon and button style, a placeholder and a
 * live search switch.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

/**
 * Состояние для поисковой строки.
 */
public class SearchInputState extends ScreenState {

    @Value public int type;
    @Value public int style;
    @Value public int iconType;
    @Value public int buttonStyle;
    @Value public String placeholder;

    @Value public boolean isLiveSearchEnabled;
}
