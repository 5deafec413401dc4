package app.db;

import app.model.AppInfo;
import com.security.boost.clean.antivirus.free.gen.InstallDataDao;

import java.util.Map;

import n.b.b.c.d_2;
import n.b.b.c_2;

public class InstallDaoSession extends c_2 {
    public final n.b.b.d.a_2 installDataDaoConfig;
    public final InstallDataDao installDataDao;

    public InstallDaoSession(n.b.b.b.a_2 db, d_2 type, Map<Class<? extends n.b.b.a_2<?, ?>>, n.b.b.d.a_2> daoConfigMap) {
        super(db);
        // The shared config is cloned, so the type applied next affects only this session.
        this.installDataDaoConfig = daoConfigMap.get(InstallDataDao.class).clone();
        this.installDataDaoConfig.a(type);
        this.installDataDao = new InstallDataDao(this.installDataDaoConfig, this);
        // Registers the DAO for AppInfo, so entity calls on this session reach it.
        this.a(AppInfo.class, this.installDataDao);
    }

    public InstallDataDao getInstallDataDao() {
        return this.installDataDao;
    }
}
