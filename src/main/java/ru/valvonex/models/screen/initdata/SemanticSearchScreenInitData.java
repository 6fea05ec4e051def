package ru.valvonex.models.screen.initdata;

/**
 * SemanticSearchScreenInitData as its object map (ru.valvonex.processor.SemanticSearchScreenInitDataObjectMap) reads and writes it.
 */
public class SemanticSearchScreenInitData extends ScreenInitData {
    public String semanticName;
    public String semanticQuery;
}
