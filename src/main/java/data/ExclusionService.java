/*
 * Reads and writes the excluded table through the ExclusionHost held in host. host is typed Object
 * and cast on every call, so anything other than an ExclusionHost fails with ClassCastException at
 * the first query.
 */
package data;

import android.database.Cursor;

import core.ExclusionHost;

import java.util.HashMap;

import model.ExcludeRequest;

public final class ExclusionService {
    public final Object host;

    public ExclusionService(Object host) {
        this.host = host;
    }

    /**
     * INSERT OR IGNORE leaves an already excluded name untouched, because packageName is the
     * primary key and a duplicate would otherwise raise a constraint error.
     */
    public final void insert(ExcludeRequest request) {
        ((ExclusionHost) host).getWritableDatabase().execSQL("INSERT OR IGNORE INTO excluded VALUES (?)", new Object[]{request.packageName});
    }

    public final void delete(ExcludeRequest request) {
        ((ExclusionHost) host).getWritableDatabase().execSQL("DELETE FROM excluded WHERE packageName = ?", new Object[]{request.packageName});
    }

    // every excluded package name, as both key and value
    public final HashMap excludedPackages() {
        HashMap packages = new HashMap();
        // try-with-resources closes the cursor even if a read throws.
        try (Cursor cursor = ((ExclusionHost) host).getReadableDatabase().rawQuery("SELECT packageName FROM excluded", null)) {
            while (cursor.moveToNext()) {
                // Callers test membership with containsKey, so the value stored under each key
                // does not matter.
                packages.put(cursor.getString(0), cursor.getString(0));
            }
        }
        return packages;
    }
}
