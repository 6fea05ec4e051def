package ru.valvonex.models.adv;

import ru.valvonex.mapping.value.BaseValue;

/**
 * AdvStatisticData as its object map (ru.valvonex.processor.AdvStatisticDataObjectMap) reads and writes it.
 */
public class AdvStatisticData extends BaseValue {
    public boolean Is100PercentSent;
    public boolean Is25PercentSent;
    public boolean Is50PercentSent;
    public boolean Is75PercentSent;
    public boolean IsAdvWatchedSent;
    public boolean IsFinishSent;
    public boolean IsStartSent;
    public int LastSec;
    public int SecCount;
}
