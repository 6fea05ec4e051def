/*
 * Reads two device system properties once, through reflection on android.os.SystemProperties, and
 * exposes them through a lazily created singleton. The constructor fills mSubsite and mPartnerId.
 * Any failure, from a missing class to an unparsable value, leaves the defaults of -1 and null in
 * place.
 */
package ru.valvonex.client.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BuildProp {
    private static final String SUBSITE = "ro.config.ivi.subsite";
    private static final String PARTNER_ID = "ro.config.ivi.partner_id";

    @Deprecated
    private static final int UNKNOWN_SUBSITE = -1;

    @Deprecated
    public int getSubsite() {
        return mSubsite;
    }

    public String getPartnerId() {
        return mPartnerId;
    }

    @Deprecated
    private int mSubsite = UNKNOWN_SUBSITE;
    private String  mPartnerId = null;

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialisation
     * guarantees that this happens only once, even across threads.
     */
    private static class InstanceHolder {
        public static final BuildProp INSTANCE = new BuildProp();
    }

    public static BuildProp getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private BuildProp() {
        SystemPropertiesProxy spp;
        try {
            spp = new SystemPropertiesProxy();
        } catch (Exception e) {
            spp = null;
        }

        if (spp != null) {
            //noinspection TryStatementWithMultipleCatchBlocks
            try {
                mSubsite = spp.getInt(SUBSITE, -1);
            } catch (Exception e) {
                // do nothing
            }

            try {
                // The partner id is kept only if it parses as an int: "42" stays, while "abc" or
                // an empty string becomes null. The parsed number itself is discarded.
                mPartnerId = spp.get(PARTNER_ID);
                Integer.parseInt(mPartnerId);
            } catch (Exception e) {
                mPartnerId = null;
            }
        }
    }

    private static class SystemPropertiesProxy {
        /**
         * These field initialisers throw checked exceptions, which is why the constructor must
         * declare ClassNotFoundException and NoSuchMethodException.
         */
        private final Class<?> mSystemPropertiesObj = Class.forName("android.os.SystemProperties");
        private final Method mGetMethod = mSystemPropertiesObj.getMethod("get", String.class);
        private final Method mGetIntMethod = mSystemPropertiesObj.getMethod("getInt", String.class, int.class);

        public SystemPropertiesProxy() throws ClassNotFoundException, NoSuchMethodException {
        }

        public int getInt(String property, int def) {
            int value = def;
            //noinspection TryStatementWithMultipleCatchBlocks
            try {
                // For a static method, invoke ignores the receiver argument, so passing the Class
                // object here has no effect.
                value = (Integer) mGetIntMethod.invoke(mSystemPropertiesObj, property, def);
            } catch (IllegalAccessException e) {
                // do nothing
            } catch (InvocationTargetException e) {
                // do nothing
            }
            return value;
        }

        public String get(String property) {
            String value = "";
            //noinspection TryStatementWithMultipleCatchBlocks
            try {
                value = (String) mGetMethod.invoke(mSystemPropertiesObj, property);
            } catch (IllegalAccessException e) {
                // do nothing
            } catch (InvocationTargetException e) {
                // do nothing
            }
            return value;
        }
    }

}
