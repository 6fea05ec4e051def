package ru.valvonex.models.screen.state;

/**
 * UserIdsState as its object map (ru.valvonex.processor.UserIdsStateObjectMap) reads and writes it.
 */
public class UserIdsState extends ScreenState {
    public String iviId;
    public String verimatrixId;
}
