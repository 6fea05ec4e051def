/*
 * Enabled, non-stub base model for a person with a person type id.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.common;

import ru.valvonex.client.tv.redesign.presentaion.model.base.LocalBaseModel;
import ru.valvonex.models.content.Person;

public final class LocalPersonModel extends LocalBaseModel<Person> {

    public final int mPersonTypeId;

    public LocalPersonModel(Person model, int personTypeId) {
        super(true, false, model);
        mPersonTypeId = personTypeId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The type id joins the base fields, so one person under two types gives two distinct
        // items.
        if (!super.equals(o)) return false;

        LocalPersonModel that = (LocalPersonModel) o;

        return mPersonTypeId == that.mPersonTypeId;

    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        // Example: a base hash of 7 and type 2 give 31*7+2 = 219.
        result = 31 * result + mPersonTypeId;
        return result;
    }
}
