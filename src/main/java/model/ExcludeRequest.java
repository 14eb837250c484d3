/*
 * Mutable carrier for the package name that ExclusionService inserts or deletes.
 */
package model;

public final class ExcludeRequest {
    public String packageName;
}
