/*
 * A person record mapped from JSON with an optional portrait, whose path getAvatar exposes.
 */
package ru.valvonex.framework.model.value;

import android.text.TextUtils;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.Portrait;
import ru.valvonex.processor.Value;

public class Person extends BaseValue {

    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String ENG_TITLE = "eng_title";
    private static final String BIO = "bio";
    private static final String PORTRAIT = "portrait";

    @Value(jsonKey = ID) public int id = 0;
    @Value(jsonKey = NAME) public String name = null;
    @Value(jsonKey = ENG_TITLE) public String eng_title = null;
    @Value(jsonKey = BIO) public String bio = null;
    @Value(jsonKey = PORTRAIT) public Portrait portrait = null;

    @Value public String[] videos;

    /**
     * Returns null when there is no portrait or its path is empty, so the result is never an empty
     * string.
     */
    public String getAvatar() {
        if (portrait != null && !TextUtils.isEmpty(portrait.path)) {
            return portrait.path;
        }
        return null;
    }

    /**
     * Appends the suffix to the path; for example, path p/1.jpg with suffix _s gives p/1.jpg_s.
     * With no avatar the result stays null instead of being the suffix alone.
     */
    public String getAvatar(final String suffix) {
        final String avatar = getAvatar();
        return avatar != null ? avatar + suffix : null;
    }
}
