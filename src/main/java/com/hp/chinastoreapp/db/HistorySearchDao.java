/*
 * Maps HistorySearch to a one-column table whose only column, HISTORY, is the text primary key, so
 * each search text is stored at most once. bindValues writes the key into statements, readKey and
 * readEntity read it back from a cursor at the entity's column offset, and getKey and hasKey tell
 * the base DAO which row an entity is. A second plain insert of the same text breaks the key
 * constraint, while insertOrReplace keeps a single row.
 */
package com.hp.chinastoreapp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hp.chinastoreapp.model.HistorySearch;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_SEARCH".
 */
public class HistorySearchDao extends AbstractDao<HistorySearch, String> {

    public static final String TABLENAME = "HISTORY_SEARCH";

    /**
     * Properties of entity HistorySearch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the column position, the bind index minus one and the cursor offset; true
         * marks it as the primary key.
         */
        public final static Property history = new Property(0, String.class, "history", true, "HISTORY");
    }

    public HistorySearchDao(DaoConfig config) {
        super(config);
    }

    public HistorySearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TEXT PRIMARY KEY NOT NULL means an entity whose history is null cannot be inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_SEARCH\" (" + //
                "\"HISTORY\" TEXT PRIMARY KEY NOT NULL );"); // 0: history
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistorySearch entity) {
        // Clearing first means a null history leaves parameter 1 as NULL instead of a value left
        // over from a previous row, and the NOT NULL key then rejects the row.
        stmt.clearBindings();

        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(1, history);
        }
    }

    /**
     * Same binding for the plain SQLiteStatement type, so both statement kinds write identical
     * rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistorySearch entity) {
        stmt.clearBindings();

        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(1, history);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the entity's first column in the cursor; it is not 0 when the row is read as
        // part of a wider result.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public HistorySearch readEntity(Cursor cursor, int offset) {
        HistorySearch entity = new HistorySearch( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // history
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistorySearch entity, int offset) {
        // Overwrites the given entity in place instead of creating a new one.
        entity.setHistory(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final String updateKeyAfterInsert(HistorySearch entity, long rowId) {
        // The search text itself is the key, so the SQLite rowId is not used.
        return entity.getHistory();
    }

    @Override
    public String getKey(HistorySearch entity) {
        if (entity != null) {
            return entity.getHistory();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistorySearch entity) {
        // Unlike getKey, a null entity is not allowed here; a null history means the entity has no
        // key.
        return entity.getHistory() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
