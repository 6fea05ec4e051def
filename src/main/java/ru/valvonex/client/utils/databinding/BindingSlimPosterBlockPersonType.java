/*
 * Maps an int person type code to a PersonType, whose string and style resource ids feed a slim
 * poster binding. The enum has one value, ACTOR, so every code, including 0 and any unknown one,
 * maps to it.
 */
package ru.valvonex.client.utils.databinding;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import ru.valvonex.appivicore.R;

public class BindingSlimPosterBlockPersonType  {
    public static PersonType getBindingPersonType(int type) {
        switch (type) {
            case 0:
            default:
                return PersonType.ACTOR;
        }
    }

    public enum PersonType {
        ACTOR (R.string.person_type_actor, R.style.slim_poster_status_default);

        @StringRes
        public final int humanName;
        @StyleRes
        public final int style;

        PersonType(@StringRes int humanName, @StyleRes int style) {
            this.humanName = humanName;
            this.style = style;
        }
    }
}
