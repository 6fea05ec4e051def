package ru.valvonex.models.screen.state;

/**
 * SupportPhonesState as its object map (ru.valvonex.processor.SupportPhonesStateObjectMap) reads and writes it.
 */
public class SupportPhonesState extends ScreenState {
    public SectionItemScreenState[] items;
}
