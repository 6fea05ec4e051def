package ru.valvonex.models.screen.state;

/**
 * SimpleTitleItemState as its object map (ru.valvonex.processor.SimpleTitleItemStateObjectMap) reads and writes it.
 */
public class SimpleTitleItemState extends SectionItemScreenState {
    public boolean selected;
    public String title;

    public SimpleTitleItemState() {
    }

    public SimpleTitleItemState(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
