/*
 * Fills a ToolFragment's dependencies through ARouter: it looks up the serialization service, then
 * resolves the object at the route "/lib_applock/gestureprovider" and assigns it to the fragment's
 * gestureProvider field. The target passed to inject must be a ToolFragment or the cast throws.
 */
package com.security.boost.clean.antivirus.free.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.security.comm.provider.GestureProvider;

import com.security.boost.clean.antivirus.free.ui.fragment.ToolFragment;

public class ToolFragment$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ToolFragment substitute = (ToolFragment) target;
        substitute.gestureProvider = (GestureProvider) ARouter.getInstance().build("/lib_applock/gestureprovider").navigation();
    }
}
