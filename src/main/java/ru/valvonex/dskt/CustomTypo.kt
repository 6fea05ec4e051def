package ru.valvonex.dskt

import androidx.compose.runtime.Immutable
import ru.valvonex.dskt.generated.atom.DsFont

/**
 * Parameters lack val, so the instance keeps none of them.
 */
@Immutable
// We realise here only interface of CustomTypo constructor.
class CustomTypo(size: Int, lineHeight: Int, font: DsFont)
