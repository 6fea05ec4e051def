package ru.valvonex.models.pele;

import ru.valvonex.mapping.value.BaseValue;

/**
 * TrackingEvents as its object map (ru.valvonex.processor.TrackingEventsObjectMap) reads and writes it.
 */
public class TrackingEvents extends BaseValue {
    public String[] breakEndAuditUrls;
    public String[] breakStartAuditUrls;
    public String[] breakErrorAuditUrls;
}
