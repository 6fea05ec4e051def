/*
 * Application version with release notes stored as Title. The version string is comma-normalized
 * on construction. It can be read as a float or compared part by part against another version
 * string.
 */
package ru.valvonex.client.data;

public class Version extends BaseEntity {
	private static final long serialVersionUID = -3111147187617288100L;
	public String version = "";

	public Version(String version, String notes) {
		this.version = version;
		Title = notes;
		// Runs after assignment so every stored version already uses dots, which compareTo's split
		// on "." relies on.
		normalizeVersion();
	}

	private void normalizeVersion() {
		version = version.replace(',', '.');
	}

	/**
	 * Uses Float.parseFloat, so "1,5" normalized to "1.5" gives 1.5. A string with two or more
	 * dots such as "25.2.2" does not parse and yields -1.
	 */
	public float getVersionNum() {
		return strToFloat(version);
	}

	/**
	 * Compares dot-separated parts numerically by their leading digits, so "1.10" is newer than
	 * "1.9" and the installed "25.2.2mob" equals "25.2.2". The argument is not comma-normalized, so
	 * "1,5" reads as 1.
	 */
	public int compareTo(String newVersion) {
		final String[] curParts = version.split("\\.");
		final String[] newParts = newVersion.split("\\.");
		for (int i = 0; i < Math.max(curParts.length, newParts.length); i++) {
			final long cur = i < curParts.length ? strToLong(curParts[i]) : 0;
			final long other = i < newParts.length ? strToLong(newParts[i]) : 0;
			if (cur != other) {
				return cur < other ? -1 : 1;
			}
		}
		return 0;
	}

	private float strToFloat(String string) {
		float newVersion = -1;
		try {
			newVersion = Float.parseFloat(string);
		} catch (NumberFormatException ex) {
		}
		return newVersion;
	}

	/**
	 * Drops everything from the first non-digit, so " 2mob" becomes 2. A part with no leading
	 * digit, such as "mob" or an empty part, ends up as an empty string and returns -1.
	 */
	private long strToLong(String string) {
		try {
			return Long.parseLong(string.trim().replaceFirst("\\D.*", ""));
		} catch (NumberFormatException ex) {
			return -1;
		}
	}
}
