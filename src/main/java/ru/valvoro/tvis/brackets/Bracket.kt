/*
 * Lists the placeholder tokens AdBracketsResolver substitutes, each key being the literal
 * bracketed text.
 */
package ru.valvoro.tvis.brackets

enum class Bracket(val bracketKey: String) {
    MEDIAPLAYHEAD("[MEDIAPLAYHEAD]"), TIMESTAMP("[TIMESTAMP]"), CACHEBUSTING("[CACHEBUSTING]"), IFA(
        "[IFA]"
    ),
    IFATYPE("[IFATYPE]"), CLIENTUA("[CLIENTUA]"), DOMAIN("[DOMAIN]"), PAGEURL(
        "[PAGEURL]"
    ),
    APPBUNDLE("[APPBUNDLE]"), VASTVERSIONS("[VASTVERSIONS]"), APIFRAMEWORKS(
        "[APIFRAMEWORKS]"
    ),
    PLAYERSIZE("[PLAYERSIZE]"), DEVICE_VENDOR("[DEVICE_VENDOR]"), DEVICE_MODEL(
        "[DEVICE_MODEL]"
    ),
    USER_BROWSER("[USER_BROWSER]"), USER_BROWSER_VER_MAJOR(
        "[USER_BROWSER_VER_MAJOR]"
    ),
    USER_BROWSER_VER_MINOR("[USER_BROWSER_VER_MINOR]"), USER_OS_NAME(
        "[USER_OS_NAME]"
    ),
    USER_OS_VER_MAJOR("[USER_OS_VER_MAJOR]"), USER_OS_VER_MINOR("[USER_OS_VER_MINOR]"), EXPAND_BUTTON_KEY_CODE(
        "[EXPAND_BUTTON_KEY_CODE]"
    ),
    SDK_VERSION("[SDK_VERSION]"),
    /**
     * UNKNOWN_BRACKET holds a lazy regex, not a literal, and is used only to strip leftover
     * placeholders. SDK_VERSION and ERRORCODE get no value in the resolver, so that step removes
     * them as unknown.
     */
    TVIS_SDK_VERSION("[TVIS_SDK_VERSION]"), ERRORCODE("[ERRORCODE]"), UNKNOWN_BRACKET("\\[.*?\\]");

}
