package ru.valvonex.models.screen;

import ru.valvonex.mapping.value.BaseValue;

/**
 * DownloadStatusType as its object map (ru.valvonex.processor.DownloadStatusTypeObjectMap) reads and writes it.
 */
public class DownloadStatusType extends BaseValue {
    public int icon;
    public boolean isPending;
    public boolean isProgress;
    public boolean shouldUpdate;
    public int style;
}
