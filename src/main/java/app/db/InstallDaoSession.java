/*
 * Holds the DAO for the AppInfo table inside one greenDAO session. The constructor copies the
 * shared DAO configuration, applies this session's identity scope to the copy and registers the
 * DAO under the AppInfo entity class. Callers reach it through getInstallDataDao.
 */
package app.db;

import app.model.AppInfo;
import com.security.boost.clean.antivirus.free.gen.InstallDataDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class InstallDaoSession extends AbstractDaoSession {
    public final DaoConfig installDataDaoConfig;
    public final InstallDataDao installDataDao;

    public InstallDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives this session its own identity scope. Sessions made from the same master
        // then do not share cached entities.
        this.installDataDaoConfig = daoConfigMap.get(InstallDataDao.class).clone();
        this.installDataDaoConfig.initIdentityScope(type);
        this.installDataDao = new InstallDataDao(this.installDataDaoConfig, this);
        // Registering under AppInfo.class lets the base session's generic entity methods find this
        // DAO.
        registerDao(AppInfo.class, this.installDataDao);
    }

    public InstallDataDao getInstallDataDao() {
        return this.installDataDao;
    }
}
