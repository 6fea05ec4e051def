package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.files.MediaFile;

/**
 * Watermark as its object map (ru.valvonex.processor.WatermarkObjectMap) reads and writes it.
 */
public class Watermark extends BaseValue {
    public int duration;
    public MediaFile[] files;
    public WatermarkPosition position;
    public int scaleFactor;

    /** The scale factor as a fraction of the player's smaller side: 10 (per cent) gives 0.1. */
    public float getScale() {
        return scaleFactor / 100f;
    }
}
