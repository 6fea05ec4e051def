package ru.valvonex.models.screen.state;

/**
 * SimpleTitleItemState as its object map (ru.valvonex.processor.SimpleTitleItemStateObjectMap) reads and writes it.
 */
public class SimpleTitleItemState extends ScreenState {
    public int id;
    public String recomposeKey;
    public boolean selected;
    public String title;
    public int viewType;

    public SimpleTitleItemState() {
    }

    public SimpleTitleItemState(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
