/*
 * Keeps a per-user viewing history in two SQLite tables and derives three cached metrics from it:
 * active_dates holds the days with activity, and ads_watched holds a per-day midroll count. Each
 * public write runs on an IO coroutine and changes the tables inside a transaction. It then
 * recomputes the cohort value, the active-day count and the ad total, which the getters return
 * without querying. initialize first drops rows older than the storage period, then deletes the
 * oldest dates after a long gap in activity. Dates are stored as YYYYMMDD integers in the default
 * time zone, so numeric order is day order.
 */
package ru.welsavia.channelone.tv1player.frequency

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.db.FrequencyDbHelper
import ru.welsavia.channelone.tv1player.util.Loggi

class UserFrequencyManagerImpl(
    private val dbHelper: FrequencyDbHelper,
    private val minNumberDaysToCompare: Int,  // Порог дней неактивности, после которого применяется штраф
    private val frequencyPeriodDays: Int,    // Сколько дней вообще хранить данные
    private val limitDays: Int,
    private val limitAds: Int
) : UserFrequencyManager {

    private val db by lazy { dbHelper.writableDatabase }
    private val TAG = "UserFrequencyManager"

    /**
     * Dispatchers.IO may run several launched blocks at once on different threads.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Если пользователь не был активен не меньше minNumberDaysToCompare дней,
     * удаляет из таблицы столько самых старых дат, сколько дней он пропустил.
     */
    private fun applyInactivityPenalty(todayInt: Int, tableName: String) {
        // With no rows, lastDateInt ends up 0, and the check below then skips the penalty
        // entirely.
        val lastDateInt = db.rawQuery("SELECT MAX(date) FROM $tableName", null).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }

        if (lastDateInt > 0 && lastDateInt < todayInt) {
            // For example, a last date of 20240301 and today 20240310 give 9 missed days; with a
            // threshold of 7, the 9 earliest dates are deleted.
            val missedDays = daysBetween(lastDateInt, todayInt)
            if (missedDays >= minNumberDaysToCompare) {

                Loggi.d(TAG, "User inactive for $missedDays days (Threshold: $minNumberDaysToCompare). Applying penalty to $tableName.")

                // The subquery picks the oldest dates by value, so history is removed from its
                // start rather than inside the gap, which has no rows. If fewer rows exist than
                // missedDays, all of them go.
                val sql = """
                    DELETE FROM $tableName 
                    WHERE date IN (
                        SELECT date FROM $tableName ORDER BY date ASC LIMIT ?
                    )
                """

                db.execSQL(sql, arrayOf(missedDays.toString()))
            }
        }
    }

    @Volatile
    private var currentWatchedDaysCount: Int = 0
    @Volatile
    private var currentAdsWatchedCount: Int = 0
    @Volatile
    private var currentCohort: Double = 0.0

    /**
     * Cleanup runs before the penalty, so missed days are charged only against rows within the
     * storage period. An exception skips setTransactionSuccessful, so endTransaction rolls back
     * both steps, but the metrics are recalculated either way.
     */
    override fun initialize() {
        scope.launch {
            val nowMillis = System.currentTimeMillis()
            val todayInt = nowMillis.transformDate()

            db.beginTransaction()
            try {
                // 1. Удаляем данные, которые старше периода хранения
                cleanupOutdatedData(nowMillis)

                // 2. Применяем штрафы (сброс) в пределах существующих данных
                applyInactivityPenalty(todayInt, "active_dates")
                applyInactivityPenalty(todayInt, "ads_watched")

                db.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                db.endTransaction()
            }

            // Пересчитываем метрики
            updateCurrentCohortValue()
            updateWatchedDaysCount()
            updateAdsWatchedCount()
        }
    }

    /**
     * With CONFLICT_IGNORE, an insert that conflicts with an existing row is dropped instead of
     * thrown, and the earlier row is kept.
     */
    override fun addActiveDate(date: Long) {
        scope.launch {
            db.beginTransaction()
            try {
                val values = ContentValues().apply {
                    put("date", date.transformDate())
                }
                db.insertWithOnConflict(
                    "active_dates",
                    null,
                    values,
                    SQLiteDatabase.CONFLICT_IGNORE
                )
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            updateCurrentCohortValue()
            updateWatchedDaysCount()
            updateAdsWatchedCount()
        }

    }

    /**
     * The first midroll of a day inserts count 1, and each later one on that day adds 1 to the
     * same row. The date is inlined as the integer from transformDate, so only digits enter the
     * SQL.
     */
    override fun onMidrollWatched(date: Long) {
        scope.launch {
            db.beginTransaction()
            try {
                // Upsert errors are printed and swallowed, so setTransactionSuccessful still runs
                // and the transaction commits.
                try {
                    val sql = """
                            INSERT INTO ads_watched(date, count)
                            VALUES (${date.transformDate()}, 1)
                            ON CONFLICT(date)
                            DO UPDATE SET count = count + 1
                        """

                    db.execSQL(sql)

                    //ДОБАВИТЬ ДАТУ В active_dates
                    addActiveDate(date)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }

            updateCurrentCohortValue()
            updateWatchedDaysCount()
            updateAdsWatchedCount()
        }

    }

    /**
     * Returns the cached value, which is 0.0 until the first recalculation finishes.
     */
    override fun getCurrentCohortValue(): Double {
        return currentCohort
    }

    override fun getWatchedDaysCount(): Int {
        return currentWatchedDaysCount
    }

    override fun getAdsWatchedCount(): Int {
        return currentAdsWatchedCount
    }


    private fun cleanupOutdatedData(nowMillis: Long) {
        // Удаляем всё, что старше frequencyPeriodDays
        val calendar = Calendar.getInstance().apply {
            timeInMillis = nowMillis
            add(Calendar.DAY_OF_YEAR, -frequencyPeriodDays)
        }
        // With a period of 30 days and now at 2024-03-15, the cutoff is 20240214; rows strictly
        // earlier are deleted, and the cutoff day itself stays.
        val cutoffDate = calendar.timeInMillis.transformDate()

        val deletedActive = db.delete(
            "active_dates",
            "date < ?",
            arrayOf(cutoffDate.toString())
        )
        val deletedAds = db.delete(
            "ads_watched",
            "date < ?",
            arrayOf(cutoffDate.toString())
        )
        Loggi.d(TAG, "Cleaned up old data (< $cutoffDate). Active deleted: $deletedActive, Ads deleted: $deletedAds")
    }

    private fun updateWatchedDaysCount() {
        // посчитать количество дат в active_dates
        val cursor =
            db.rawQuery("SELECT COUNT(*) FROM active_dates", null)
        cursor.use {
            currentWatchedDaysCount = if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    private fun updateAdsWatchedCount() {
        val cursor =
            db.rawQuery("SELECT SUM(count) FROM ads_watched", null)
        cursor.use {
            currentAdsWatchedCount = if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    /**
     * Обновляет кешированное значение COHORT.
     * Формула: (count_days_watched / limitDays) * (count_ad_watched / limitAds + 1)
     * Вызывается при инициализации или после записи в БД.
     */
    private fun updateCurrentCohortValue() {

        val countDaysWatched: Int
        val countAdsWatched: Int

        // 1. Получаем данные из БД
        val dateCursor =
            db.rawQuery("SELECT COUNT(*) FROM active_dates", null)
        dateCursor.use {
            countDaysWatched = if (it.moveToFirst()) it.getInt(0) else 0
        }

        val adsCursor =
            db.rawQuery("SELECT SUM(count) FROM ads_watched", null)
        adsCursor.use {
            countAdsWatched = if (it.moveToFirst()) it.getInt(0) else 0
        }

        // For example, limitDays 10, limitAds 5, 4 days and 10 ads give 0.4 × (2 + 1) = 1.2.
        val part1 = countDaysWatched.toDouble() / limitDays
        val part2 = (countAdsWatched.toDouble() / limitAds + 1)

        var newCohort = part1 * part2
        // A zero limit makes a division yield Infinity or NaN (0/0); either result is replaced by
        // 0.0.
        if (newCohort.isInfinite() || newCohort.isNaN()) newCohort = 0.0

        // Rounds to two decimals half up, so 1.237 becomes 1.24.
        val roundedBigDecimal = BigDecimal(newCohort).setScale(2, RoundingMode.HALF_UP)
        val rounded = roundedBigDecimal.toDouble()
        currentCohort = rounded
    }

    /**
     * Вычисляет разницу в днях между двумя датами в формате Int (YYYYMMDD).
     */
    private fun daysBetween(olderDateInt: Int, newerDateInt: Int): Long {
        val olderCal = olderDateInt.parseDate()
        val newerCal = newerDateInt.parseDate()

        // Разница в миллисекундах
        val diffMillis = (newerCal.timeInMillis + newerCal.get(Calendar.ZONE_OFFSET) + newerCal.get(Calendar.DST_OFFSET)) -
                (olderCal.timeInMillis + olderCal.get(Calendar.ZONE_OFFSET) + olderCal.get(Calendar.DST_OFFSET))
        // Переводим в дни. Math.max предотвратит отрицательные значения.
        return Math.max(0L, TimeUnit.MILLISECONDS.toDays(diffMillis))
    }

    /**
     * Парсит дату из формата Int (YYYYMMDD) в Calendar.
     */
    private fun Int.parseDate(): Calendar {
        // Time fields are zeroed before the date is set, so two parsed days differ by whole days.
        val cal = Calendar.getInstance().apply {
            // Обнуляем время
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // For example, 20240315 splits into year 2024, month 2 (March, 0-based) and day 15.
        val year = this / 10000
        val month = (this / 100) % 100 - 1 // Месяц 0-11
        val day = this % 100

        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, day)

        return cal
    }

    /**
     * Преобразует календарную дату в формат Int (YYYYMMDD).
     */
    private fun Long.transformDate(): Int {
        // Uses the default time zone, so the same instant can map to different days on devices in
        // different zones.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = this@transformDate
        }
        // Calendar.MONTH is 0-based, hence the +1; March 15, 2024 becomes 2024·10000 + 3·100 + 15
        // = 20240315.
        return calendar.run {
            get(Calendar.YEAR) * 10000 +
                    (get(Calendar.MONTH) + 1) * 100 +
                    get(Calendar.DAY_OF_MONTH)
        }
    }
}
