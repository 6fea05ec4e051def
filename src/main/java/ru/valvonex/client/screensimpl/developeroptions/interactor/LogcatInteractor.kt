/*
 * Dumps the device log once by running logcat with -d on the IO dispatcher. The output is returned
 * split into strings of up to ten lines each, via sliceLogs. getLogs lives in the companion
 * object, so callers need no instance.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.utils.IoUtils

@BasePresenterScope
class LogcatInteractor @Inject constructor() {

    companion object {
        suspend fun getLogs(): List<String> {
            return withContext(Dispatchers.IO) {
                val process = try {
                    Runtime.getRuntime().exec(
                        arrayOf(
                            "logcat",
                            "-d",
                        )
                    )
                } catch (ex: IOException) {
                    // A failure to start the process is rethrown as an unchecked exception
                    // wrapping the IOException.
                    throw RuntimeException(ex)
                }

                try {
                    sliceLogs(IoUtils.readStrings(process.inputStream))
                } catch (ex: IOException) {
                    throw RuntimeException(ex)
                } finally {
                    // This block runs on success and failure alike, so the process and its three
                    // streams are released even when reading throws.
                    process.destroy()
                    process.inputStream.close()
                    process.errorStream.close()
                    process.outputStream.close()
                }
            }
        }
    }

}
