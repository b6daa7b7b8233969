/*
 * Creates the SQLite table "actives" if it is missing, holding one row per activity id with its
 * goods type, name, icon, url and resource names.
 */
package org.ellalor.credit.dao;

import android.database.sqlite.SQLiteDatabase;

public class ActivesTable {
    public static void createTable(SQLiteDatabase db) {
        // ON CONFLICT REPLACE makes an insert with an existing actives_id delete the old row and
        // insert the new one, so that row gets a fresh _id unless one is given.
        db.execSQL("CREATE TABLE IF NOT EXISTS actives ( " +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "actives_id INTEGER NOT NULL," +
                "goods_type TEXT," +
                "name TEXT," +
                "icon_url TEXT," +
                "url TEXT," +
                "name_res TEXT," +
                "icon_res TEXT," +
                "UNIQUE(actives_id) ON CONFLICT REPLACE" +
                ");");
    }
}
