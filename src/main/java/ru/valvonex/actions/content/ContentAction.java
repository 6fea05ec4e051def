package ru.valvonex.actions.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * What the content card does once it opens (play, trailer, purchase options, rating...). Season 0
 * with season id -1 means no season was asked for.
 */
public class ContentAction extends BaseValue {
    public final int season;
    public final int seasonId;

    public ContentAction() {
        this(0, -1);
    }

    public ContentAction(final int season, final int seasonId) {
        this.season = season;
        this.seasonId = seasonId;
    }
}
