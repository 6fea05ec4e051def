package ru.valvonex.models.auth;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ProfileAvatarGroup as its object map (ru.valvonex.processor.ProfileAvatarGroupObjectMap) reads and writes it.
 */
public class ProfileAvatarGroup extends BaseValue {
    public ProfileAvatar[] avatars;
    public int id;
}
