/*
 * Holds the profile shown when confirming an email: the address, the nick and the avatar.
 */
package ru.valvonex.models.screen.state;

import ru.valvonex.models.auth.ProfileAvatar;

/**
 * ConfirmEmailProfileState as its object map (ru.valvonex.processor.ConfirmEmailProfileStateObjectMap) reads and writes it.
 */
public class ConfirmEmailProfileState extends ScreenState {
    public ProfileAvatar avatar;
    public String email;
    public String nick;

    public ConfirmEmailProfileState() {
    }

    /**
     * Stores the three values as given, with no check for null or empty.
     */
    public ConfirmEmailProfileState(String email, String nick, ProfileAvatar avatar) {
        this.email = email;
        this.nick = nick;
        this.avatar = avatar;
    }
}
