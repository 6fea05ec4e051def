/*
 * Writes the given time into the last_adv_block_linux_time column of every row of table avd whose
 * id equals mId; doModifyOperations is given the open database to run the update on.
 */
package ru.valvonex.storage.db.operation;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import ru.valvonex.storage.db.SimpleModifyOperations;

public class UpdateAdvOperation extends SimpleModifyOperations{
    public final long mTime;
    public final  Integer mId;

    public UpdateAdvOperation(long time, Integer id){
        mTime = time;
        mId = id;
    }
    @Override
    public final void doModifyOperations(SQLiteDatabase database){
        ContentValues values = new ContentValues();
        values.put("last_adv_block_linux_time", mTime);
        // The format pads "id" to at least two characters, which it already has, so the clause is
        // "id =?" and mId fills the placeholder as a string.
        final String where = String.format("%1$2s =?", "id");
        database.update("avd", values, where, new String []{String.valueOf(mId)});
    }
}
