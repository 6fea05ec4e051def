/*
 * An immutable record of CPA tracking data: the user, either a content id or a product id, the
 * action, and the UTM source and term. toString prints these values.
 */
package ru.valvonex.models;

public class CpaData {
    public final long UserId;
    public final int ContentId;

    public final String UtmSource;
    public final String UtmTerm;
    public final String Action;
    public final String ProductId;

    public CpaData(final int contentId, final String action, final String utmSource, final String utmTerm, final String productId, final long userId) {
        // Content form: ContentId comes from contentId, and ProductId ends up null.
        this(contentId, null, action, utmSource, utmTerm, productId, userId);
    }

    public CpaData(final String productId, final String action, final String utmSource, final String utmTerm, final String contentId, final long userId) {
        // Product form: ContentId is set to -1, and ProductId is set to productId.
        this(-1, productId, action, utmSource, utmTerm, contentId, userId);
    }

    /**
     * Both other constructors delegate here, and this is the only place the fields are assigned.
     */
    public CpaData(final int contentId, final String productId, final String action, final String utmSource, final String utmTerm, final String contentId2, final long userId) {
        this.UtmSource = utmSource;
        this.UtmTerm = utmTerm;
        this.UserId = userId;
        this.Action = action;
        this.ContentId = contentId;
        this.ProductId = productId;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("partner").append("=").append(UtmSource);
        sb.append(", ");
        sb.append("utm_term").append("=").append(UtmTerm);
        sb.append(", ");
        sb.append(UserId);
        sb.append(", ");
        sb.append(Action);
        sb.append(", ");
        sb.append(ContentId);
        sb.append(", ");
        sb.append(ProductId);
        return sb.toString();
    }
}
