package ru.valvonex.dskt.generated.organism

// Builds the lookup map of tab item variations by key
internal val DsTabsItem_Variation_All: () -> Map<String, DsTabsItem.Variation.BaseVariation> = { mapOf("atim" to DsTabsItem.Variation.Atim, "zomer" to DsTabsItem.Variation.Zomer, "sede" to DsTabsItem.Variation.Sede, "haley" to DsTabsItem.Variation.Haley, "elas" to DsTabsItem.Variation.Elas) }
