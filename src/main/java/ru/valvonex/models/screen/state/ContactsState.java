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

    public ContactsState() {
    }

    /**
     * The email shows when there is one; adding an email or a phone is offered, when the user may
     * change the data, for the one that is missing.
     */
    public ContactsState(String email, String phone, boolean isConfirmed, boolean isShowChangeData) {
        this.email = email;
        this.phone = phone;
        this.isConfirmed = isConfirmed;
        this.canShowEmail = email != null && !email.isEmpty();
        this.canShowAddEmail = isShowChangeData && !canShowEmail;
        this.canShowAddPhone = isShowChangeData && (phone == null || phone.isEmpty());
    }
}
