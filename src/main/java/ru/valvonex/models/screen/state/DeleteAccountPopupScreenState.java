package ru.valvonex.models.screen.state;

/**
 * DeleteAccountPopupScreenState as its object map (ru.valvonex.processor.DeleteAccountPopupScreenStateObjectMap) reads and writes it.
 */
public class DeleteAccountPopupScreenState extends ScreenState {
}
