/*
 * Runs an ExclusionCallback against the exclusion database, optionally inside a transaction. The
 * transaction is committed only if the callback returns without throwing; otherwise endTransaction
 * rolls it back.
 */
package storage;

import android.database.sqlite.SQLiteDatabase;

import core.ExclusionHost;

import data.ExclusionCallback;

public final class ExclusionManager {
    // opens the database and runs the callback, inside a transaction when asked
    public static void updateExclusion(ExclusionHost host, boolean readOnly, boolean inTransaction, ExclusionCallback callback) {
        SQLiteDatabase db = readOnly ? host.getReadableDatabase() : host.getWritableDatabase();
        if (!inTransaction) {
            // Without a transaction, the callback's statement commits on its own.
            callback.run();
            return;
        }
        db.beginTransaction();
        try {
            callback.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
