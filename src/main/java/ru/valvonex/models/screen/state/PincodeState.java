package ru.valvonex.models.screen.state;

/**
 * PincodeState as its object map (ru.valvonex.processor.PincodeStateObjectMap) reads and writes it.
 */
public class PincodeState extends ScreenState {
    public boolean isPincodeVisible;
    public String pinEncoded;

    public PincodeState() {
    }

    public PincodeState(String pinEncoded, boolean isPincodeVisible) {
        this.pinEncoded = pinEncoded;
        this.isPincodeVisible = isPincodeVisible;
    }
}
