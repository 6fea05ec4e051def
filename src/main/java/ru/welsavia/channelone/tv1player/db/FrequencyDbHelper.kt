/*
 * Defines the SQLite schema for ad frequency. One table holds the dates on which the app was
 * opened, and the other holds the number of ad breaks shown on each date. The table and column
 * names are public constants so that outside code can query the same schema. SQLiteOpenHelper
 * calls onCreate when the database file is first opened and calls onUpgrade when the stored
 * version is lower than DB_VERSION.
 */
package ru.welsavia.channelone.tv1player.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

const val TABLE_ACTIVE_DATES = "active_dates"

const val TABLE_ADS_WATCHED = "ads_watched"

/**
 * The date is the primary key in both tables, so each date can have at most one row per table.
 */
const val COL_DATE = "date"

const val COL_COUNT = "count"

private const val DB_NAME = "ad_frequency.db"

/**
 * Raising this value triggers onUpgrade, which throws away every stored date and count.
 */
private const val DB_VERSION = 1

class FrequencyDbHelper(
    context: Context,
) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase?) {
        // Каждая строка — дата, в которой пользователь открывал приложение
        db?.execSQL(
            """
                CREATE TABLE $TABLE_ACTIVE_DATES (
                    $COL_DATE INTEGER PRIMARY KEY
                )
            """.trimIndent()
        )

        // Каждая строка — дата и сколько рекламных пауз было показано в этот день
        db?.execSQL(
            """
                CREATE TABLE $TABLE_ADS_WATCHED (
                    $COL_DATE INTEGER PRIMARY KEY,
                    $COL_COUNT INTEGER NOT NULL
                )
            """.trimIndent()
        )
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // При смене версии БД просто пересоздаём таблицы
        if (oldVersion < DB_VERSION) {
            db?.execSQL("DROP TABLE IF EXISTS $TABLE_ACTIVE_DATES")
            db?.execSQL("DROP TABLE IF EXISTS $TABLE_ADS_WATCHED")
            // The tables must be dropped before onCreate runs, because CREATE TABLE without IF NOT
            // EXISTS would fail on an existing table.
            onCreate(db)
        }
    }
}
