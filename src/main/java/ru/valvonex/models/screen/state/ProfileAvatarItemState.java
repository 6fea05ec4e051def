package ru.valvonex.models.screen.state;

import ru.valvonex.models.auth.ProfileAvatar;

/**
 * ProfileAvatarItemState as its object map (ru.valvonex.processor.ProfileAvatarItemStateObjectMap) reads and writes it.
 */
public class ProfileAvatarItemState extends SectionItemScreenState {
    public ProfileAvatar avatar;
    public String currentProfileName;
    public boolean isAlreadyTaken;
    public boolean isClickable;
    public boolean isCurrent;
    public String takerProfileName;
}
