/*
 * Enum of gender values, each carrying the string resource id of its display label.
 */
package ru.valvonex.client.model.value;

import ru.valvonex.client.R;

public enum Gender {
    UNDEFINED(R.string.gender_undefined),
    MALE(R.string.male),
    FEMALE(R.string.female);

    public final int ResId;

    Gender(int resId) {
        ResId = resId;
    }
}
