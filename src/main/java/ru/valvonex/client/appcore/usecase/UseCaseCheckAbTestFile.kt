package ru.valvonex.client.appcore.usecase

import android.content.Context

import io.reactivex.rxjava3.internal.functions.Functions

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.usecase.BaseUseCase
import ru.valvonex.logging.L
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Once the ab tests are there, checks for a tester's ab test file in the app's external files
 * folder: each line "<test> <variant>" is applied over the loaded tests, as the developer options
 * do. Without the file nothing changes.
 */
@Singleton
class UseCaseCheckAbTestFile @Inject constructor(
    private val abTestsManager: AbTestsManager,
    aliveRunner: AliveRunner,
    appStatesGraph: AppStatesGraph,
    private val context: Context,
) : BaseUseCase() {

    init {
        aliveRunner.mAliveDisposable.add(
            appStatesGraph.eventsOfType(AppStatesGraph.Type.HAVE_AB_TESTS)
                .take(1)
                .subscribe({ ThreadUtils.runOnWorker { checkFile() } }, RxUtils.assertOnError(), Functions.EMPTY_ACTION)
        )
    }

    private fun checkFile() {
        val file = File(context.getExternalFilesDir(null) ?: return, AB_TEST_FILE_NAME)
        if (!file.isFile) return
        try {
            val groups = file.readLines()
                .map { it.trim().replace(Regex("\\s+"), " ") }
                .filter { it.split(" ").size == 2 }
            if (groups.isNotEmpty()) {
                abTestsManager.setDeveloperOptionsTests(null, groups)
            }
        } catch (e: Exception) {
            L.e(e)
        }
    }

    companion object {
        const val AB_TEST_FILE_NAME = "abtests.txt"
    }
}
