/*
 * Declares the AddMore test group, giving BaseUiKitTestGroup only its name and a longer Russian
 * description.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikittest.BaseUiKitTestGroup

class AddMoreGroup
    : BaseUiKitTestGroup("AddMore", "Кликабельный блочок, добавляющий что-либо в список (банковскую карту, аватарку и т.п.). Также возможно некликабельное (декоративное) использование." )
