package ru.valvonex.models.screen.state;

/**
 * UserlistMotivationState as its object map (ru.valvonex.processor.UserlistMotivationStateObjectMap) reads and writes it.
 */
public class UserlistMotivationState extends ScreenState {
    public boolean isRegistrationVisible;
    public String motivationCaption;
    public String motivationText;
}
