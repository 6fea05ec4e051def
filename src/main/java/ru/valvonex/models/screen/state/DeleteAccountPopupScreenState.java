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
}
