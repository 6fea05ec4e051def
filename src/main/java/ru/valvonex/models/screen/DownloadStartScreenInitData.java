/*
 * Popup input carrying only the content whose download is being started.
 */
package ru.valvonex.models.screen;

import ru.valvonex.models.content.IContent;
import ru.valvonex.processor.Value;

public class DownloadStartScreenInitData extends PopupScreenInitData {
    @Value
    public IContent content;
}
