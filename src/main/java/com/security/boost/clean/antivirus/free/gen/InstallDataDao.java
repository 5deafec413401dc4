/*
 * Maps AppInfo objects to rows of the INSTALL_DATA SQLite table through greenDAO. createTable and
 * dropTable manage the schema, bindValues writes entity fields into statement slots 1 to 5, and
 * both readEntity methods read cursor columns offset+0 to offset+4 in that same order. The order
 * is the one given by the Properties ordinals, so a column change must be made in all of these
 * places together. The id is an autoincrement key that updateKeyAfterInsert copies back into the
 * entity after an insert.
 */
package com.security.boost.clean.antivirus.free.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.InstallDaoSession;

import app.model.AppInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@link AbstractDao} for table "INSTALL_DATA".
 */
public class InstallDataDao extends AbstractDao<AppInfo, Long> {

    public static final String TABLENAME = "INSTALL_DATA";

    /**
     * Column properties of table "INSTALL_DATA".
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must match the column order in createTable and the cursor offsets used
         * in readEntity; id is the primary key, stored in the "_id" column.
         */
        public static final Property id = new Property(0, Long.class, "id", true, "_id");
        public static final Property packageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        public static final Property appName = new Property(2, String.class, "appName", false, "APP_NAME");
        /**
         * Stored as an INTEGER 0 or 1, and backed on the entity by isSelected and setSelected
         * rather than an installed accessor.
         */
        public static final Property installed = new Property(3, boolean.class, "installed", false, "INSTALLED");
        public static final Property iconPath = new Property(4, String.class, "iconPath", false, "ICON_PATH");
    }


    public InstallDataDao(DaoConfig config, InstallDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement succeeds on a database where the table already
        // exists, instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"INSTALL_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PACKAGE_NAME\" TEXT," + // 1: packageName
                "\"APP_NAME\" TEXT," + // 2: appName
                "\"INSTALLED\" INTEGER NOT NULL ," + // 3: installed
                "\"ICON_PATH\" TEXT);"); // 4: iconPath
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSTALL_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AppInfo entity) {
        // Statements are reused, and null fields below are skipped rather than bound, so clearing
        // first makes each skipped slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so SQLite assigns the next autoincrement id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }
        // The column is NOT NULL, so this slot is always bound, as 1 for true and 0 for false.
        stmt.bindLong(4, entity.isSelected() ? 1L : 0L);

        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(5, iconPath);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AppInfo entity) {
        // Same binding as the DatabaseStatement variant; the two methods must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }
        stmt.bindLong(4, entity.isSelected() ? 1L : 0L);

        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(5, iconPath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the key column holds NULL, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AppInfo readEntity(Cursor cursor, int offset) {
        // Any nonzero value in column 3 reads as true; for example, a stored 1 gives true and 0
        // gives false.
        AppInfo entity = new AppInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // packageName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appName
                cursor.getShort(offset + 3) != 0, // installed
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // iconPath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppInfo entity, int offset) {
        // Fills an existing instance in place, with the same column order and null handling as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSelected(cursor.getShort(offset + 3) != 0);
        entity.setIconPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    public Long getKey(AppInfo entity) {
        // Returns null for a null entity, where hasKey would throw.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AppInfo entity) {
        // The entity must be non-null.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(AppInfo entity, long rowId) {
        // Writing the row id back lets later updates and deletes of this same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
