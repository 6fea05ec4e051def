package ru.valvonex.models.profile;

import ru.valvonex.models.auth.ProfileAvatar;
import ru.valvonex.models.user.User;
import ru.valvonex.processor.Value;

/**
 * One profile of an account: a user of its own (session, id) with a nick, an avatar and a kind.
 * The master profile is the one whose id is the account's master uid.
 */
public class Profile extends User {

    @Value(jsonKey = "nick")
    public String nick;

    @Value(jsonKey = "kind")
    public ProfileType kind;

    @Value(jsonKey = "avatar_info")
    public ProfileAvatar avatar_info;

    @Value(jsonKey = "current")
    public boolean current;

    @Value(jsonKey = "in_transfer")
    public boolean in_transfer;

    @Value(jsonKey = "pin_required")
    public boolean pin_required;

    public final boolean isChild() {
        return kind == ProfileType.CHILD;
    }

    /** Any profile that is not a child's. */
    public final boolean isAdult() {
        return !isChild();
    }

    public final boolean isMaster() {
        return id == master_uid;
    }

    /** The avatar's image url (avatar_info.image.url), null when the profile has none. */
    public final String getAvatarUrl() {
        return avatar_info != null && avatar_info.image != null ? avatar_info.image.url : null;
    }
}
