package ru.valvonex.models.user;

import ru.valvonex.mapping.value.BaseValue;

/**
 * VerimatrixChallengeResult as its object map (ru.valvonex.processor.VerimatrixChallengeResultObjectMap) reads and writes it.
 */
public class VerimatrixChallengeResult extends BaseValue {
    public String session;
}
