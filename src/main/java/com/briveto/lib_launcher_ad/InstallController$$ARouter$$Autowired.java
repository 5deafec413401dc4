/*
 * Injects routed dependencies into an InstallController through ARouter. inject looks up the
 * serialization service, then sets the target's provider to whatever is routed at /app/greendao,
 * cast to GreenDaoProvider.
 */
package com.briveto.lib_launcher_ad;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import app.tools.launcher.InstallController;

public class InstallController$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an InstallController, or this cast throws ClassCastException.
    InstallController substitute = (InstallController)target;
    substitute.provider = (com.security.comm.provider.GreenDaoProvider) ARouter.getInstance().build("/app/greendao").navigation();
  }
}
