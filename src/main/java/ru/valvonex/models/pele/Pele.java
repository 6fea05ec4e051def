/*
 * Holds a pele document, a version string and an array of breaks read from the "playlist" key, and
 * checks whether the version's major number is the supported one.
 */
package ru.valvonex.models.pele;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.Assert;

public class Pele extends BaseValue {

    private static final String SUPPORTED_PELE_MAJOR_VERSION = "1";

    @Value(jsonKey = "version")
    public String version;

    @Value(jsonKey = "playlist")
    public PeleBreak[] peleBreak;

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public final boolean isSupported() {
        boolean isSupported;
        try {
            // The version is parsed as a double and truncated to int, so "1.7" counts as major 1
            // and "2.0" does not. A null or non-numeric version throws, goes to Assert.fail and
            // returns false.
            double majorPeleVersion = Double.parseDouble(version);
            isSupported = ((int)majorPeleVersion == Integer.parseInt(SUPPORTED_PELE_MAJOR_VERSION));
        } catch (Exception err) {
            Assert.fail("Wrong pele version format, version = " + version + ", supported major version = " +
                    SUPPORTED_PELE_MAJOR_VERSION);
            return false;
        }
        Assert.assertTrue("Pele version is not supported, version = " + version + ", supported major " +
                "version = " + SUPPORTED_PELE_MAJOR_VERSION, isSupported);
        return isSupported;
    }
}
