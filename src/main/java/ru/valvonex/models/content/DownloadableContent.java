/*
 * Adds to Content the product options, replica product options, download permission and DRM flag.
 * They are stored in plain fields behind the getters and setters that Content declares.
 */
package ru.valvonex.models.content;

import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.processor.Value;

public class DownloadableContent extends Content {

    @Value
    public ProductOptions productOptions;
    @Value
    public ProductOptions[] replicasProductOptions;
    @Value(jsonKey = "allow_download")
    public boolean allow_download;
    @Value(jsonKey = "drm_only")
    public boolean drmOnly;

    @Override
    public ProductOptions getProductOptions() {
        return productOptions;
    }

    /**
     * Final, like isAllowDownload, so subclasses may override how product options and the DRM flag
     * are read, but not these two.
     */
    @Override
    public final ProductOptions[] getReplicasProductOptions() {
        return replicasProductOptions;
    }

    @Override
    public boolean isDrmOnly() {
        return drmOnly;
    }

    @Override
    public final boolean isAllowDownload() {
        return allow_download;
    }

    @Override
    public void setProductOptions(final ProductOptions product) {
        this.productOptions = product;
    }

    @Override
    public void setReplicasProductOptions(final ProductOptions[] replicasProductOptions) {
        this.replicasProductOptions = replicasProductOptions;
    }
}
