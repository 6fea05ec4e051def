package ru.valvonex.models.screen.state;

import ru.valvonex.processor.Value;

/**
 * DeleteAccountPopupScreenState as its object map (ru.valvonex.processor.DeleteAccountPopupScreenStateObjectMap) reads and writes it:
 * the points listed before deleting the account, and the support address.
 */
public class DeleteAccountPopupScreenState extends ScreenState {
    @Value
    public Bullet[] bullets = new Bullet[0];
    @Value
    public String supportEmail = "";

    /** The account being deleted: its id and its e-mail and phone as one line. */
    public String userId;
    public String userEmailAndPhone;

    public boolean hasEmailOrPhone() {
        return userEmailAndPhone != null && !userEmailAndPhone.isEmpty();
    }
}
