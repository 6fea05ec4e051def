package ru.valvonex.models.screen.initdata;

/**
 * ReportProblemInitData as its object map (ru.valvonex.processor.ReportProblemInitDataObjectMap) reads and writes it.
 */
public class ReportProblemInitData extends ScreenInitData {
    public int categoryId;
    public String categoryTitle;
}
