package ru.valvonex.client.data;

public class Version extends BaseEntity {
	private static final long serialVersionUID = -3111147187617288100L;
	public String version = "";

	public Version(String version, String notes) {
		this.version = version;
		Title = notes;
		normalizeVersion();
	}

	private void normalizeVersion() {
		// Accepts a comma as decimal separator, so "1,5" becomes "1.5" before parsing.
		version = version.replace(',', '.');
	}

	public float getVersionNum() {
		return strToFloat(version);
	}

	/**
	 * Compares as floats, so "1.10" equals "1.1". The argument is not comma-normalized, so "1,5"
	 * parses to -1.
	 */
	public int compareTo(String newVersion) {
		final float curVersion = getVersionNum();
		final float newVersionNum = strToFloat(newVersion);
		return curVersion < newVersionNum ? -1 : curVersion > newVersionNum ? 1 : 0;
	}

	/**
	 * An unparseable string yields -1, which sorts below any valid non-negative version.
	 */
	private float strToFloat(String string) {
		float newVersion = -1;
		try {
			newVersion = Float.parseFloat(string);
		} catch (NumberFormatException ex) {
		}
		return newVersion;
	}
}
