package ru.valvonex.models.screen.state;

/**
 * SupportPhoneItemState as its object map (ru.valvonex.processor.SupportPhoneItemStateObjectMap) reads and writes it.
 */
public class SupportPhoneItemState extends ScreenState {
    public boolean canDial;
    public String comment;
    public int id;
    public String phone;
    public String recomposeKey;
    public int viewType;
}
