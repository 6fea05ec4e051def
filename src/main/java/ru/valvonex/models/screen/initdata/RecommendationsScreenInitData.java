package ru.valvonex.models.screen.initdata;

import ru.valvonex.models.content.LightContent;

/**
 * RecommendationsScreenInitData as its object map (ru.valvonex.processor.RecommendationsScreenInitDataObjectMap) reads and writes it.
 */
public class RecommendationsScreenInitData extends ScreenInitData {
    public LightContent content;
}
