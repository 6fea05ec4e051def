package ru.valvonex.models.content;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.mapping.value.TokenizedEnum;

/**
 * How a content can be watched: free with ads (AVOD), by subscription (SVOD), rented (TVOD) or
 * bought (EST). The token is the API's name of the type.
 */
public enum ContentPaidType implements TokenizedEnum<ContentPaidType> {
    AVOD("AVOD"),
    EST("EST"),
    TVOD("TVOD"),
    SVOD("SVOD");

    /** Free content is the ad-supported kind. */
    public static final ContentPaidType FREE = AVOD;

    /** The paid-type groups of the collection pages, by page index. */
    public static final ContentPaidType[][] COLLECTIONS_PAID_TYPES = {{SVOD}, {TVOD, EST}};
    public static final ContentPaidType[] COLLECTION_PAID_TYPES_FOR_COMIGO = {SVOD, AVOD};

    public final String Token;

    ContentPaidType(String token) {
        Token = token;
    }

    @Override
    public String getToken() {
        return Token;
    }

    /** The type of the token; null for a null or unknown one. */
    public static ContentPaidType fromToken(String token) {
        if (token != null) {
            for (ContentPaidType type : values()) {
                if (type.Token.equalsIgnoreCase(token)) {
                    return type;
                }
            }
        }
        return null;
    }

    /** The known types among the tokens, in their order. */
    public static ContentPaidType[] fromTokens(String[] tokens) {
        final List<ContentPaidType> types = new ArrayList<>();
        if (tokens != null) {
            for (String token : tokens) {
                final ContentPaidType type = fromToken(token);
                if (type != null) {
                    types.add(type);
                }
            }
        }
        return types.toArray(new ContentPaidType[0]);
    }

    private static boolean has(ContentPaidType[] types, ContentPaidType type) {
        if (types != null) {
            for (ContentPaidType t : types) {
                if (t == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasAvod(ContentPaidType[] types) {
        return has(types, AVOD);
    }

    public static boolean hasFree(ContentPaidType[] types) {
        return has(types, AVOD);
    }

    public static boolean hasSvod(ContentPaidType[] types) {
        return has(types, SVOD);
    }

    public static boolean hasTvod(ContentPaidType[] types) {
        return has(types, TVOD);
    }

    public static boolean hasEst(ContentPaidType[] types) {
        return has(types, EST);
    }

    /** Rented or bought. */
    public static boolean hasBlockbuster(ContentPaidType[] types) {
        return has(types, TVOD) || has(types, EST);
    }

    /** Anything that is not free. */
    public static boolean hasPaid(ContentPaidType[] types) {
        return has(types, SVOD) || hasBlockbuster(types);
    }

    /** The types hold the given one and no other. */
    public static boolean hasOnly(ContentPaidType type, ContentPaidType[] types) {
        if (types == null || types.length == 0) {
            return false;
        }
        for (ContentPaidType t : types) {
            if (t != type) {
                return false;
            }
        }
        return true;
    }
}
