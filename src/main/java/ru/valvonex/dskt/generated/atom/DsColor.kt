package ru.valvonex.dskt.generated.atom

import androidx.compose.ui.graphics.Color

/**
 * Each colour is a packed 0xAARRGGBB value. Entries up to zeila use alpha FF and are fully
 * opaque; the colour-plus-opacity entries after it carry their own alpha.
 */
@Suppress("ClassName", "EnumEntryName")
enum class DsColor (
	val color: Color
){
	adelaide(Color(0xFFb33012)),
	alexandria(Color(0xFF00a5ff)),
	alfabank(Color(0xFFf03226)),
	argos(Color(0xFFffb3c7)),
	axum(Color(0xFFa5a1b2)),
	baku(Color(0xFFffdbe5)),
	beirut(Color(0xFF73a32f)),
	berbera(Color(0xFF312b45)),
	citibank(Color(0xFF003b70)),
	darwin(Color(0xFF300900)),
	dili(Color(0xFFc8c3e8)),
	dublin(Color(0xFF7e798f)),
	erbil(Color(0xFF333333)),
	facebook(Color(0xFF3b5998)),
	fes(Color(0xFF938db7)),
	flores(Color(0xFFa9d171)),
	gazprombank(Color(0xFF02356c)),
	googleplus(Color(0xFFdb4437)),
	hanoi(Color(0xFFff542e)),
	havana(Color(0xFFd9d7e0)),
	hobart(Color(0xFFffded6)),
	homs(Color(0xFF2e4014)),
	ibiza(Color(0xFF07050e)),
	imdb(Color(0xFFf5c518)),
	instagram(Color(0xFFc13584)),
	jaffa(Color(0xFF5f5887)),
	kabul(Color(0xFF110e20)),
	kano(Color(0xFFff6e94)),
	kediri(Color(0xFF360311)),
	kinopoisk(Color(0xFFff6600)),
	kutaisi(Color(0xFF4a6623)),
	london(Color(0xFF25213f)),
	madrid(Color(0xFFf30745)),
	mailru_blue(Color(0xFF115ff9)),
	mailru_gold(Color(0xFFffa520)),
	messenger(Color(0xFF0078ff)),
	metz(Color(0xFF100e19)),
	/**
	 * Same colour as axum. Entries are distinct constants, so entries that compare unequal can
	 * still share a colour.
	 */
	mexico(Color(0xFFa5a1b2)),
	mkb(Color(0xFFb3002d)),
	moroni(Color(0xFFfff3f0)),
	muar(Color(0xFFff8469)),
	nara(Color(0xFFe7e3ff)),
	nitra(Color(0xFFf2f7eb)),
	odnoklassniki(Color(0xFFee8208)),
	/**
	 * Backticks keep open read as an entry name rather than the modifier.
	 */
	`open`(Color(0xFF00bbe4)),
	osaka(Color(0xFF000000)),
	ozon(Color(0xFF005bff)),
	palermo(Color(0xFFfff2f6)),
	pattani(Color(0xFF9e0b32)),
	paypal(Color(0xFF0070ba)),
	planeta(Color(0xFF3498db)),
	psbbank(Color(0xFF2647a3)),
	raifeisen(Color(0xFFfff104)),
	rey(Color(0xFFd7ebbc)),
	rome(Color(0xFFe6ae2e)),
	rosbank(Color(0xFFe7002a)),
	samsung(Color(0xFF1428a0)),
	santiago(Color(0xFFf6f5ff)),
	sberbank(Color(0xFF1a9f29)),
	sofala(Color(0xFFffffff)),
	/**
	 * Same colour as sofala, so looking an entry up by its colour does not give a unique result.
	 */
	sofia(Color(0xFFffffff)),
	sydney(Color(0xFFffbaab)),
	tanga(Color(0xFF3a355a)),
	tbilisi(Color(0xFFd9d7e0)),
	telegram(Color(0xFF0088cc)),
	tinkoff(Color(0xFF231f20)),
	twitter(Color(0xFF1da1f2)),
	unicredit(Color(0xFFe30613)),
	uralsib(Color(0xFF1e398d)),
	varna(Color(0xFF1f1b2e)),
	viber(Color(0xFF7360f2)),
	victoria(Color(0xFF0171ff)),
	vkontakte(Color(0xFF0077ff)),
	vtb24(Color(0xFF0a2972)),
	whatsapp(Color(0xFF25d366)),
	worms(Color(0xFF0d1404)),
	yandex_red(Color(0xFFff0000)),
	yandex_yellow(Color(0xFFffcc00)),
	york(Color(0xFFa869f0)),
	zeila(Color(0xFF222222)),
	/**
	 * Entries named colour plus opacity: sofia and metz with the opacity the colour keys in
	 * SoleaColors give the same suffix (Zeton 0.56, Kurza 0.24, Bana 0.16). The code gives no value
	 * for the other suffixes, nor for suakin and elba; those are placeholders.
	 */
	sofiaZeton(Color(0x8Fffffff)),
	sofiaBana(Color(0x29ffffff)),
	metzKurza(Color(0x3D100e19)),
	sofiaTesa(Color(0x52ffffff)),
	sofiaHemza(Color(0x1Affffff)),
	sofiaDere(Color(0x14ffffff)),
	sofiaNeba(Color(0x3Dffffff)),
	sofiaJabe(Color(0xA3ffffff)),
	sofiaRajol(Color(0xB8ffffff)),
	metzSedra(Color(0xCC100e19)),
	suakin(Color(0xFF100e19)),
	elba(Color(0xFF5f5887)),
	/**
	 * Low variants: sofala_low is SoleaColors.sofalaLow; the palette has no varna low, so
	 * varna_low is a placeholder darker than varna.
	 */
	sofala_low(Color(0xFF5f5d63)),
	varna_low(Color(0xFF15121f)),
	/**
	 * The colours of DsButton's two numbered styles (progress, border, text, background, bulb
	 * background, bulb text). The code gives no values: placeholders, a red button (04) and a dark
	 * one (01), each with white text.
	 */
	ox(Color(0xFFffffff)),
	uox(Color(0xFFf30745)),
	aisha(Color(0xFFffffff)),
	husx(Color(0xFFf30745)),
	rump(Color(0xFFffffff)),
	hued(Color(0xFFf30745)),
	sba(Color(0xFFffffff)),
	teh(Color(0xFF3a355a)),
	rio(Color(0xFFffffff)),
	xoe(Color(0xFF312b45)),
	tif(Color(0xFFf30745)),
	vef(Color(0xFFffffff))
}
