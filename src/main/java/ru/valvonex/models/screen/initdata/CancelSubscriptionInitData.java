package ru.valvonex.models.screen.initdata;

/**
 * CancelSubscriptionInitData as its object map (ru.valvonex.processor.CancelSubscriptionInitDataObjectMap) reads and writes it.
 */
public class CancelSubscriptionInitData extends ScreenInitData {
    public int subscriptionId;
}
