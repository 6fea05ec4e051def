package ru.valvonex.models.vigo;

import ru.valvonex.mapping.value.BaseValue;

/**
 * VigoNetworkStatus as its object map (ru.valvonex.processor.VigoNetworkStatusObjectMap) reads and writes it.
 */
public class VigoNetworkStatus extends BaseValue {
    public int bitrate;
    public VigoQuality quality;
    public boolean supported;
    public long validity_time;

    public VigoNetworkStatus() {
    }

    public VigoNetworkStatus(boolean supported, VigoQuality quality) {
        this.supported = supported;
        this.quality = quality;
    }
}
