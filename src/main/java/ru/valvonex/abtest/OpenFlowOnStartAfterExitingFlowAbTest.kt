package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * Открывать ли флоу при старте после выхода из флоу
 */
@AbTest
class OpenFlowOnStartAfterExitingFlowAbTest
