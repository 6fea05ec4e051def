package ru.valvonex.models.broadcast;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.PixelAudit;
import ru.valvonex.models.content.Watermark;

/**
 * BroadcastStream as its object map (ru.valvonex.processor.BroadcastStreamObjectMap) reads and writes it.
 */
public class BroadcastStream extends BaseValue {
    public int id;
    public PixelAudit[] pixel_audits;
    public LiveStream[] streams;
    public String watchid;
    public Watermark[] watermark;
}
