package ru.valvonex.models.screen.initdata;

import ru.valvonex.constants.NavigationContext;

/**
 * ChooseContentQualityInitData as its object map (ru.valvonex.processor.ChooseContentQualityInitDataObjectMap) reads and writes it.
 */
public class ChooseContentQualityInitData extends ScreenInitData {
    public int contentId;
    public ChooseContentQualityInitData.ContentType contentType;
    public boolean downloadableOnly;
    public NavigationContext navigationContext;
}
