/*
 * Holds process-wide settings: the server address, a debug flag and a list that activities add
 * themselves to and remove themselves from. The address is a static field, so it can be read
 * anywhere without a Context.
 */
package com.zaltevo.supplier;

import android.app.Activity;
import android.app.Application;

import com.zaltevo.supplier.comments.Constant;
import com.zaltevo.supplier.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口: 服务器地址, 调试开关, 打开的Activity
 */
public class BaseApplication extends Application {

    /**
     * 服务器地址: Constant.IP, 除非设置"ip"指向另一台服务器
     */
    public static String IP = Constant.IP;
    public static boolean isDebug = false;

    private List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Swaps the default for the saved "ip" value, so code that reads IP before this line runs
        // still sees Constant.IP.
        IP = SPUtil.getString(this, "ip", Constant.IP);
    }

    public void add(Activity activity) {
        mActivities.add(activity);
    }

    public void remove(Activity activity) {
        mActivities.remove(activity);
    }
}
