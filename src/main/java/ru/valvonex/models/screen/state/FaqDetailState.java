package ru.valvonex.models.screen.state;

import ru.valvonex.models.faq.FaqInfoDetail;

/**
 * FaqDetailState as its object map (ru.valvonex.processor.FaqDetailStateObjectMap) reads and writes it.
 */
public class FaqDetailState extends ScreenState {
    public FaqInfoDetail detail;
    public String key;
    public int uniqueId;
}
