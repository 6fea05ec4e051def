/*
 * Abstract parcelable base for recommendation results, holding a recommendation id and a scenario
 * id.
 */
package ru.valvonex.framework.model.value;

import android.os.Parcel;

import org.json.JSONObject;

import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;

public abstract class RecommendationInfo extends GrandValue {

    public static final String RECOMMENDATION_ID = "recommendationId";
    public static final String RESULT = "result";
    public static final String CONTENT = "content";

    @Value(key = RECOMMENDATION_ID)
    public String recommendationId;

    @Value
    public String scenarioId;

    public RecommendationInfo() {
    }

    public RecommendationInfo(String recommendationId) {
        this.recommendationId = recommendationId;
    }

    /**
     * Reads only recommendationId; scenarioId stays null here.
     */
    public RecommendationInfo(JSONObject jsonObject) {
        recommendationId = jsonOptString(jsonObject, RECOMMENDATION_ID);
    }

    /**
     * Must read in the order writeToParcel writes, recommendationId then scenarioId, or the two
     * fields swap.
     */
    public RecommendationInfo(Parcel in){
        recommendationId = in.readString();
        scenarioId = in.readString();
    }

    /**
     * Subclasses that add fields must write them after these two and read them back in the same
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recommendationId);
        dest.writeString(scenarioId);
    }
}
