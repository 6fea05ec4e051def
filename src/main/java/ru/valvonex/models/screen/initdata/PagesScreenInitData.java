package ru.valvonex.models.screen.initdata;

/**
 * PagesScreenInitData as its object map (ru.valvonex.processor.PagesScreenInitDataObjectMap) reads and writes it.
 */
public class PagesScreenInitData extends ScreenInitData {
    public int pageId;
}
