package ru.valvonex.models.screen.state;

/**
 * UserAuthorizedState as its object map (ru.valvonex.processor.UserAuthorizedStateObjectMap) reads and writes it.
 */
public class UserAuthorizedState extends ScreenState {
    public boolean isUserAuthorized;

    public UserAuthorizedState() {
    }

    public UserAuthorizedState(boolean isUserAuthorized) {
        this.isUserAuthorized = isUserAuthorized;
    }
}
