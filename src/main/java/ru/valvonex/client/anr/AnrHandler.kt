/*
 * Saves application-not-responding events to a JSON report file and reads that file back.
 * recordAnr loads the current report through getRecordedAnrReport, adds an Anr entry built from
 * the error's messages, trace, current time and a build tag, then overwrites the whole file. Both
 * fields must be set first: filesDirToSaveAnr decides whether anything is recorded, and reportFile
 * is the path that is read and rewritten.
 */
package ru.valvonex.client.anr

import android.text.TextUtils

import com.github.anrwatchdog.ANRError

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

import org.json.JSONException
import org.json.JSONObject

import ru.valvonex.logging.L
import ru.valvonex.mapping.Jsoner
import ru.valvonex.models.anr.Anr
import ru.valvonex.models.anr.AnrReport
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ExceptionsUtils
import ru.valvonex.utils.IoUtils
import ru.valvonex.utils.StringUtils

object AnrHandler {

    @JvmField
    var reportFile: File? = null
    @JvmField
    var filesDirToSaveAnr: File? = null

    @JvmStatic
    fun getRecordedAnrReport(): AnrReport? {
        // A missing file gives an empty report. An existing file that is empty or not valid JSON
        // leaves this null.
        var report: AnrReport?
        if (reportFile != null && reportFile!!.exists()) {
            val reader = FileInputStream(reportFile)
            val jsonFromFile = IoUtils.readString(reader, null)
            report = null
            try {
                if (!TextUtils.isEmpty(jsonFromFile)) {
                    // The parsed JSON object is mapped onto AnrReport fields by Jsoner.
                    report = Jsoner.read(JSONObject(jsonFromFile), AnrReport::class.java)
                }
            } catch (e: JSONException) {
                // unparsable content is treated as a missing report
            }
        } else {
            // With no file yet, the first ANR starts from an empty list.
            report = AnrReport()
        }
        // Null reaches this check only when the file exists but holds no readable report.
        Assert.assertNotNull("couldn't fetch json from anr file", report)
        return report
    }

    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun recordAnr(anr: ANRError) {
        // Only the null check uses this directory. Writing goes to reportFile.
        if (filesDirToSaveAnr != null) {
            var anrReport = getRecordedAnrReport()
            val anrMessage = ExceptionsUtils.getAllMessages(anr)
            val anrTrace = ExceptionsUtils.getIviTrace(anr)
            val anrObject = Anr()
            anrObject.message = anrMessage
            anrObject.stacktrace = anrTrace
            anrObject.timestamp = System.currentTimeMillis()
            anrObject.codeVersion = StringUtils.concat("_", "25.2.2mob", "rustoremobile", "release", "1740741806884")
            // When the stored report could not be read, a fresh one is used, so the old unreadable
            // content is lost on the overwrite below.
            if (anrReport == null) {
                anrReport = AnrReport()
            }
            // A new list is built with the entry at its end. For example, two stored entries
            // become three.
            anrReport.anrItems = anrReport.anrItems + anrObject
            val jsonData = Jsoner.write(anrReport, false).toString().toByteArray(StandardCharsets.UTF_8)
            // The false flag truncates the file, so it holds exactly the serialized report and
            // never appended fragments.
            val writer = FileOutputStream(reportFile, false)
            IoUtils.writeBytes(jsonData, writer)
            L.i("Caught possible ANR and recorded to file anr_logs")
        }
    }

}
