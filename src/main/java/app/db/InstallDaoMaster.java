package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.security.boost.clean.antivirus.free.gen.InstallDataDao;

import n.b.b.b.d_2;

/**
 * Schema version 1, with the InstallDataDao table as its only table.
 */
public class InstallDaoMaster extends n.b.b.b_2 {

    public static void createAllTables(n.b.b.b.a_2 db, boolean ifNotExists) {
        InstallDataDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(n.b.b.b.a_2 db, boolean ifExists) {
        InstallDataDao.dropTable(db, ifExists);
    }

    public InstallDaoMaster(SQLiteDatabase database) {
        this(new d_2(database));
    }

    public InstallDaoMaster(n.b.b.b.a_2 db) {
        super(db, 1);
        this.a(InstallDataDao.class);
    }

    public InstallDaoSession newSession() {
        return new InstallDaoSession(this.a, n.b.b.c.d_2.Session, this.c);
    }

    public abstract static class BaseOpenHelper extends n.b.b.b.b_2 {
        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Raising this version sends existing databases through UpgradeHelper, which drops
            // every stored row.
            super(context, name, factory, 1);
        }

        // Creates the tables when the database is first opened
        @Override
        public void a(n.b.b.b.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // false: tables are created without IF NOT EXISTS, because this hook runs only for a
            // new database.
            InstallDaoMaster.createAllTables(db, false);
        }
    }

    public static class UpgradeHelper extends app.db.InstallDaoMaster.BaseOpenHelper {
        public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        // Drops and recreates all tables on a schema change
        @Override
        public void a(n.b.b.b.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // true tolerates tables that are already gone; all data is dropped and then rebuilt
            // through the create hook.
            InstallDaoMaster.dropAllTables(db, true);
            this.a(db);
        }
    }
}
