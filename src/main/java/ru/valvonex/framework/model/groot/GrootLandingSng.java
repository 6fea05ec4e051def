/*
 * Builds the "no_entry" tracking event, which may carry the result of country detection.
 */
package ru.valvonex.framework.model.groot;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.framework.model.value.CountryResult;

public class GrootLandingSng extends GrootTrackData {

    private final CountryResult mCountryResult;

    /**
     * параметры: country, place_id, ip (только если известен результат определения страны)
     */
    public GrootLandingSng(CountryResult countryResult) {
        super("no_entry");
        mCountryResult = countryResult;
    }

    @Override
    protected JSONObject buildJSONProps() throws JSONException {
        JSONObject result = super.buildJSONProps();

        // A null result leaves just the parent props. Otherwise country, place_id and ip are added
        // together, copied as they are from the CountryResult fields.
        if (mCountryResult != null) {
            result.put("country", mCountryResult.country_name);
            result.put("place_id", mCountryResult.country_place_id);
            result.put("ip", mCountryResult.ip);
        }

        return result;
    }
}
