/*
 * Base for payment analytics events. The constructor captures the purchase item, source, payment
 * method, operator names, user authorization, and rotator and content ids from an optional content
 * context. fillJsonProps turns these into props, leaving out any id equal to INVALID_ID.
 * Subclasses can change the reported price through getPrice.
 */
package ru.valvonex.framework.model.groot;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.billing.ProductQuality;
import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.model.IPurchaseItem;
import ru.valvonex.framework.model.UserController;

public abstract class GrootBasePaymentData extends BaseGrootTrackData {

    protected final IPurchaseItem mPurchaseItem;
    private final boolean mAuthorizedUser;
    private final int mRotatorId;
    private final int mContentId;
    private final int mCompilationId;
    private final String mPaymentMethod;
    private final GrootConstants.Source mSource;
    private final String[] mOperators;

    /**
     * Any rotator, content or compilation id equal to this value is left out of props.
     */
    private static final int INVALID_ID = -1;

    protected GrootBasePaymentData(final String apiQuery, final int appVersion,
                                   final int requestId,
                                   final GrootContentContext grootContentContext,
                                   final IPurchaseItem purchaseItem,
                                   final GrootConstants.Source source, final String paymentMethod,
                                   final String... operators) {
        super(apiQuery, appVersion, requestId);
        // Both are required because fillJsonProps dereferences them without further checks.
        if (source == null) throw new IllegalArgumentException("Argument source must not be null!");
        if (purchaseItem == null) throw new IllegalArgumentException("Argument purchaseItem must not be null!");

        // Authorization here is decided by isCurrentUserIvi.
        mAuthorizedUser = UserController.getInstance().isCurrentUserIvi();

        if (grootContentContext != null) {
            mRotatorId = grootContentContext.rotatorId;
            if (grootContentContext.contentInfo != null) {
                // The content info id fills exactly one of content_id and compilation_id: id 42 on
                // a video gives content_id 42, otherwise compilation_id 42.
                if (grootContentContext.contentInfo.isVideo) {
                    mContentId = grootContentContext.contentInfo.id;
                    mCompilationId = INVALID_ID;
                } else {
                    mContentId = INVALID_ID;
                    mCompilationId = grootContentContext.contentInfo.id;
                }
            } else {
                mContentId = INVALID_ID;
                mCompilationId = INVALID_ID;
            }
        } else {
            mContentId = INVALID_ID;
            mCompilationId = INVALID_ID;
            mRotatorId = INVALID_ID;
        }
        mPurchaseItem = purchaseItem;
        mSource = source;
        mPaymentMethod = paymentMethod;
        mOperators = operators;
    }

    @Override
    protected void fillJsonProps(JSONObject props) throws JSONException {
        final int promoId = GrootHelper.getCurrentMainPromoId();
        // A zero or negative promo id is omitted.
        if (promoId > 0) {
            props.put("promo_id", promoId);
        }
        props.put("authorizeduser", mAuthorizedUser ? 1 : 0);
        props.put("source", mSource.Value);

        if (mRotatorId != INVALID_ID) {
            props.put("rotator_id", mRotatorId);
        }

        if (mContentId != INVALID_ID) {
            props.put("content_id", mContentId);
        }

        if (mCompilationId != INVALID_ID) {
            props.put("compilation_id", mCompilationId);
        }
        final ContentPaidType contentPaidType = mPurchaseItem.getPaidType();

        // For AVOD, EST, TVOD, SVOD or null, exactly one monetization flag is 1, and a null paid
        // type counts as AVOD; a TVOD item gives monetization_tvod 1 and the other three 0.
        props.put("monetization_avod", contentPaidType == ContentPaidType.AVOD || contentPaidType == null ? 1 : 0);
        props.put("monetization_est", contentPaidType == ContentPaidType.EST ? 1 : 0);
        props.put("monetization_tvod", contentPaidType == ContentPaidType.TVOD ? 1 : 0);
        props.put("monetization_svod", contentPaidType == ContentPaidType.SVOD ? 1 : 0);
        props.put("object_type", mPurchaseItem.getObjectType().getToken());
        props.put("price", getPrice());
        // SVOD items also get m_svod, and is_trybuy is added only for trial purchases.
        if (contentPaidType == ContentPaidType.SVOD) {
            props.put("m_svod", 1);
            if (mPurchaseItem.isTrial()) {
                props.put("is_trybuy", 1);
            }
        }
        final ProductQuality quality = mPurchaseItem.getQuality();
        if (quality != null) {
            props.put("quality", quality.Token.toLowerCase());
        }
        if (!TextUtils.isEmpty(mPaymentMethod)) {
            props.put("payment_method", mPaymentMethod);
        }
        if (mOperators != null) {
            // Each non-empty operator becomes its own lowercased key with value 1: "MTS" gives
            // "mts": 1, and null or empty entries are skipped.
            for (String operator : mOperators) {
                if (!TextUtils.isEmpty(operator)) {
                    props.put(operator.toLowerCase(), 1);
                }
            }
        }
    }

    /**
     * Overridable price hook; by default it reports the purchase item's own price.
     */
    protected int getPrice() {
        return mPurchaseItem.getPrice();
    }

}
