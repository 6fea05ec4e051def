package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * Тест новой версии парсера субтов.
 */
@AbTest
class NewSubtitlesParserAbTest
