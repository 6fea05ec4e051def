/*
 * Builds JCA cipher transformation strings of the form algorithm/mode/padding. Three enums each
 * map a constant to its provider spelling, and the nested class joins them into ready-made
 * constants.
 */
package ru.valvonex.tools.secure;

/**
 * Holds only nested types and constants, and keeps no state.
 */
public final class CipherUtils {

    // Представляет доступные алгоритмы
    public enum CipherAlgorithmType {
        /**
         * Each constant passes its own spelling as the provider name.
         */
        AES("AES"),
        DES("DES"),
        DESede("DESede"),
        RSA("RSA");

        /**
         * The provider name for the algorithm, which here equals the constant's own name.
         */
        private final String mName;
        CipherAlgorithmType(final String name){
            mName = name;
        }

        public String getAlgorithmName() {
            return mName;
        }
    }

    // Представляет доступные режимы шифрования
    public enum CipherModeType {
        /**
         * Block modes; ECB is the only one the RSA strings below use.
         */
        CTR("CTR"),
        CBC("CBC"),
        ECB("ECB");

        private final String mName;
        CipherModeType(final String name){
            mName = name;
        }

        /**
         * Returns the text placed between the slashes, which is identical to name() for all three
         * modes.
         */
        public String getAlgorithmName() {
            return mName;
        }
    }

    // Представляет доступные варианты паддинга
    public enum CipherPaddingType {
        /**
         * The two OAEP constants differ from their provider names, because a Java identifier
         * cannot contain a hyphen.
         */
        NoPadding("NoPadding"),
        PKCS5Padding("PKCS5Padding"),
        PKCS1Padding("PKCS1Padding"),
        OAEPWithSHA_1AndMGF1Padding("OAEPWithSHA-1AndMGF1Padding"),
        OAEPWithSHA_256AndMGF1Padding("OAEPWithSHA-256AndMGF1Padding"),
    ;

        /**
         * For NoPadding through PKCS1Padding this matches name(), so either form works in a
         * transformation.
         */
        private final String mName;
        CipherPaddingType(final String name){
            mName = name;
        }

        public String getAlgorithmName() {
            return mName;
        }
    }

    // Представляет доступные варианты трансформации в нужный тип
    /*  Пример входной строки "AES/CTR/NoPadding" */
    public static class CipherTransformationType {
        /**
         * String concatenation calls each enum's toString, which returns name() because none of
         * them override it. This yields AES/CTR/NoPadding.
         */
        public static final String AES_CTR_NO_PADDING =
                CipherAlgorithmType.AES + "/" +
                CipherModeType.CTR + "/" +
                CipherPaddingType.NoPadding;

        public static final String AES_CTR_PKCS5_PADDING =
                CipherAlgorithmType.AES + "/" +
                CipherModeType.CTR + "/" +
                CipherPaddingType.PKCS5Padding;

        public static final String AES_CBC_NO_PADDING =
                CipherAlgorithmType.AES + "/" +
                CipherModeType.CBC + "/" +
                CipherPaddingType.NoPadding;

        public static final String AES_CBC_PKCS5_PADDING =
                CipherAlgorithmType.AES + "/" +
                CipherModeType.CBC + "/" +
                CipherPaddingType.PKCS5Padding;

        public static final String AES_ECB_NO_PADDING =
                CipherAlgorithmType.AES + "/" +
                CipherModeType.ECB + "/" +
                CipherPaddingType.NoPadding;

        public static final String AES_ECB_PKCS5_PADDING =
                CipherAlgorithmType.AES + "/" +
                CipherModeType.ECB + "/" +
                CipherPaddingType.PKCS5Padding;


        /**
         * The DES and DESede groups mirror the AES CBC and ECB strings and have no CTR variant.
         */
        public static final String DES_CBC_NO_PADDING =
                CipherAlgorithmType.DES + "/" +
                CipherModeType.CBC + "/" +
                CipherPaddingType.NoPadding;

        public static final String DES_CBC_PKCS5_PADDING =
                CipherAlgorithmType.DES + "/" +
                CipherModeType.CBC + "/" +
                CipherPaddingType.PKCS5Padding;

        public static final String DES_ECB_NO_PADDING =
                CipherAlgorithmType.DES + "/" +
                CipherModeType.ECB + "/" +
                CipherPaddingType.NoPadding;

        public static final String DES_ECB_PKCS5_PADDING =
                CipherAlgorithmType.DES + "/" +
                CipherModeType.ECB + "/" +
                CipherPaddingType.PKCS5Padding;


        public static final String DESede_CBC_NO_PADDING =
                CipherAlgorithmType.DESede + "/" +
                CipherModeType.CBC + "/" +
                CipherPaddingType.NoPadding;

        public static final String DESede_CBC_PKCS5_PADDING =
                CipherAlgorithmType.DESede + "/" +
                CipherModeType.CBC + "/" +
                CipherPaddingType.PKCS5Padding;

        public static final String DESede_ECB_NO_PADDING =
                CipherAlgorithmType.DESede + "/" +
                CipherModeType.ECB + "/" +
                CipherPaddingType.NoPadding;

        public static final String DESede_ECB_PKCS5_PADDING =
                CipherAlgorithmType.DESede + "/" +
                CipherModeType.ECB + "/" +
                CipherPaddingType.PKCS5Padding;


        /**
         * The RSA strings always use ECB as their mode part.
         */
        public static final String RSA_ECB_PKCS1_PADDING =
                CipherAlgorithmType.RSA + "/" +
                CipherModeType.ECB + "/" +
                CipherPaddingType.PKCS1Padding;

        /**
         * getAlgorithmName is needed here, because name() would give OAEPWithSHA_1AndMGF1Padding
         * with an underscore. This yields RSA/ECB/OAEPWithSHA-1AndMGF1Padding.
         */
        public static final String RSA_ECB_OAEP_SHA_1_AND_MGF1_PADDING =
                CipherAlgorithmType.RSA + "/" +
                CipherModeType.ECB + "/" +
                CipherPaddingType.OAEPWithSHA_1AndMGF1Padding.getAlgorithmName();

        /**
         * For the same reason, this yields RSA/ECB/OAEPWithSHA-256AndMGF1Padding.
         */
        public static final String RSA_ECB_OAEP_SHA_256_AND_MGF1_PADDING =
                CipherAlgorithmType.RSA + "/" +
                CipherModeType.ECB + "/" +
                CipherPaddingType.OAEPWithSHA_256AndMGF1Padding.getAlgorithmName();
    }
}
