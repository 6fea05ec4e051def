package ru.valvonex.dskt.generated.organism

import ru.valvonex.dskt.DsGradient

/**
 * The design settings' gradient table that the Betane button style reads its fills from, one entry
 * for each state. The code gives no colours: placeholders, greys for the disabled states and
 * dark-to-red fills for the enabled ones, each state a shade of its own.
 */
@Suppress("ClassName")
object ds_settings {
    @Suppress("ClassName")
    object gradients {
        val Aufur = DsGradient(colors = listOf(0f to 0xFF3E3E3EL, 1f to 0xFF3E3E3EL))
        val Eqakif = DsGradient(colors = listOf(0f to 0xFF4E4E4EL, 1f to 0xFF4E4E4EL))
        val Nudal = DsGradient(colors = listOf(0f to 0xFF353535L, 1f to 0xFF353535L))
        val Ovcif = DsGradient(colors = listOf(0f to 0xFF464646L, 1f to 0xFF464646L))

        val Omyumy = DsGradient(colors = listOf(0f to 0xFF5F5887L, 1f to 0xFF312B45L))
        val Ydaeng = DsGradient(colors = listOf(0f to 0xFFF30745L, 1f to 0xFFFF542EL))
        val Oyrifyt = DsGradient(colors = listOf(0f to 0xFFB3002DL, 1f to 0xFF9E0B32L))
        val Qivuh = DsGradient(colors = listOf(0f to 0xFFFF6E94L, 1f to 0xFFF30745L))
    }
}
