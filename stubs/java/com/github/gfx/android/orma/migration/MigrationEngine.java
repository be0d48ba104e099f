// Stand-in for the ORM's migration.MigrationEngine (Orma, not served).
package com.github.gfx.android.orma.migration;

import android.database.sqlite.SQLiteDatabase;

import com.github.gfx.android.orma.Schema;

import java.util.List;

public interface MigrationEngine {
    /** Brings the opened database up to the given schemas */
    void start(SQLiteDatabase db, List<? extends Schema<?>> schemas);
}
