/*
 * Value holding an ad break type and its Avd array, built from a JSON array of ads.
 * Build-configuration switches can duplicate or replace entries, and create also splices an extra
 * Avd into the parsed list.
 */
package ru.valvonex.framework.model.value;

import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.Value;
import ru.valvonex.framework.utils.L;

public class AvdList extends GrandValue {
	public static final int TYPE_PREROLL = 1;
	public static final int TYPE_PAUSEROLL = 2;
	public static final int TYPE_MIDROLL = 3;
	public static final int TYPE_POSTROLL = 4;
	public static final int TYPE_POSTROLL_PAUSE = 5;

	@Value public Avd[] avds;
	@Value public int type;

	public AvdList() {
	}

	public AvdList(final int type, final Avd[]avds){
		this.type = type;
		this.avds = avds;
	}

	/**
	 * Inserts model at position, clamped to the end of the list. With parsed ads a, b, c and
	 * position 1 the result is a, model, b, c; position 10 gives a, b, c, model.
	 */
	public static AvdList create(final JSONArray advList, final int type, final Avd model, final int position) throws JSONException {
		final AvdList avdList = new AvdList(advList, type);
		final Avd[] advs = new Avd[avdList.avds.length + 1];
		final int min = Math.min(position, avdList.avds.length);
		int i = 0;
		for (; i < min; i++) {
			advs[i] = avdList.avds[i];
		}

		advs[i] = model;

		for (i = i + 1; i < avdList.avds.length + 1; i++) {
			advs[i] = avdList.avds[i - 1];
		}

		avdList.avds = advs;
		return avdList;
	}

	public AvdList(JSONArray advertisement, int type) throws JSONException {
		boolean duplicateAvds = false;
		// A null array yields an empty list. With one entry and moreThanOneAdvertisement set, the
		// count becomes two and entry 0 is parsed twice, giving two separate Avd objects.
		int count = advertisement == null ? 0 : advertisement.length();
		if (count == 1 && BaseBuildConfiguration.moreThanOneAdvertisement){
			count = 2;
			duplicateAvds = true;
		}

		avds = new Avd[count];
		this.type = type;
		for(int i = 0; i < count; i++){
			L.d("Creating adv. Index: ", i);
			if (i > 0 && duplicateAvds){
				avds[i] = (Avd) GrandValue.createFromJson(advertisement.getJSONObject(0), Avd.class);
			}
			else{
				avds[i] = (Avd) GrandValue.createFromJson(advertisement.getJSONObject(i), Avd.class);
			}

			// Only reached with at least two entries; the second is then replaced by an empty
			// vast Avd.
			if (i == 1 && BaseBuildConfiguration.secondAdvertisementVast && BaseBuildConfiguration.useTestXmlForVast != -1){
				L.dTag("AVD", "Creating adv. Index: ", i);
				avds[i] = new Avd();
				avds[i].content_type = "vast";
			}
		}
	}

	public static final Parcelable.Creator<AvdList> CREATOR = GrandValue.getCreator(AvdList.class);
}
