package ru.valvonex.models.screen.state;

/**
 * TutorialState as its object map (ru.valvonex.processor.TutorialStateObjectMap) reads and writes it.
 */
public class TutorialState extends ScreenState {
    public int currentSliderPos;
    public TutorialItemState[] items;
    public String title;
    public boolean updated;
}
