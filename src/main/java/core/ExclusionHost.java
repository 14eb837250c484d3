/*
 * SQLite helper for the exclusion list. The version 1 schema has one TEXT primary-key column, so a
 * package name can be stored at most once; exclusionService wraps this helper for inserts, deletes
 * and reads.
 */
package core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import data.ExclusionService;

/**
 * The database holding the package names of the excluded apps.
 */
public final class ExclusionHost extends SQLiteOpenHelper {
    public ExclusionHost(Context context) {
        super(context, "excluded.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE excluded (packageName TEXT PRIMARY KEY)");
    }

    /**
     * The version is fixed at 1, so there is no earlier schema to migrate from.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final ExclusionService exclusionService() {
        return new ExclusionService(this);
    }
}
