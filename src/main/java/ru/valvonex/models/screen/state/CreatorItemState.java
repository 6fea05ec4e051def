package ru.valvonex.models.screen.state;

import android.text.TextUtils;

/**
 * CreatorItemState as its object map (ru.valvonex.processor.CreatorItemStateObjectMap) reads and writes it.
 */
public class CreatorItemState extends ScreenState {
    public String firstName;
    public String imageUrl;
    public boolean isActor;
    public String lastName;
    public String role;
    public int uniqueId;

    /** A creator without a photo shows the no-photo person poster. */
    public boolean useNoPhotoPersonPoster() {
        return TextUtils.isEmpty(imageUrl);
    }
}
