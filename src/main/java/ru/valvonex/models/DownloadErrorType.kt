/*
 * Lists download failure kinds and flags which can be resumed and which are network-related. Only
 * the network, Wi-Fi-only and out-of-space errors are resumable.
 */
package ru.valvonex.models

enum class DownloadErrorType(val canBeResumed: Boolean = false, val isNetwork: Boolean = false) {

    NONE,
    UNKNOWN,
    NETWORK_ERROR(canBeResumed = true, isNetwork = true),
    OUT_OF_FREE_SPACE_ERROR(canBeResumed = true),
    GIVE_UP_RETRY_ERROR,
    VIDEO_GET_LOAD_ERROR,
    LICENSE_LOAD_ERROR,
    WIFI_ONLY_ERROR(canBeResumed = true, isNetwork = true),
    DESTINATION_FILE_NOT_FOUND,
    MANIFEST_PARSING_ERROR,
    CIPHER_ENCODING_ERROR,
    LOCAL_FILES_NOT_FOUND,
    RESUME_TASK_ERROR,
    ;

    val token: String
        get() = name

    /**
     * Every constant reports UNKNOWN as its default.
     */
    val default: DownloadErrorType
        get() = UNKNOWN
}
