package ru.valvonex.dskt.generated.solea

/**
 * Each colors value is two comma-separated six-digit hex RGB entries; an entry may end in "!" plus
 * an opacity fraction.
 */
enum class SoleaColors(val key: String,
                       val colors: String) {
    /**
     * Fallback returned by soleaColorOf for unknown keys; its colors value holds no hex entries.
     */
    bypass("bypass", "bypass"),
    alexandria("alexandria", "00a5ff,00a5ff"),
    axum("axum", "a5a1b2,a5a1b2"),
    axumDublin("axumDublin", "a5a1b2,7e798f"),
    baku("baku", "ffdbe5,ffdbe5"),
    /**
     * Example: both entries are 73a32f, the second at opacity 0.24.
     */
    beirutBeirutKurza("beirutBeirutKurza", "73a32f,73a32f!0.24"),
    berbera("berbera", "312b45,312b45"),
    berberaAkbu("berberaAkbu", "312b45,312b45"),
    berberaMadrid("berberaMadrid", "312b45,312b45"),
    black("black", "000000,000000"),
    dili("dili", "c8c3e8,c8c3e8"),
    dublin("dublin", "7e798f,7e798f"),
    fes("fes", "938db7,938db7"),
    green("green", "73a32f,4a6623"),
    hanoi("hanoi", "ff542e,ff542e"),
    hanoiHanoiKurza("hanoiHanoiKurza", "ff542e,ff542e!0.24"),
    hobart("hobart", "ffded6,ffded6"),
    ibizaTesaOdo("ibizaTesaOdo", "ffffff,07050e!0.16"),
    jaffa("jaffa", "5f5887,5f5887"),
    kano("kano", "ff6e94,ff6e94"),
    london("london", "25213f,25213f"),
    madrid("madrid", "f30745,f30745"),
    madridSofala("madridSofala", "f30745,ffffff"),
    mailruGold("mailruGold", "ffa520,ffa520"),
    metz("metz", "1f1b2e,1f1b2e"),
    mexico("mexico", "a5a1b2,a5a1b2"),
    muar("muar", "ff8469,ff8469"),
    pattani("pattani", "9e0b32,9e0b32"),
    /**
     * Both entries carry an opacity: white and black, each at 0.48.
     */
    plate1("plate1", "ffffff!0.48,000000!0.48"),
    red("red", "f30745,7e798f"),
    redWhite("redWhite", "f30745,ffffff"),
    rey("rey", "d7ebbc,d7ebbc"),
    rome("rome", "e6ae2e,e6ae2e"),
    sberbank("sberbank", "1a9f29,1a9f29"),
    sofala("sofala", "ffffff,ffffff"),
    sofalaKano("sofalaKano", "ffffff,ff6e94"),
    sofalaSofalaOdo("sofalaSofalaOdo", "ffffff,ffffff"),
    sofalaZeton("sofalaZeton", "ffffff,ffffff!0.56"),
    sofiaAkbu("sofiaAkbu", "ffffff,ffffff"),
    sofiaAxum("sofiaAxum", "ffffff,a5a1b2"),
    sofiaKano("sofiaKano", "ffffff,ff6e94"),
    sydney("sydney", "ffbaab,ffbaab"),
    tanga("tanga", "3a355a,3a355a"),
    tbilisi("tbilisi", "d9d7e0,d9d7e0"),
    varna("varna", "1f1b2e,1f1b2e"),
    victoria("victoria", "0171ff,0171ff"),
    white("white", "ffffff,ffffff"),
    whiteBana("whiteBana", "ffffff,ffffff!0.16"),
    whiteIbizaBana("whiteIbizaBana", "ffffff,07050e!0.16"),
    whiteKurza("whiteKurza", "ffffff,ffffff!0.24"),
    whiteZeton("whiteZeton", "ffffff,ffffff!0.56"),
    york("york", "a869f0,a869f0"),
    // LOW
    alexandriaLow("alexandriaLow", "0d4063,0d4063"),
    axumLow("axumLow", "43414a,43414a"),
    beirutBeirutLow("beirutBeirutLow", "73a32f,324020"),
    blackLow("blackLow", "0d0c11,0d0c11"),
    dublinLow("dublinLow", "37343f,37343f"),
    greenLow("greenLow", "324020,252c1c"),
    hanoiHanoiLow("hanoiHanoiLow", "ff542e,5f2620"),
    kanoLow("kanoLow", "5f2f40,5f2f40"),
    redLow("redLow", "5b0e27,37343f"),
    romeLow("romeLow", "574320,574320"),
    sofalaBana("sofalaBana", "ffffff,ffffff!0.16"),
    sofalaLow("sofalaLow", "5f5d63,5f5d63"),
    sofalaZetonLow("sofalaZetonLow", "5f5d63,3d3c42"),
    tbilisiLow("tbilisiLow", "43414a,43414a"),
    whiteLow("whiteLow", "535159,535159"),
    whiteZetonLow("whiteZetonLow", "535159,37353d"),
}
