/*
 * Describes an image by its URL, width, height, ImageType, dominant color (under the key
 * dominant_color) and a SuperVpkImageType for its background, all as @Value fields.
 */
package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.ImageType;
import ru.valvonex.processor.Value;

public class SimpleImageUrl extends BaseValue  {
    @Value
    public String url;
    @Value
    public int width;
    @Value
    public int height;
    @Value
    public ImageType type;
    @Value(jsonKey = "dominant_color")
    public String dominantColor;

    @Value
    public SuperVpkImageType background_img_type;

}
