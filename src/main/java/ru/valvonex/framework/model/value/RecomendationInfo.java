/*
 * Base for recommendation values holding a recommendation id and a scenario id, which can be built
 * empty, from an id, from a JSON object or from a Parcel, and written back to a Parcel.
 */
package ru.valvonex.framework.model.value;

import android.os.Parcel;

import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;

public abstract class RecomendationInfo extends GrandValue {
    public static final String RESULT = "result";
    public static final String CONTENT = "content";
    public static final String RECOMENDATION_ID = "recommendationId";
    @Value(key = RECOMENDATION_ID)
    public String recommendationId;
    @Value
    public String scenarioId;

    /**
     * Reads the two strings in the same order that writeToParcel writes them, so changing one
     * order without the other swaps the ids.
     */
    public RecomendationInfo(Parcel in) {
        recommendationId = in.readString();
        scenarioId = in.readString();
    }

    public RecomendationInfo() {
    }

    public RecomendationInfo(String recommendationId) {
        this.recommendationId = recommendationId;
    }

    /**
     * Only the recommendationId key is read here, so scenarioId stays null.
     */
    public RecomendationInfo(JSONObject obj) {
        recommendationId = jsonOptString(obj, RECOMENDATION_ID);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(recommendationId);
        parcel.writeString(scenarioId);
    }
}
