/*
 * Branding data made of images and audit pixel URLs. getImageUrl returns the url of the first
 * image whose type matches, or null when files is null or no image matches.
 */
package ru.valvonex.framework.model.value;

import android.support.annotation.Nullable;

public class Branding extends BaseValue {

    private static final String FILES = "files";
    private static final String PX_AUDIT = "px_audit";

    private static final boolean DEBUG_ALL_CONTENT_FORMATS = false; // debug only

    /**
     * Файлы с брендингом.
     */
    @Value(jsonKey = FILES)
    public BrandingImage[] files;
    @Value(jsonKey = PX_AUDIT)
    public String[] px_audit = null; //пиксели для отчётности о показе брендинга

    public @Nullable String getImageUrl(int type) {
        if (files != null) {
            for (BrandingImage file: files) {
                if (file.type == type) {
                    return file.url;
                }
            }
        }
        return null;
    }
}
