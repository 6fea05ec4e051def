/*
 * Holds one video file entry's url, format, container, size, dimensions and DRM asset id as mapped
 * from JSON keys, with no behavior of its own.
 */
package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class VideoFile extends BaseValue {
    @Value(jsonKey = "url")
    public String url;
    @Value(jsonKey = "is_adaptive")
    public boolean isAdaptive;
    @Value(jsonKey = "drm")
    public String quality;
    @Value(jsonKey = "content_format")
    public String drm;
    @Value(jsonKey = "container")
    public String container;
    @Value(jsonKey = "width")
    public int width;
    @Value(jsonKey = "height")
    public int height;
    @Value(jsonKey = "content_format")
    public String contentFormat;
    @Value(jsonKey = "drm_asset_id")
    public String drmAssetId;
    @Value(jsonKey = "id")
    public int id;
    /**
     * Held as a long, so sizes beyond the int range of about 2.1 GB still fit.
     */
    @Value(jsonKey = "size_in_bytes")
    public long sizeInBytes;
}
