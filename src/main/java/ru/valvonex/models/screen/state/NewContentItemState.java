package ru.valvonex.models.screen.state;

/**
 * NewContentItemState as its object map (ru.valvonex.processor.NewContentItemStateObjectMap) reads and writes it.
 */
public class NewContentItemState extends SectionItemScreenState {
    public String bigImageUrl;
    public String smallImageUrl;
    public String title;
}
