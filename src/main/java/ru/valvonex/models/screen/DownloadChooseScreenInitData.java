/*
 * Popup input for choosing what to download: the languages with a selected index, arrays of
 * boolean and string arrays for enabled flags, qualities and sizes, a selected quality index, a
 * ready flag and free text.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.BooleanArray;
import ru.valvonex.models.StringArray;
import ru.valvonex.processor.Value;

public class DownloadChooseScreenInitData extends PopupScreenInitData {
    @Value
    public String[] langs;
    @Value
    public int selectedLang;
    @Value
    public BooleanArray[] enabled;

    @Value
    public StringArray[] qualities;
    @Value
    public StringArray[] sizes;
    @Value
    public int selectedQuality;
    @Value
    public boolean isReady;
    @Value
    public String freeText;
}
