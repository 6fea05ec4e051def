/*
 * Wraps a dot-separated numeric version and orders versions part by part as integers, treating
 * missing trailing parts as zero.
 */
package ru.valvonex.utils;

public class SemVersion implements Comparable {
    public final String mVersion;

    public SemVersion(String version) {
        if (version == null) {
            Assert.fail("Version can not be null");
        }
        // Accepts only digit groups joined by single dots, e.g. "1.10.3"; other text goes to
        // Assert.fail.
        if (!version.matches("[0-9]+(\\.[0-9]+)*")) {
            Assert.fail("Invalid version format " + version);
        }
        mVersion = version;
    }

    @Override
    public final int compareTo(Object o) {
        final SemVersion r = (SemVersion) o;
        int result = 0;
        try {
            final String[] l = mVersion.split("\\.");
            final String[] r2 = r.mVersion.split("\\.");

            for (int i = 0, max = Math.max(l.length, r2.length); i < max; i++) {
                // Compares numbers, not text, so 1.10 is greater than 1.9 because 10 > 9, and
                // "1.2" ties with "1.2.0".
                final int l2 = (i < l.length) ? Integer.parseInt(l[i]) : 0;
                final int r3 = (i < r2.length) ? Integer.parseInt(r2[i]) : 0;
                if (l2 < r3) {
                    return -1;
                } else if (l2 > r3) {
                    return 1;
                }
            }
        } catch (Exception ex) {
            // A part too large for an int, e.g. "99999999999", makes parseInt throw; if
            // Assert.fail returns, the result is 0.
            Assert.fail(ex);
        }
        return result;
    }

    /**
     * Compares the raw strings, so "1.2" and "1.2.0" are unequal even though compareTo gives 0.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SemVersion that = (SemVersion) o;
        return ObjectUtils.equals(mVersion, that.mVersion);
    }

    @Override
    public final int hashCode() {
        return mVersion != null ? mVersion.hashCode() : 0;
    }
}
