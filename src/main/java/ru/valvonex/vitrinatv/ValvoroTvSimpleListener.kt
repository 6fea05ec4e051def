package ru.valvonex.vitrinatv

interface ValvoroTvSimpleListener {
    fun onValidConfig(configUrl: String, vlight: String)
    fun onAdvShow(advShowed: Boolean)
    fun onStartPlay()
    fun onQualityAvailable(optionParams: ValvoroTvPlayerController.OptionParams)
    fun onQualityChanged(optionParams: ValvoroTvPlayerController.OptionParams)
    fun onSubsAvailable(optionParams: ValvoroTvPlayerController.OptionParams)
    fun onSubsSwitched(optionParams: ValvoroTvPlayerController.OptionParams)
    /**
     * Carries no error detail, only that a failure occurred.
     */
    fun onValvoroTvError()

    /** Before the player is set up for a new config; nothing by default. */
    fun onBeforeValvoroInit() {}
}
