/*
 * Data holder for one user review of a content item, covering author, text, dates, ratings, likes
 * and permission flags, with each field tagged by its JSON key.
 */
package ru.valvonex.models.content;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

public final class ContentReview extends BaseValue {
    @Value(jsonKey = "added")
    public String added;
    /**
     * The approved key is stored in the field named appreved, as an int rather than a boolean.
     */
    @Value(jsonKey = "approved")
    public int appreved;
    @Value(jsonKey = "avatar")
    public String avatar;
    @Value(jsonKey = "canchange")
    public boolean canchange;
    @Value(jsonKey = "candislike")
    public boolean candislike;
    @Value(jsonKey = "canlike")
    public boolean canlike;
    @Value(jsonKey = "comments_count")
    public int comments_count;
    @Value(jsonKey = "full_user_rate")
    public String full_user_rate;

    @Value(jsonKey = "id")
    public int id;

    /**
     * Likes are kept as a string, not a number, and so are both rate fields below.
     */
    @Value(jsonKey = "likes")
    public String likes;

    @Value(jsonKey = "moderate_preview")
    public String moderate_preview;

    @Value(jsonKey = "preview")
    public String preview;

    @Value(jsonKey = "text")
    public String text;

    @Value(jsonKey = "title")
    public String title;

    @Value(jsonKey = "url")
    public String url;

    @Value(jsonKey = "user_id")
    public int user_id;

    @Value(jsonKey = "user_rate")
    public String user_rate;

    @Value(jsonKey = "username")
    public String username;

}
