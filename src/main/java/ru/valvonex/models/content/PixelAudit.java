package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * PixelAudit as its object map (ru.valvonex.processor.PixelAuditObjectMap) reads and writes it.
 */
public class PixelAudit extends BaseValue {
    public String link;
    public String method;
    public AuditParams[] params;
    public String title;
}
