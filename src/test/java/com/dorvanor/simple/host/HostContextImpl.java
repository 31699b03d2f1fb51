package com.dorvanor.simple.host;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/** The app's started services, as on a phone: startService runs the service and hands it each start; it stays, bound
 *  or not, until stopService. Robolectric's real bound services (HostApplication turns them on) run it while a
 *  connection is bound, so the application's context holds one for each started service. */
@Implements(className = ShadowContextImpl.CLASS_NAME)
public class HostContextImpl extends ShadowContextImpl {
    private final Map<ComponentName, ServiceConnection> started = new HashMap<>();
    private int starts;
    @RealObject private Context context;

    @Implementation
    @Override
    protected ComponentName startService(Intent service) {
        ComponentName name = super.startService(service);
        ComponentName own = own(service);
        if (own != null) {
            HostContextImpl app = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
            if (!app.started.containsKey(own)) {
                app.started.put(own, new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder binder) {
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                });
                app.context.bindService(new Intent().setComponent(own), app.started.get(own), Context.BIND_AUTO_CREATE);
            }
            int id = ++app.starts;
            new Handler(Looper.getMainLooper()).post(() -> {
                Service s = running(own);
                if (s != null) s.onStartCommand(service, 0, id);
            });
        }
        return name;
    }

    @Implementation
    @Override
    protected boolean stopService(Intent service) {
        ComponentName own = own(service);
        HostContextImpl app = Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext());
        if (own != null && app.started.containsKey(own)) app.context.unbindService(app.started.remove(own));
        return super.stopService(service);
    }

    private ComponentName own(Intent service) {
        ResolveInfo info = context.getPackageManager().resolveService(service, 0);
        return info == null || !context.getPackageName().equals(info.serviceInfo.packageName) ? null : new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
    }

    /** The app's service that runs under this name, or null. */
    public static Service running(ComponentName name) {
        Object services = ReflectionHelpers.getField(Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices");
        Object record = ReflectionHelpers.<Map<ComponentName, ?>>getField(services, "records").get(name);
        return record == null ? null : ReflectionHelpers.getField(record, "service");
    }
}
