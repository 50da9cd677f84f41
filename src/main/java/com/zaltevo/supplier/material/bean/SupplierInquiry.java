/*
 * Holds one supplier inquiry, with its project, the Supplier it concerns and a list of
 * ContractPurchaseDetail material lines, and makes it Parcelable. writeToParcel and
 * SupplierInquiry(Parcel) must list fields in the same order, and CREATOR connects the constructor
 * to Android. The nested Supplier is written through Supplier's own writeToParcel, so it loses its
 * isCheck flag on the way.
 */
package com.zaltevo.supplier.material.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltevo.supplier.comments.bean.SimpleBean;

import java.util.List;

public class SupplierInquiry implements Parcelable {
    private String inquiryType;
    private String supplierEmployee;
    /**
     * Accessors are getIsQuoted and setIsQuoted; in a Parcel the flag travels as one byte.
     */
    private boolean isQuoted;
    private String quoterPhone;
    private String quoter;
    private String inquiryPhone;
    private String companyName;
    private String creationId;
    private String creationName;
    /**
     * Both timestamps are longs written with writeLong; an unset value stays 0 through a round
     * trip.
     */
    private long creationDate;
    private long modificationDate;
    private String id;
    private SimpleBean project;
    private Supplier company;
    /**
     * Rebuilt through ContractPurchaseDetail.CREATOR; a null list stays null after a round trip.
     */
    private List<ContractPurchaseDetail> supplierInquiryMaterialList;

    public List<ContractPurchaseDetail> getSupplierInquiryMaterialList() {
        return supplierInquiryMaterialList;
    }

    public void setSupplierInquiryMaterialList(List<ContractPurchaseDetail> supplierInquiryMaterialList) {
        this.supplierInquiryMaterialList = supplierInquiryMaterialList;
    }

    public SimpleBean getProject() {
        return project;
    }

    public void setProject(SimpleBean project) {
        this.project = project;
    }

    public Supplier getCompany() {
        return company;
    }

    public long getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(long modificationDate) {
        this.modificationDate = modificationDate;
    }

    public void setCompany(Supplier company) {
        this.company = company;
    }

    public String getInquiryType() {
        return inquiryType;
    }

    public void setInquiryType(String inquiryType) {
        this.inquiryType = inquiryType;
    }

    public String getSupplierEmployee() {
        return supplierEmployee;
    }

    public void setSupplierEmployee(String supplierEmployee) {
        this.supplierEmployee = supplierEmployee;
    }

    public boolean getIsQuoted() {
        return isQuoted;
    }

    public void setIsQuoted(boolean quoted) {
        isQuoted = quoted;
    }

    public String getQuoterPhone() {
        return quoterPhone;
    }

    public void setQuoterPhone(String quoterPhone) {
        this.quoterPhone = quoterPhone;
    }

    public String getQuoter() {
        return quoter;
    }

    public void setQuoter(String quoter) {
        this.quoter = quoter;
    }

    public String getInquiryPhone() {
        return inquiryPhone;
    }

    public void setInquiryPhone(String inquiryPhone) {
        this.inquiryPhone = inquiryPhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreationId() {
        return creationId;
    }

    public void setCreationId(String creationId) {
        this.creationId = creationId;
    }

    public String getCreationName() {
        return creationName;
    }

    public void setCreationName(String creationName) {
        this.creationName = creationName;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Leaves every field at its Java default: null references, false and 0.
     */
    public SupplierInquiry() {
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fifteen fields in the order SupplierInquiry(Parcel) reads them; adding a field
     * means appending it at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inquiryType);
        dest.writeString(this.supplierEmployee);
        // Example: isQuoted true writes 1, and the reader's != 0 test restores true.
        dest.writeByte(this.isQuoted ? (byte) 1 : (byte) 0);
        dest.writeString(this.quoterPhone);
        dest.writeString(this.quoter);
        dest.writeString(this.inquiryPhone);
        dest.writeString(this.companyName);
        dest.writeString(this.creationId);
        dest.writeString(this.creationName);
        dest.writeLong(this.creationDate);
        dest.writeLong(this.modificationDate);
        dest.writeString(this.id);
        dest.writeParcelable(this.project, flags);
        // Nests the whole Supplier record inside this Parcel, including its lists and its
        // serialized organ and workflow, so this write cost grows with the supplier's content.
        dest.writeParcelable(this.company, flags);
        dest.writeTypedList(this.supplierInquiryMaterialList);
    }

    /**
     * Reads each field in write order; inserting a field in only one of the two methods would
     * shift every later read onto the wrong value.
     */
    protected SupplierInquiry(Parcel in) {
        this.inquiryType = in.readString();
        this.supplierEmployee = in.readString();
        this.isQuoted = in.readByte() != 0;
        this.quoterPhone = in.readString();
        this.quoter = in.readString();
        this.inquiryPhone = in.readString();
        this.companyName = in.readString();
        this.creationId = in.readString();
        this.creationName = in.readString();
        this.creationDate = in.readLong();
        this.modificationDate = in.readLong();
        this.id = in.readString();
        this.project = in.readParcelable(SimpleBean.class.getClassLoader());
        // Supplier's class loader lets readParcelable find Supplier.CREATOR; null written means
        // null read.
        this.company = in.readParcelable(Supplier.class.getClassLoader());
        this.supplierInquiryMaterialList = in.createTypedArrayList(ContractPurchaseDetail.CREATOR);
    }

    /**
     * Static CREATOR that Android uses to rebuild SupplierInquiry objects and arrays from a
     * Parcel.
     */
    public static final Creator<SupplierInquiry> CREATOR = new Creator<SupplierInquiry>() {
        @Override
        public SupplierInquiry createFromParcel(Parcel source) {
            return new SupplierInquiry(source);
        }

        @Override
        public SupplierInquiry[] newArray(int size) {
            return new SupplierInquiry[size];
        }
    };
}
