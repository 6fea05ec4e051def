/*
 * Builds the "filmcard_click" event. The constructor copies the paid type, price and quality out
 * of the purchase item. buildJSONProps then adds the button label, the source and one flag for the
 * paid type, plus a quality-specific price key for EST and TVOD.
 */
package ru.valvonex.framework.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.billing.ProductQuality;
import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.model.IPurchaseItem;

public class GrootFilmCardClickData extends GrootContentData {

    private final String mButtonLabel;
    private final ContentPaidType mPaidType;
    private final int mPrice;
    private final ProductQuality mQuality;
    private final GrootConstants.Source mSource;

    /**
     * параметры: button_label, источник, тип контента, качество, цена
     */
    public GrootFilmCardClickData(GrootContentContext contentContext, IPurchaseItem purchaseItem, String buttonLabel, GrootConstants.Source source) {
        super("filmcard_click", contentContext);

        mButtonLabel = buttonLabel;
        // With no purchase item the click counts as AVOD with price 0 and UNKNOWN quality, so only
        // m_avod is emitted.
        mPaidType = (purchaseItem == null ? ContentPaidType.AVOD : purchaseItem.getPaidType());
        mPrice = (purchaseItem == null ? 0 : purchaseItem.getPrice());
        mQuality = (purchaseItem == null ? ProductQuality.UNKNOWN : purchaseItem.getQuality());
        mSource = source;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        JSONObject result = super.buildJSONProps();

        result.put("button_label", mButtonLabel);
        // The source must be non-null, since its Value is read directly.
        result.put("source", mSource.Value);

        // Example: an EST item in HD at price 299 gives m_est=1 and m_est_hd=299. With a quality
        // other than HD or SD, only m_est=1 is sent and the price is left out. SVOD and AVOD never
        // send a price.
        switch (mPaidType) {
            case EST:
                result.put("m_est", 1);
                if (mQuality == ProductQuality.HD) {
                    result.put("m_est_hd", mPrice);
                } else if (mQuality == ProductQuality.SD) {
                    result.put("m_est_sd", mPrice);
                }
                break;
            case TVOD:
                result.put("m_tvod", 1);
                if (mQuality == ProductQuality.HD) {
                    result.put("m_tvod_hd", mPrice);
                } else if (mQuality == ProductQuality.SD) {
                    result.put("m_tvod_sd", mPrice);
                }
                break;
            case SVOD:
                result.put("m_svod", 1);
                break;
            case AVOD:
                result.put("m_avod", 1);
                break;
        }

        return result;
    }
}
