// Stand-in for the ORM's migration.MigrationEngine (com.github.gfx.android.orma.migration.MigrationEngine); the callers never name it.
package com.b.a.a.a.d;

import android.database.sqlite.SQLiteDatabase;

import com.b.a.a.a.h;

import java.util.List;

public interface c {
    /** start: brings the opened database up to the given schemas */
    void a(SQLiteDatabase db, List<? extends h<?>> schemas);
}
