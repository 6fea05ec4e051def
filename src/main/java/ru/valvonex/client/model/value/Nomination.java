package ru.valvonex.client.model.value;

import android.os.Parcelable;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.processor.Value;

/**
 * Id and title pair. Both keep defaults when keys are absent.
 */
public class Nomination extends GrandValue {
    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final Parcelable.Creator<Nomination> CREATOR = getCreator(Nomination.class);

    @Value (key = ID)
    public int id = 0;

    @Value (key = TITLE)
    public String title = null;
}
