package ru.valvonex.models.screen.state;

/**
 * ContactsState as its object map (ru.valvonex.processor.ContactsStateObjectMap) reads and writes it.
 */
public class ContactsState extends ScreenState {
    public boolean canShowAddEmail;
    public boolean canShowAddPhone;
    public boolean canShowEmail;
    public String email;
    public boolean isConfirmed;
    public String phone;
}
