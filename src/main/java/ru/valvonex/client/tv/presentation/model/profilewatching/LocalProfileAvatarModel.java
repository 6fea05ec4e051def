/*
 * Wraps a ProfileAvatar in the shared base model. The no-argument form holds no avatar and passes
 * the opposite flag pair.
 */
package ru.valvonex.client.tv.presentation.model.profilewatching;

import ru.valvonex.client.arch.model.LocalBaseModel;
import ru.valvonex.models.auth.ProfileAvatar;

public class LocalProfileAvatarModel extends LocalBaseModel<ProfileAvatar> {
    public LocalProfileAvatarModel(ProfileAvatar avatar) {
        super(true, false, avatar);
    }
    public LocalProfileAvatarModel() {
        super(false, true, null);
    }
}
