package ru.valvonex.models.screen.initdata;

/**
 * PromotionInitData as its object map (ru.valvonex.processor.PromotionInitDataObjectMap) reads and writes it.
 */
public class PromotionInitData extends ScreenInitData {
    public int id;
}
