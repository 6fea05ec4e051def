/*
 * Maps lowercase keys to the 25 DsPoster.ExtrasMode values, and callers invoke the object to get
 * the map. Values are typed Any? so the object fits the same () -> Map<String, Any?> shape as the
 * other key tables in this package.
 */
package ru.valvonex.dskt.generated.organism

/** Values of [DsPoster.ExtrasMode] by key. */
internal object DsPosterExtrasModeAll : () -> Map<String, Any?> {
	/**
	 * Each key is its value's name in lowercase, for example Nichoku becomes nichoku, and mapOf
	 * keeps this listing order when iterating.
	 */
	override fun invoke() = mapOf(
		"lu" to DsPoster.ExtrasMode.Lu,
		"rusk" to DsPoster.ExtrasMode.Rusk,
		"bex" to DsPoster.ExtrasMode.Bex,
		"ati" to DsPoster.ExtrasMode.Ati,
		"urdo" to DsPoster.ExtrasMode.Urdo,
		"nichoku" to DsPoster.ExtrasMode.Nichoku,
		"dosh" to DsPoster.ExtrasMode.Dosh,
		"ord" to DsPoster.ExtrasMode.Ord,
		"berth" to DsPoster.ExtrasMode.Berth,
		"vushyk" to DsPoster.ExtrasMode.Vushyk,
		"kashin" to DsPoster.ExtrasMode.Kashin,
		"athria" to DsPoster.ExtrasMode.Athria,
		"rark" to DsPoster.ExtrasMode.Rark,
		"ipert" to DsPoster.ExtrasMode.Ipert,
		"tik" to DsPoster.ExtrasMode.Tik,
		"alo" to DsPoster.ExtrasMode.Alo,
		"gusli" to DsPoster.ExtrasMode.Gusli,
		"dauv" to DsPoster.ExtrasMode.Dauv,
		"thri" to DsPoster.ExtrasMode.Thri,
		"edrar" to DsPoster.ExtrasMode.Edrar,
		"vuss" to DsPoster.ExtrasMode.Vuss,
		"sask" to DsPoster.ExtrasMode.Sask,
		"ole" to DsPoster.ExtrasMode.Ole,
		"ert" to DsPoster.ExtrasMode.Ert,
		"si" to DsPoster.ExtrasMode.Si,
	)
}
