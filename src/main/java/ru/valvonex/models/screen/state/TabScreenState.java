package ru.valvonex.models.screen.state;

/**
 * TabScreenState as its object map (ru.valvonex.processor.TabScreenStateObjectMap) reads and writes it.
 */
public class TabScreenState extends ScreenState {
    public int id;
    public boolean isActive;
    public String title;

    public TabScreenState() {
    }

    public TabScreenState(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
