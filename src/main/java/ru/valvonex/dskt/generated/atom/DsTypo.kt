package ru.valvonex.dskt.generated.atom

/**
 * Constants up to thebe are in alphabetical order, so the ordinal says nothing about size. In
 * every entry lineHeight is at least size, and sizes run from 8 (parnas) to 96 (egoria), apart from
 * empty (0).
 */
enum class DsTypo(
    val size: Int,
    val lineHeight: Int,
    val font: DsFont,
) {
    /**
     * Some entries differ only by font: amete, opis and samilea are all 17/24, with medium, bold
     * and regular fonts.
     */
    amete(
        size = 17,
        lineHeight = 24,
        font = DsFont.ivisans_medium_normal,
    ),
    amphiris(
        size = 15,
        lineHeight = 20,
        font = DsFont.ivisans_medium_normal,
    ),
    /**
     * From size 56 upward lineHeight equals size (56, 80, 88, 96); below that it is larger, e.g.
     * menippe is 40/44.
     */
    bormea(
        size = 88,
        lineHeight = 88,
        font = DsFont.ivisans_bold_normal,
    ),
    celano(
        size = 80,
        lineHeight = 80,
        font = DsFont.ivisans_bold_normal,
    ),
    clonia(
        size = 15,
        lineHeight = 22,
        font = DsFont.ivisans_regular_normal,
    ),
    clymenti(
        size = 15,
        lineHeight = 20,
        font = DsFont.ivisans_bold_normal,
    ),
    crephusa(
        size = 24,
        lineHeight = 28,
        font = DsFont.ivisans_bold_normal,
    ),
    /**
     * Widest gap: lineHeight 32 over size 24 leaves 8, the same gap as nerin, oronia and phanio.
     */
    daeira(
        size = 24,
        lineHeight = 32,
        font = DsFont.ivisans_regular_normal,
    ),
    egoria(
        size = 96,
        lineHeight = 96,
        font = DsFont.ivisans_bold_normal,
    ),
    eralato(
        size = 17,
        lineHeight = 22,
        font = DsFont.ivisans_medium_normal,
    ),
    helia(
        size = 15,
        lineHeight = 22,
        font = DsFont.ivisans_medium_normal,
    ),
    heliria(
        size = 17,
        lineHeight = 22,
        font = DsFont.ivisans_regular_normal,
    ),
    ida(
        size = 17,
        lineHeight = 22,
        font = DsFont.ivisans_bold_normal,
    ),
    ideia(
        size = 20,
        lineHeight = 24,
        font = DsFont.ivisans_regular_normal,
    ),
    kelaria(
        size = 32,
        lineHeight = 36,
        font = DsFont.ivisans_regular_normal,
    ),
    kleodora(
        size = 13,
        lineHeight = 16,
        font = DsFont.ivisans_regular_normal,
    ),
    maira(
        size = 10,
        lineHeight = 12,
        font = DsFont.ivisans_medium_normal,
    ),
    marynae(
        size = 13,
        lineHeight = 16,
        font = DsFont.ivisans_medium_normal,
    ),
    melia(
        size = 20,
        lineHeight = 24,
        font = DsFont.ivisans_bold_normal,
    ),
    menippe(
        size = 40,
        lineHeight = 44,
        font = DsFont.ivisans_bold_normal,
    ),
    metioche(
        size = 15,
        lineHeight = 20,
        font = DsFont.ivisans_regular_normal,
    ),
    morea(
        size = 15,
        lineHeight = 22,
        font = DsFont.ivisans_bold_normal,
    ),
    mystis(
        size = 10,
        lineHeight = 12,
        font = DsFont.ivisans_regular_normal,
    ),
    naise(
        size = 10,
        lineHeight = 12,
        font = DsFont.ivisans_bold_normal,
    ),
    nerin(
        size = 20,
        lineHeight = 28,
        font = DsFont.ivisans_bold_normal,
    ),
    nomira(
        size = 32,
        lineHeight = 36,
        font = DsFont.ivisans_bold_normal,
    ),
    opis(
        size = 17,
        lineHeight = 24,
        font = DsFont.ivisans_bold_normal,
    ),
    oronia(
        size = 20,
        lineHeight = 28,
        font = DsFont.ivisans_regular_normal,
    ),
    pareia(
        size = 56,
        lineHeight = 56,
        font = DsFont.ivisans_bold_normal,
    ),
    /**
     * Smallest entry: lineHeight 10 over size 8 leaves a 2-unit gap, the same as maira, mystis and
     * naise.
     */
    parnas(
        size = 8,
        lineHeight = 10,
        font = DsFont.ivisans_bold_normal,
    ),
    petraea(
        size = 13,
        lineHeight = 16,
        font = DsFont.ivisans_bold_normal,
    ),
    phanio(
        size = 28,
        lineHeight = 36,
        font = DsFont.ivisans_regular_normal,
    ),
    rhetia(
        size = 20,
        lineHeight = 24,
        font = DsFont.ivisans_medium_normal,
    ),
    samilea(
        size = 17,
        lineHeight = 24,
        font = DsFont.ivisans_regular_normal,
    ),
    thebe(
        size = 28,
        lineHeight = 32,
        font = DsFont.ivisans_bold_normal,
    ),
    /*
     * echo, marina and leuce are read by the subtitles sizes (between amphiris and rhetia, and
     * above rhetia); empty is the typography of a text that shows nothing. The code gives no
     * values for them: these are placeholders in that order of size.
     */
    echo(
        size = 17,
        lineHeight = 24,
        font = DsFont.ivisans_medium_normal,
    ),
    marina(
        size = 20,
        lineHeight = 28,
        font = DsFont.ivisans_medium_normal,
    ),
    leuce(
        size = 24,
        lineHeight = 32,
        font = DsFont.ivisans_medium_normal,
    ),
    /*
     * The broad poster block's wide typography, named by font, size and line height in percent of
     * the size (Wide125: 12 * 1.25 = 15). The code gives no fonts for them: battle is taken as
     * bold, ultra as black, the rest regular.
     */
    plainWithAdditionalUltraCaption12Wide125(
        size = 12,
        lineHeight = 15,
        font = DsFont.ivisans_black_normal,
    ),
    battleWithThinTagRegular12Wide102(
        size = 12,
        lineHeight = 12,
        font = DsFont.ivisans_bold_normal,
    ),
    plainTagRegular12Wide113(
        size = 12,
        lineHeight = 14,
        font = DsFont.ivisans_regular_normal,
    ),
    plainTagRegular10Wide100(
        size = 10,
        lineHeight = 10,
        font = DsFont.ivisans_regular_normal,
    ),
    battleWithThin32Wide120(
        size = 32,
        lineHeight = 38,
        font = DsFont.ivisans_bold_normal,
    ),
    empty(
        size = 0,
        lineHeight = 0,
        font = DsFont.ivisans_regular_normal,
    );
}
