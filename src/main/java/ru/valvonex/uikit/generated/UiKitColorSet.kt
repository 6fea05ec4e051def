/*
 * Maps colour names to stored colour strings and returns the strings without parsing them. The
 * lookup lowercases the requested name before indexing the table. As a result, a key is only found
 * if it is written in lower case. A null name, or one missing from the table, gives null.
 */
package ru.valvonex.uikit.generated

object UiKitColorSet {
    /**
     * Keys are all lower case because the lookup lowercases its input, so "Black" and "BLACK" both
     * reach "black". Each value holds two comma-separated entries, and some entries carry a "!"
     * followed by a fraction. Callers split and read these parts themselves, since this object
     * does no parsing. Several names map to identical strings, and each is looked up on its own.
     */
    private val ITEMS = mapOf(
        "alexandria" to "00a5ff,00a5ff",
        "axum" to "a5a1b2,a5a1b2",
        "axumdublin" to "a5a1b2,7e798f",
        "baku" to "ffdbe5,ffdbe5",
        "beirutbeirutkurza" to "73a32f,73a32f!0.24",
        "berbera" to "312b45,312b45",
        "berberaakbu" to "312b45,312b45",
        "berberamadrid" to "312b45,312b45",
        "black" to "000000,000000",
        "dili" to "c8c3e8,c8c3e8",
        "dublin" to "7e798f,7e798f",
        "fes" to "938db7,938db7",
        "green" to "73a32f,4a6623",
        "hanoi" to "ff542e,ff542e",
        "hanoihanoikurza" to "ff542e,ff542e!0.24",
        "hobart" to "ffded6,ffded6",
        "ibizatesaodo" to "ffffff,07050e!0.16",
        "jaffa" to "5f5887,5f5887",
        "kano" to "ff6e94,ff6e94",
        "london" to "25213f,25213f",
        "madrid" to "f30745,f30745",
        "madridsofala" to "f30745,ffffff",
        "mailrugold" to "ffa520,ffa520",
        "metz" to "1f1b2e,1f1b2e",
        "mexico" to "a5a1b2,a5a1b2",
        "muar" to "ff8469,ff8469",
        "pattani" to "9e0b32,9e0b32",
        "plate1" to "ffffff!0.48,000000!0.48",
        "red" to "f30745,7e798f",
        "redwhite" to "f30745,ffffff",
        "rey" to "d7ebbc,d7ebbc",
        "rome" to "e6ae2e,e6ae2e",
        "sberbank" to "1a9f29,1a9f29",
        "sofala" to "ffffff,ffffff",
        "sofalakano" to "ffffff,ff6e94",
        "sofalasofalaodo" to "ffffff,ffffff",
        "sofalazeton" to "ffffff,ffffff!0.56",
        "sofiaakbu" to "ffffff,ffffff",
        "sofiaaxum" to "ffffff,a5a1b2",
        "sofiakano" to "ffffff,ff6e94",
        "sydney" to "ffbaab,ffbaab",
        "tanga" to "3a355a,3a355a",
        "tbilisi" to "d9d7e0,d9d7e0",
        "varna" to "1f1b2e,1f1b2e",
        "victoria" to "0171ff,0171ff",
        "white" to "ffffff,ffffff",
        "whitebana" to "ffffff,ffffff!0.16",
        "whiteibizabana" to "ffffff,07050e!0.16",
        "whitekurza" to "ffffff,ffffff!0.24",
        "whitezeton" to "ffffff,ffffff!0.56",
        "york" to "a869f0,a869f0",
    )

    /** The colour string of this colour name (case ignored); null for a null or unknown name. */
    @JvmStatic
    fun getColorString(colorName: String?): String? = colorName?.let { ITEMS[it.lowercase()] }
}
