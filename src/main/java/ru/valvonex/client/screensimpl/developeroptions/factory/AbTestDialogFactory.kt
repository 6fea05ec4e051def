package ru.valvonex.client.screensimpl.developeroptions.factory

import ru.valvonex.models.screen.state.developer.AbTestsDialogState

object AbTestDialogFactory {

    /** The A/B tests dialog for the option, closed, with the given bucket and test names. */
    fun createDialogDismissState(
        optionKey: String,
        bucket: String,
        testNames: Array<String>,
        checkedTestNames: Array<String>,
    ): AbTestsDialogState = AbTestsDialogState().apply {
        this.optionKey = optionKey
        this.isOpened = false
        this.bucket = bucket
        this.testNames = testNames
        this.checkedTestNames = checkedTestNames
    }
}
