package ru.valvonex.models.screen;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.screen.state.BankCardState;

/**
 * ChangeCardSuccessPayload as its object map (ru.valvonex.processor.ChangeCardSuccessPayloadObjectMap) reads and writes it.
 */
public class ChangeCardSuccessPayload extends BaseValue {
    public BankCardState bankCard;
    public boolean isTitleLink;
    public IviPurchase purchase;
}
