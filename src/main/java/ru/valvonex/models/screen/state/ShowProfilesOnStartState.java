package ru.valvonex.models.screen.state;

/**
 * ShowProfilesOnStartState as its object map (ru.valvonex.processor.ShowProfilesOnStartStateObjectMap) reads and writes it.
 */
public class ShowProfilesOnStartState extends ScreenState {
    public boolean isChecked;

    public ShowProfilesOnStartState() {
    }

    public ShowProfilesOnStartState(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
