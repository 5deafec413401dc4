package com.security.boost.clean.antivirus.free.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.db.InstallDaoSession;

import app.model.AppInfo;

import n.b.b.a_2;
import n.b.b.b.c_2;
import n.b.b.f_2;

/**
 * {@link n.b.b.a_2} for table "INSTALL_DATA".
 */
public class InstallDataDao extends a_2<AppInfo, Long> {

    public static final String TABLENAME = "INSTALL_DATA";

    /**
     * Column properties of table "INSTALL_DATA".
     */
    public static class Properties {
        /**
         * Column ordinals 0 to 4 must match the column order in createTable and the cursor offsets
         * read in a(Cursor, int). Statement bind positions are always the ordinal plus one.
         */
        public static final f_2 id = new f_2(0, Long.class, "id", true, "_id");
        public static final f_2 packageName = new f_2(1, String.class, "packageName", false, "PACKAGE_NAME");
        public static final f_2 appName = new f_2(2, String.class, "appName", false, "APP_NAME");
        public static final f_2 installed = new f_2(3, boolean.class, "installed", false, "INSTALLED");
        public static final f_2 iconPath = new f_2(4, String.class, "iconPath", false, "ICON_PATH");
    }


    public InstallDataDao(n.b.b.d.a_2 config, InstallDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(n.b.b.b.a_2 db, boolean ifNotExists) {
        // Passing true lets this run against a database that already has the table. Without the
        // clause, SQLite fails when the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INSTALLED is NOT NULL, so both bind methods always bind it. The other columns may be
        // left unbound.
        db.a("CREATE TABLE " + constraint + "\"INSTALL_DATA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PACKAGE_NAME\" TEXT," + // 1: packageName
                "\"APP_NAME\" TEXT," + // 2: appName
                "\"INSTALLED\" INTEGER NOT NULL ," + // 3: installed
                "\"ICON_PATH\" TEXT);"); // 4: iconPath
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(n.b.b.b.a_2 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSTALL_DATA\"";
        db.a(sql);
    }

    @Override
    public final void a(c_2 stmt, AppInfo entity) {
        stmt.c();

        Long id = entity.getId();
        if (id != null) {
            stmt.a(1, id);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.a(2, packageName);
        }

        String appName = entity.getAppName();
        if (appName != null) {
            stmt.a(3, appName);
        }
        stmt.a(4, entity.getInstalled() ? 1L : 0L);

        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.a(5, iconPath);
        }
    }

    @Override
    public final void a(SQLiteStatement stmt, AppInfo entity) {
        // Clearing first makes every parameter left unbound below bind as NULL, instead of keeping
        // a value from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound and binds as NULL, so SQLite assigns the AUTOINCREMENT key on
        // insert.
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
        // The boolean is stored as 1 or 0 and read back with != 0.
        stmt.bindLong(4, entity.getInstalled() ? 1L : 0L);

        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(5, iconPath);
        }
    }

    @Override
    public Long b(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public AppInfo a(Cursor cursor, int offset) {
        // Offsets are relative, so columns may start partway through a row. A NULL in any column
        // except INSTALLED becomes a Java null.
        AppInfo entity = new AppInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // packageName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appName
                cursor.getShort(offset + 3) != 0, // installed
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // iconPath
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long a(AppInfo entity, long rowId) {
        // Copies rowId into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean f() {
        return true;
    }

}
