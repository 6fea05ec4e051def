/*
 * Screen input naming a person by id and name, plus a person type focus id that defaults to -1.
 */
package ru.valvonex.models.screen;

import ru.valvonex.processor.Value;

public class PersonScreenInitData extends ScreenInitData {
    @Value
    public int personId;
    @Value
    public String personName;
    @Value
    public int personTypeFocusId = -1;
}
