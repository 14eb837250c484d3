/*
 * Immutable row data for the app lists: display label, package name and icon, built by
 * RefreshTask.toAppInfo.
 */
package model;

import android.graphics.drawable.Drawable;

public final class AppInfo {
    public final String name;
    public final String packageName;
    public final Drawable icon;

    public AppInfo(String name, String packageName, Drawable icon) {
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }
}
