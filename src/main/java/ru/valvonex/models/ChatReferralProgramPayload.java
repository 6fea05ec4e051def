package ru.valvonex.models;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ChatReferralProgramPayload as its object map (ru.valvonex.processor.ChatReferralProgramPayloadObjectMap) reads and writes it.
 */
public class ChatReferralProgramPayload extends BaseValue {
    public String buttonInformer;
    public String buttonTitle;
    public String buttonUiId;
}
