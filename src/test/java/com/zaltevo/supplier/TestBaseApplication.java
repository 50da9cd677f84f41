package com.zaltevo.supplier;

import com.zaltevo.supplier.utils.SPUtil;

import stubserver.PurchasingServer;

/**
 * Robolectric's application for the tests: starts the backend stand-in on a free port and points the
 * app's "ip" setting at it before BaseApplication reads the setting.
 */
public class TestBaseApplication extends BaseApplication {

    public static PurchasingServer server;

    @Override
    public void onCreate() {
        server = new PurchasingServer(0);
        SPUtil.putString(this, "ip", server.url());
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        server.stop();
        super.onTerminate();
    }
}
