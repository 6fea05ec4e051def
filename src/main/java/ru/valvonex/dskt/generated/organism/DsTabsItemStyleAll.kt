package ru.valvonex.dskt.generated.organism

// Builds the lookup map of tab item styles by key
internal val DsTabsItem_Style_All: () -> Map<String, DsTabsItem.Style.BaseStyle> = { mapOf("sodo" to DsTabsItem.Style.Sodo, "roken" to DsTabsItem.Style.Roken) }
