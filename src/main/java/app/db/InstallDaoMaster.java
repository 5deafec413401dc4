/*
 * Sets up the database schema for the AppInfo table at schema version 1 and creates sessions that
 * use it. Its open helpers create the table on first open. On a version change they drop it and
 * create it again, so every stored row is lost. The master registers the single DAO class, and
 * each session copies that registration.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.security.boost.clean.antivirus.free.gen.InstallDataDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class InstallDaoMaster extends AbstractDaoMaster {

    /**
     * ifNotExists false makes creation fail if the table already exists. onCreate below relies on
     * the table being absent.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        InstallDataDao.createTable(db, ifNotExists);
    }

    /**
     * With ifExists true, dropping a table that is not there is not an error. This lets an upgrade
     * run on a partial schema.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        InstallDataDao.dropTable(db, ifExists);
    }

    public InstallDaoMaster(SQLiteDatabase database) {
        this(new StandardDatabase(database));
    }

    public InstallDaoMaster(Database db) {
        // Schema version 1 must match the version given to BaseOpenHelper. Otherwise the opened
        // database and the master would disagree.
        super(db, 1);
        registerDaoClass(InstallDataDao.class);
    }

    /**
     * The default session uses Session identity scope: within one session, a row loaded twice
     * gives back the same object.
     */
    public InstallDaoSession newSession() {
        return new InstallDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public InstallDaoSession newSession(IdentityScopeType type) {
        return new InstallDaoSession(db, type, daoConfigMap);
    }

    /**
     * Passes version 1 to the open helper, so the framework calls onUpgrade whenever the stored
     * database has a different version.
     */
    public abstract static class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 1);
        }

        // Creates the tables when the database is first opened
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            InstallDaoMaster.createAllTables(db, false);
        }
    }

    /**
     * The upgrade path keeps no data. Any version change empties the AppInfo table, and the next
     * refresh fills it again.
     */
    public static class UpgradeHelper extends app.db.InstallDaoMaster.BaseOpenHelper {
        public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        // Drops and recreates all tables on a schema change
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            InstallDaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }
}
