/*
 * Static session state shared by all screens; EmptyActivity fills userInfo.
 */
package com.zaltevo.supplier.comments;

import com.zaltevo.supplier.login.bean.UserInfo;

public class CurrentInfo {
    public static boolean refresh;
    public static UserInfo userInfo;
    public static String token;
}
