/*
 * Base model wrapping a person, with its flags fixed at true and false, that adds a person type id
 * to equality and hashing.
 */
package ru.valvonex.client.tv.presentation.model.common;

import ru.valvonex.client.arch.model.LocalBaseModel;
import ru.valvonex.models.content.Person;

public class LocalPersonModel extends LocalBaseModel<Person> {
    public final int mPersonTypeId;

    public LocalPersonModel(Person person, int personTypeId) {
        super(true, false, person);
        mPersonTypeId = personTypeId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // Whatever the base equals compares must match first, and after that the type ids must
        // also be equal.
        if (!super.equals(o)) return false;

        LocalPersonModel that = (LocalPersonModel) o;

        return mPersonTypeId == that.mPersonTypeId;

    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mPersonTypeId;
        return result;
    }
}
