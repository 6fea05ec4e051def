package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ExtraProperties as its object map (ru.valvonex.processor.ExtraPropertiesObjectMap) reads and writes it.
 */
public class ExtraProperties extends BaseValue {
    public String creative_background_left;
    public String creative_background_right;
    public String creative_logo;
    public boolean fading_series;
    public String fading_series_creative_description;
    public String fading_series_creative_title;
    public String fading_thumbnail_overlay;
    public boolean future_avod;
    public boolean future_est;
    /** The content is audio (an audiobook or podcast). */
    public boolean is_audio;
    /** The content is a vertical (short-form) series. */
    public boolean is_vertical;
    public boolean future_svod;
    public boolean soon_ivi;
}
