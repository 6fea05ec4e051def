package ru.valvonex.models.screen.state;

/**
 * SupportPhoneItemState as its object map (ru.valvonex.processor.SupportPhoneItemStateObjectMap) reads and writes it.
 */
public class SupportPhoneItemState extends SectionItemScreenState {
    public boolean canDial;
    public String comment;
    public String phone;
}
