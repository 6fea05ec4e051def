/*
 * Banner that shows one fixed branding image and click link for every index, and shows no progress
 * indicator.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class BrandingView extends BannerView {

    private String brandingUrl;
    private String brandingLink;

    public BrandingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandingView(Context context) {
        super(context);
    }

    @Override
    protected boolean isNeedShowProgress() {
        return false;
    }

    /**
     * Stores the URL and link that getImageUrl and getClickUrl return for any index, sets mType,
     * then delegates to BannerView.init and returns its result.
     */
    public int init(int type, int rndArg, String brandingUrl, String brandingLink) {
        this.mType = type;
        this.brandingUrl = brandingUrl;
        this.brandingLink = brandingLink;
        return super.init(type, rndArg);
    }

    @Override
    public String getImageUrl(int index) {
        return brandingUrl;
    }

    @Override
    public String getClickUrl(int index) {
        return brandingLink;
    }
}
