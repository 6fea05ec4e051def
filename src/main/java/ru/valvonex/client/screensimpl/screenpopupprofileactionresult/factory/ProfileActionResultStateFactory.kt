package ru.valvonex.client.screensimpl.screenpopupprofileactionresult.factory

import ru.valvonex.models.screen.state.profileactionresult.ProfileActionResultState

/**
 * Попап с результатом по действиям с профилем
 *
 * Each failure state carries its action's error text as the title. The description stays null,
 * so the popup shows its generic "please try again later" line under it.
 */
object ProfileActionResultStateFactory {

    fun createFailDeleteState(title: String) = ProfileActionResultState().apply { this.title = title }

    fun createFailCreateState(title: String) = ProfileActionResultState().apply { this.title = title }

    fun createFailEditState(title: String) = ProfileActionResultState().apply { this.title = title }
}
