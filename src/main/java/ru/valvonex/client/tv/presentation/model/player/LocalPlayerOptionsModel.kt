/*
 * Data holder for one options row: its title, icon name and Type.
 */
package ru.valvonex.client.tv.presentation.model.player

data class LocalPlayerOptionsModel(val title: String?, val iconName: String?, val type: Type)
