/*
 * Popup input for starting a series download: the content, its seasons held in contents, and the
 * index of the selected season.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.processor.Value;

public class DownloadStartSerialScreenInitData extends PopupScreenInitData {
    @Value
    public IContent content;
    @Value
    public int selectedSeason;
    @Value
    public Season[] contents;
}
