/*
 * Maps PromotionImg to six columns: SKU as the text primary key, REAL_SKU and URL as nullable
 * text, and WIDTH, HEIGHT and REAL_INDEX as required integers. Column order is fixed by the
 * Properties ordinals 0 to 5, and createTable, the bind methods (positions 1 to 6) and the readers
 * (offset + 0 to 5) must all follow it. Adding a column means changing all of them together and
 * raising DaoMaster.SCHEMA_VERSION, which under DevOpenHelper wipes stored rows.
 */
package com.hp.chinastoreapp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.hp.chinastoreapp.model.PromotionImg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROMOTION_IMG".
 */
public class PromotionImgDao extends AbstractDao<PromotionImg, String> {

    public static final String TABLENAME = "PROMOTION_IMG";

    /**
     * Properties of entity PromotionImg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property marked true, so SKU alone is the key.
         */
        public final static Property Sku = new Property(0, String.class, "sku", true, "SKU");
        /**
         * Ordinal 1 must equal bind position 2 minus one and cursor offset + 1; the property name
         * is used as written.
         */
        public final static Property RealSKu = new Property(1, String.class, "realSKu", false, "REAL_SKU");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        /**
         * int.class fields are primitives, so these three columns are NOT NULL and are read with
         * getInt.
         */
        public final static Property Width = new Property(3, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        public final static Property RealIndex = new Property(5, int.class, "realIndex", false, "REAL_INDEX");
    }

    public PromotionImgDao(DaoConfig config) {
        super(config);
    }

    public PromotionImgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Integer columns are NOT NULL because their fields can never be null; only SKU, REAL_SKU
        // and URL can be missing.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTION_IMG\" (" + //
                "\"SKU\" TEXT PRIMARY KEY NOT NULL ," + // 0: sku
                "\"REAL_SKU\" TEXT," + // 1: realSKu
                "\"URL\" TEXT," + // 2: url
                "\"WIDTH\" INTEGER NOT NULL ," + // 3: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"REAL_INDEX\" INTEGER NOT NULL );"); // 5: realIndex
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTION_IMG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionImg entity) {
        // Clearing first lets a null string field stay NULL instead of keeping a value bound for
        // an earlier row.
        stmt.clearBindings();

        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(1, sku);
        }

        // A null realSKu or url is simply not bound and is stored as NULL, which these columns
        // allow.
        String realSKu = entity.getRealSKu();
        if (realSKu != null) {
            stmt.bindString(2, realSKu);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        // The three ints are always bound, widened to long; 0 is stored as 0, never as NULL.
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getRealIndex());
    }

    /**
     * Same binding for the plain SQLiteStatement type, in the same positions.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionImg entity) {
        stmt.clearBindings();

        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(1, sku);
        }

        String realSKu = entity.getRealSKu();
        if (realSKu != null) {
            stmt.bindString(2, realSKu);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getHeight());
        stmt.bindLong(6, entity.getRealIndex());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the SKU key, at the entity's first column offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public PromotionImg readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals 0 to 5; swapping two int columns here would
        // compile and silently mix up width, height and realIndex.
        PromotionImg entity = new PromotionImg( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // sku
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // realSKu
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.getInt(offset + 3), // width
            cursor.getInt(offset + 4), // height
            cursor.getInt(offset + 5) // realIndex
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PromotionImg entity, int offset) {
        // Fills an existing entity in place, column by column, in the same order as the
        // constructor call above.
        entity.setSku(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRealSKu(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWidth(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setRealIndex(cursor.getInt(offset + 5));
     }

    @Override
    protected final String updateKeyAfterInsert(PromotionImg entity, long rowId) {
        // The SKU is the key, so the SQLite rowId from the insert is not used.
        return entity.getSku();
    }

    @Override
    public String getKey(PromotionImg entity) {
        if (entity != null) {
            return entity.getSku();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PromotionImg entity) {
        // A null SKU means the entity has no key; a null entity itself is not handled here, unlike
        // in getKey.
        return entity.getSku() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
