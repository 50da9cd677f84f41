/*
 * Shared string keys: the server base address, the authorization header name, the response
 * envelope fields that the callbacks read, and the keys under which session and user values are
 * stored.
 */
package com.zaltevo.supplier.comments;

public class Constant {
    public static final String IP = "http://203.0.113.10:8080";

    public static final String NET_AUTHORIZATION = "Authorization";
    /**
     * errorCode and errorMessage match the literals that ModeCallback and ModeToastCallback read,
     * where "0" means success.
     */
    public static final String NET_ERROR_CODE = "errorCode";
    public static final String NET_ERROR_MESSAGE = "errorMessage";

    public static final String NET_MODEL = "model";
    public static final String NET_STATUS = "status";

    public static final String TOKEN = "token";
    public static final String COMPANY_ID = "companyId";
    public static final String USER_ID = "userId";
    public static final String EMPLOYEE_ID = "employeeId";

    public static final String REAL_NAME = "realName";
    public static final String PHONE = "phone";
    public static final String ADDRESS = "address";
    public static final String ID = "id";
    public static final String DELETE = "delete";

    public static final String ORGAN = "organ";


    public static final String PREF_KEY_UUID = "uuid";
}
