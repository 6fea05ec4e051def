package ru.valvonex.uikit.compose.ds.input

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Элемент списка: пустой вертикальный спейсер высотой 300dp.
 */
public val dsKitInputSpacerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(300.dp)) }
