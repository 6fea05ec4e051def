/*
 * Plain review record whose fields are bound to JSON keys through @Value annotations, with parcel
 * support coming from the generic creator in GrandValue. Each key constant is passed to the
 * annotation on the field of the same meaning.
 */
package ru.valvonex.client.model.value;

import android.os.Parcelable;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.processor.Value;

public class Review extends GrandValue {
    public static final String ID = "id";
    public static final String USERNAME = "username";
    public static final String ADDED = "added";
    public static final String TEXT = "text";
    public static final String LIKES = "likes";
    public static final String USER_RATE = "user_rate";
    public static final String AVATAR = "avatar";
    public static final String TITLE = "title";

    /**
     * Obtained from GrandValue for this class instead of being written by hand.
     */
    public static final Parcelable.Creator<Review> CREATOR = getCreator(Review.class);

    @Value(key = ID)
    public int id = 0;

    @Value(key = USERNAME)
    public String username = null;

    @Value(key = ADDED)
    public String added = null;

    @Value(key = TEXT)
    public String text = null;

    /**
     * Stored as a float even though it holds a like count.
     */
    @Value(key = LIKES)
    public float likes = 0.0f;

    @Value(key = USER_RATE)
    public float user_rate = 0.0f;

    @Value(key = AVATAR)
    public String avatar = null;

    @Value(key = TITLE)
    public String title = null;
}
