package ru.valvonex.models.screen.state;

/**
 * InfoDescriptionState as its object map (ru.valvonex.processor.InfoDescriptionStateObjectMap) reads and writes it.
 */
public class InfoDescriptionState extends ScreenState {
    public String infoDescription;

    public InfoDescriptionState() {
    }

    public InfoDescriptionState(String infoDescription) {
        this.infoDescription = infoDescription;
    }
}
