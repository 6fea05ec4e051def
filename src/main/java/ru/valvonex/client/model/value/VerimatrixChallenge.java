/*
 * Read-only snapshot of a challenge parsed from a JSON object. The constructor reads every field
 * once with lenient opt lookups and logs the result under the Auth tag. After that, callers read
 * the values back through the getters only.
 */
package ru.valvonex.client.model.value;

import org.json.JSONObject;

import ru.valvonex.logging.L;

public class VerimatrixChallenge {

	private final static String SIZE = "size";
	private final static String COUNT = "count";
	private final static String SEED = "seed";
	private final static String SIGN = "sign";
	private final static String XORED = "xored";
	private final static String VALID_THRU = "valid_thru";
	private final static String VERIMATRIX_ID = "verimatrix_id";

	private int size;
	private int count;
	private String seed;
	private String sign;
	private boolean xored;
	private long valid_thru;
	private String verimatrix_id;

	/**
	 * A missing or non-numeric size, count or valid_thru becomes 0 through optInt and optLong.
	 * xored is true only when the value is the number 1, so 0 or a missing key give false.
	 */
	public VerimatrixChallenge(JSONObject json) {
		this.size = json.optInt(SIZE);
		this.count = json.optInt(COUNT);
		this.seed = jsonOptString(json, SEED);
		this.sign = jsonOptString(json, SIGN);
		this.xored = json.optInt(XORED) == 1;
		this.valid_thru = json.optLong(VALID_THRU);
		this.verimatrix_id = jsonOptString(json, VERIMATRIX_ID);

		L.dTag("Auth", toString());
	}

	public int getSize() {
		return this.size;
	}

	public int getCount() {
		return this.count;
	}

	public String getSeed() {
		return this.seed;
	}

	public String getSign() {
		return this.sign;
	}

	public boolean isXored() {
		return this.xored;
	}

	public long getValidThru() {
		return this.valid_thru;
	}

	public String getVerimatrixId() {
		return this.verimatrix_id;
	}

	/**
	 * Maps both an explicit JSON null and an absent key to Java null, because
	 * JSONObject.NULL.equals also accepts null. Any other value, numbers included, is turned into
	 * its string form.
	 */
	public final String jsonOptString(JSONObject json, String key) {
		Object v = json.opt(key);
		return JSONObject.NULL.equals(v) ? null : v.toString();
	}

	@Override
	public String toString() {
		return String.valueOf("size:" + this.size + "\ncount:" + this.count + "\nseed:" + this.seed + "\n" +
			"sign:" + this.sign + "\nxored:" + this.xored + "\nvalid_thru:" + this.valid_thru + "\n" + "verimatrix_id:" + this.verimatrix_id);
	}

	
}
