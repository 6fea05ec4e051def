package ru.valvonex.models.content;

import android.text.TextUtils;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class Person extends BaseValue implements ISearchResultItem {
    @Value(jsonKey = "id")
    public int id;

    @Value(jsonKey = "name")
    public String name;

    @Value
    public String firstName;

    @Value
    public String lastName;

    @Value(jsonKey = "person_types")
    public PersonType[] person_types;

    @Value(jsonKey = "portrait")
    public Image portrait;

    @Value(jsonKey = "images")
    public PersonImages images;

    /** The number of the person's videos (a creator item shows it). */
    @Value(jsonKey = "video_count")
    public int video_count;

    /**
     * Identity is id alone; names and images are ignored. hashCode returns id to match.
     */
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof Person) {
            final int id = ((Person) o).id;
            return id == this.id;
        }
        return false;
    }

    /**
     * Splits name at the first space and caches the result in firstName. "Ab Cd Ef" gives "Ab". A
     * name with no space, or one starting with a space, is returned whole.
     */
    public final String getFirstName() {
        if (firstName == null || firstName.isEmpty()) {
            if (!TextUtils.isEmpty(name)) {
                int ind = name.indexOf(" ");
                if (ind > 0 && name.length() > ind) {
                    firstName = name.substring(0, ind);
                } else {
                    firstName = name;
                }
            } else {
                firstName = "";
            }
        }
        return firstName;
    }

    /**
     * Everything after the first space: "Ab Cd Ef" gives "Cd Ef". With no space the result is "".
     * An empty cached value does not stop the next call, so the split is redone each time.
     */
    public final String getLastName() {
        if (lastName == null || lastName.isEmpty()) {
            if (!TextUtils.isEmpty(name)) {
                int ind = name.indexOf(" ");
                if (ind > 0 && name.length() > ind) {
                    lastName = name.substring(ind + 1);
                } else {
                    lastName = "";
                }
            } else {
                lastName = "";
            }
        }
        return lastName;
    }

    /**
     * The title of the person's first type (the role the search and catalog cards show), or ""
     * when there is none.
     */
    public final String getFirstPersonTypeString() {
        if (person_types != null && person_types.length > 0 && person_types[0] != null && person_types[0].title != null) {
            return person_types[0].title;
        }
        return "";
    }

    /**
     * The path of the person's picture: the portrait image, else the portrait, else the plain
     * image, as the person cards choose it; null when none has a path.
     */
    public final String getAvatar() {
        if (images != null && images.imagePortrait != null && !TextUtils.isEmpty(images.imagePortrait.path)) {
            return images.imagePortrait.path;
        }
        if (portrait != null && !TextUtils.isEmpty(portrait.path)) {
            return portrait.path;
        }
        if (images != null && images.image != null && !TextUtils.isEmpty(images.image.path)) {
            return images.image.path;
        }
        return null;
    }

    /**
     * The avatar with the suffix appended as is (a size or compression part of the url); null with
     * no avatar, never a bare suffix.
     */
    public final String getAvatar(final String suffix) {
        final String avatar = getAvatar();
        return avatar != null ? avatar + suffix : null;
    }

    /** A person hit shows the person's name. */
    @Override
    public final String getTitleText() {
        return name;
    }

    @Override
    public final int hashCode() {
        return id;
    }
}
