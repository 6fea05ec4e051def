package ru.valvonex.models.screen.state;

/**
 * TutorialItemState as its object map (ru.valvonex.processor.TutorialItemStateObjectMap) reads and writes it.
 */
public class TutorialItemState extends ScreenState {
    public String description;
    public String grootIdentifier;
    public int id;
    public String image;
    public String title;
}
