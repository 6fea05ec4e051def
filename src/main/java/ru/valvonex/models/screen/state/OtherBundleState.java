package ru.valvonex.models.screen.state;

/**
 * OtherBundleState as its object map (ru.valvonex.processor.OtherBundleStateObjectMap) reads and writes it.
 */
public class OtherBundleState extends ScreenState {
    public int count;
    public int id;
    public String posterUrl;
    public String title;
}
