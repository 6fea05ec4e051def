package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.content.PixelAudit;
import ru.valvonex.models.files.MediaFile;

/**
 * AdditionalData as its object map (ru.valvonex.processor.AdditionalDataObjectMap) reads and writes it.
 */
public class AdditionalData extends BaseValue {
    public String data_type;
    public int duration;
    public MediaFile[] files;
    public int id;
    public PixelAudit[] pixelAudits;
    public String title;
    public String watchid;
}
