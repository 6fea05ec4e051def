package ru.valvonex.models.filter;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * The groups of the catalogue filter, with the choices of the fixed groups (Additional, Quality,
 * Rating) as the callers name them.
 */
public enum FilterType implements TokenizedEnum<FilterType> {
    GENRES("genres"),
    YEARS("years"),
    COUNTRIES("countries"),
    RATING("rating"),
    QUALITIES("qualities"),
    ADDITIONAL("additional"),
    SORT("sort");

    public enum Additional {
        FREE_OR_SUBSCRIPTION,
        ORIGINAL_LANGUAGE,
        SUBTITLES,
        UZ_SUBTITLES,
        DOWNLOADABLE
    }

    public enum Quality {
        UHD,
        HAS_5_1
    }

    /** The rating threshold (ivi_rating_10_gte) of each choice. */
    public enum Rating {
        OVER_6(6),
        OVER_7(7),
        OVER_8(8),
        OVER_9(9);

        public final int value;

        Rating(int value) {
            this.value = value;
        }
    }

    private final String mToken;

    FilterType(String token) {
        mToken = token;
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
