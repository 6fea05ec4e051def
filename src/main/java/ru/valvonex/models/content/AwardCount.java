/*
 * Value holder for award and nomination counts, with equality and hashing based on both numbers.
 */
package ru.valvonex.models.content;

import ru.valvonex.models.BaseValue;
import ru.valvonex.processor.Value;

/**
 * Number of awards and nominations.
 */
public final class AwardCount extends BaseValue {

    @Value(jsonKey = "awards") public int awards; // количество наград
    @Value(jsonKey = "nominations") public int nominations; // количество номинаций

    public AwardCount() {
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AwardCount) {
            AwardCount value = (AwardCount) o;
            return value.awards == awards && value.nominations == nominations;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Both counts feed the hash, so equal objects hash alike: 2 awards and 3 nominations give
        // 31*2+3 = 65.
        return 31 * awards + nominations;
    }
}
