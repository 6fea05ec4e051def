/*
 * Immutable snapshot of one CPA event. Construction captures the stored UTM referer values and the
 * current user id, and adds the action, content id and product id.
 */
package ru.valvonex.framework.model.cpa;

import ru.valvonex.client.groot.cpa.CpaAction;
import ru.valvonex.framework.model.UserController;

@SuppressWarnings("CanBeFinal")
public final class CpaData {

    public final String UtmSource;
    public final String UtmTerm;
    public final String UtmMedium;
    public final long UserId;
    public final String Action;
    public final int ContentId;
    public final String ProductId;

    public CpaData(final CpaAction action, final int contentId, final String productId) {
        // Referer and user are read once here, so later changes do not alter this object.
        final CpaReferer referer = CpaHelper.getReferer();
        UtmSource = referer.get("utm_source");
        UtmTerm = referer.get("utm_term");
        UtmMedium = referer.get("utm_medium");
        UserId = UserController.getInstance().getCurrentUserId();
        Action = action.toString();
        ContentId = contentId;
        ProductId = productId;
    }

    public CpaData(final CpaAction action, final int contentId) {
        this(action, contentId, null);
    }

    public CpaData(final CpaAction action, final String productId) {
        // -1 marks an event with no content id.
        this(action, -1, productId);
    }

    @Override
    public final String toString() {
        // utm_source is printed under the label "partner", and UtmMedium is not printed.
        return "partner=" + UtmSource + ", utm_term=" + UtmTerm + ", " +
                "user_id=" + UserId + ", action=" + Action + ", content_id=" + ContentId +
                ", product_id=" + ProductId;
    }
}
