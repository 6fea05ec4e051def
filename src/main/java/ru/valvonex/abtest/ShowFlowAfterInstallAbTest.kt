package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * Флоу при первом запуске
 */
@AbTest
class ShowFlowAfterInstallAbTest
