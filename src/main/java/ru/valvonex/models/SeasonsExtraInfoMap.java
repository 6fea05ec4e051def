/*
 * Maps season numbers to SeasonExtraInfo objects and moves them to and from JSON and a serialized
 * form. JSON reading walks the reader's keys and adds entries, while serialized reading and
 * writing keep the whole map as one JSON string under seasons_extra_info, converted through
 * Jsoner. Cloning passes each value through Copier, and a query picks the season whose present
 * release info has the smallest interval minimum.
 */
package ru.valvonex.models;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import ru.valvonex.mapping.Copier;
import ru.valvonex.mapping.CustomCloneable;
import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.CustomSerializable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.mapping.SerializableReader;
import ru.valvonex.mapping.SerializableWriter;
import ru.valvonex.models.content.ReleaseInfo;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.utils.ParseUtils;

public final class SeasonsExtraInfoMap extends BaseValue implements CustomJsonable, CustomSerializable, CustomCloneable<BaseValue> {
    /**
     * Keyed by season number; a HashMap, so iteration order is unspecified.
     */
    public final Map<Integer, SeasonExtraInfo> mSeasonExtraInfoMap = new HashMap<>();

    @Override
    public final void clone(BaseValue object) {
        clone((SeasonsExtraInfoMap) object);
    }

    public final SeasonExtraInfo getSeasonExtraInfo(int season) {
        // Returns null when no entry exists for the season.
        return mSeasonExtraInfoMap.get(season);
    }

    public final int size() {
        return mSeasonExtraInfoMap.size();
    }

    @Override
    public final void read(final JsonableReader jr) throws IOException {
        // Only keys that parse as season numbers are read
        Integer intKey;
        // The map is not cleared first, so entries from earlier reads stay and a repeated season
        // key overwrites its earlier value.
        for (String key : jr) {
            intKey = ParseUtils.tryParseInt(key);
            if (intKey != null) {
                SeasonExtraInfo info = jr.readObject(SeasonExtraInfo.class, key);
                mSeasonExtraInfoMap.put(intKey, info);
            }
        }
    }

    @Override
    public final void read(final SerializableReader sr) {
        try {
            JSONObject json = new JSONObject(sr.readString("seasons_extra_info"));
            Map map = Jsoner.readMap(json);
            // Cleared only after the string parses, so on a JSONException the previous entries
            // remain.
            mSeasonExtraInfoMap.clear();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                int season = ParseUtils.tryParseInt(entry.getKey().toString());
                SeasonExtraInfo seasonExtraInfo = Jsoner.read(entry.getValue().toString(), SeasonExtraInfo.class);
                mSeasonExtraInfoMap.put(season, seasonExtraInfo);
            }
        } catch (JSONException | IOException ignore) {
        }
    }

    @Override
    public final void write(final JsonableWriter jw) throws JSONException {
    }

    @Override
    public final void write(final SerializableWriter sw) {
        try {
            // Produces the string that the serialized read parses back under the same key.
            sw.writeString("seasons_extra_info", Jsoner.writeMap(mSeasonExtraInfoMap).toString());
        } catch (JSONException ignore) {
        }
    }

    private void clone(SeasonsExtraInfoMap object) {

        //noinspection unchecked
        for (Map.Entry entry : object.mSeasonExtraInfoMap.entrySet()) {
            // Each value goes through Copier.cloneObject before it is stored; the map is not
            // cleared, so seasons missing from the source stay.
            SeasonExtraInfo extraInfo = (SeasonExtraInfo) Copier.cloneObject((SeasonExtraInfo) entry.getValue(), SeasonExtraInfo.class);
            mSeasonExtraInfoMap.put((Integer) entry.getKey(), extraInfo);
        }
    }

    /**
     * Возвращает сезон с присутствующим ivi_release_info и наименьшим getDateIntervalMin().
     */
    public final SeasonExtraInfo findSeasonExtraInfoWithMinReleaseInfo() {
        SeasonExtraInfo seasonExtraInfoCandidate = null;
        ReleaseInfo releaseInfoCandidate;
        for (SeasonExtraInfo seasonExtraInfo : mSeasonExtraInfoMap.values()) {
            ReleaseInfo releaseInfo = seasonExtraInfo.ivi_release_info;
            if (releaseInfo != null && releaseInfo.isPresent()) {
                if (seasonExtraInfoCandidate == null) {
                    releaseInfoCandidate = null;
                } else {
                    releaseInfoCandidate = seasonExtraInfoCandidate.ivi_release_info;
                }
                // Example: present infos visited with minimums 5, 3 and 3 yield the first 3,
                // because the comparison is strict. The null check only matters for the first
                // match, since a candidate is set only when its info is non-null.
                if (releaseInfoCandidate == null || releaseInfo.getDateIntervalMin() < releaseInfoCandidate.getDateIntervalMin()) {
                    seasonExtraInfoCandidate = seasonExtraInfo;
                }
            }
        }
        // Null when the map is empty or no season has present release info.
        return seasonExtraInfoCandidate;
    }
}
