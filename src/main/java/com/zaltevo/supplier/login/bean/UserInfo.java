/*
 * Data holder for the signed-in user's profile: identity, phone, company, employee record, a list
 * of organisation units and two codes. It is neither Parcelable nor Serializable, so it cannot go
 * into an Intent as it is.
 */
package com.zaltevo.supplier.login.bean;

import com.zaltevo.supplier.material.bean.EmployeeInfo;

import java.util.List;

/**
 * 当前登录用户(/api/user/currentuser)
 */
public class UserInfo {
    private String id;
    private String phone;
    private String realname;
    private String companyId;
    private EmployeeInfo employee;
    /**
     * The getter returns this same list, so changes made through it change this object.
     */
    private List<AllOrgansBean> allOrgans;
    private String appServiceCode;
    private String employeeCode;
    /**
     * false时登录后由LoginHttpUtil直接打开首页, true时交给OkListener.login
     */
    private boolean accessToExternalNetworks;

    public UserInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public EmployeeInfo getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeInfo employee) {
        this.employee = employee;
    }

    public List<AllOrgansBean> getAllOrgans() {
        return allOrgans;
    }

    public void setAllOrgans(List<AllOrgansBean> allOrgans) {
        this.allOrgans = allOrgans;
    }

    public String getAppServiceCode() {
        return appServiceCode;
    }

    public void setAppServiceCode(String appServiceCode) {
        this.appServiceCode = appServiceCode;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public boolean isAccessToExternalNetworks() {
        return accessToExternalNetworks;
    }

    public void setAccessToExternalNetworks(boolean accessToExternalNetworks) {
        this.accessToExternalNetworks = accessToExternalNetworks;
    }
}
