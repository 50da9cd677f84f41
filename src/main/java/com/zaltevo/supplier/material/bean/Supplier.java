/*
 * Holds one supplier record for JSON exchange through fastjson and for passing between Android
 * components as a Parcelable. It also carries nested contact and account change sets, uploaded
 * file entries and an employee list. writeToParcel and the Supplier(Parcel) constructor form a
 * pair: each writes or reads the same fields in the same sequence, and CREATOR calls that
 * constructor. Any field added, removed or reordered in one must therefore be changed identically
 * in the other. The three nested classes follow the same pattern, and Supplier writes its contact
 * and account rows through their own writeToParcel.
 */
package com.zaltevo.supplier.material.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaltevo.supplier.comments.bean.FileListBean;
import com.zaltevo.supplier.comments.bean.SimpleBean;
import com.zaltevo.supplier.comments.bean.SimpleIntIdBean;
import com.zaltevo.supplier.comments.bean.Workflow;
import com.zaltevo.supplier.login.bean.AllOrgansBean;
import com.zaltevo.supplier.login.bean.Contact;

import java.util.List;

public class Supplier implements Parcelable {
    /**
     * Selection flag kept only in memory: serialize = false leaves it out of fastjson output, and
     * writeToParcel skips it, so a copy rebuilt from a Parcel always starts with false.
     */
    @JSONField(
            serialize = false
    )
    private boolean isCheck;

    public boolean isCheck() {
        return this.isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    /**
     * Default that a new instance carries into JSON output; the Parcel constructor replaces it
     * with whatever was written, including null.
     */
    private String formCode = "supplier";
    private String code;
    private String name;
    private String taxpayerNature;
    private String address;
    private double registeredCapital;
    private String comments;
    /**
     * Same rule as formCode: "WHITE" is only the starting value of a new instance, and a parceled
     * copy takes the written value instead.
     */
    private String coopStatus = "WHITE";
    private String label;
    private String taxAccount;
    /**
     * Defaults to true; in a Parcel it travels as a single byte, 1 or 0.
     */
    private boolean commitWorkflow = true;
    private Workflow workflow;
    private AllOrgansBean organ;
    /**
     * Public as well as reachable through getters; both file lists are parceled with
     * writeTypedList, so a null list comes back as null and an empty list as a new empty list.
     */
    public List<UpFileBean> businessLicense;
    public List<UpFileBean> attachments;
    private SimpleIntIdBean province;
    private SimpleIntIdBean city;
    private SimpleBean category;
    private String creationName;
    private long creationDate;
    private String id;
    /**
     * Contact and account changes split into added, updated and removed lists; see the nested
     * classes for how each set is parceled.
     */
    private CompanyContactRowsBean companyContactRows;
    private CompanyAccountRowsBean companyAccountRows;
    /**
     * Rebuilt from a Parcel through EmployeeInfo.CREATOR, so EmployeeInfo must stay Parcelable
     * with that static field.
     */
    private List<EmployeeInfo> listEmployees;

    public List<EmployeeInfo> getListEmployees() {
        return listEmployees;
    }

    public void setListEmployees(List<EmployeeInfo> listEmployees) {
        this.listEmployees = listEmployees;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public AllOrgansBean getOrgan() {
        return organ;
    }

    public void setOrgan(AllOrgansBean organ) {
        this.organ = organ;
    }

    public boolean isCommitWorkflow() {
        return commitWorkflow;
    }

    public void setCommitWorkflow(boolean commitWorkflow) {
        this.commitWorkflow = commitWorkflow;
    }

    public Workflow getWorkflow() {
        return workflow;
    }

    public void setWorkflow(Workflow workflow) {
        this.workflow = workflow;
    }

    public List<Supplier.UpFileBean> getBusinessLicense() {
        return this.businessLicense;
    }

    public void setBusinessLicense(List<Supplier.UpFileBean> businessLicense) {
        this.businessLicense = businessLicense;
    }

    public List<Supplier.UpFileBean> getAttachments() {
        return this.attachments;
    }

    public void setAttachments(List<Supplier.UpFileBean> attachments) {
        this.attachments = attachments;
    }

    public SimpleIntIdBean getProvince() {
        return this.province;
    }

    public void setProvince(SimpleIntIdBean province) {
        this.province = province;
    }

    public SimpleIntIdBean getCity() {
        return this.city;
    }

    public void setCity(SimpleIntIdBean city) {
        this.city = city;
    }

    public SimpleBean getCategory() {
        return this.category;
    }

    public void setCategory(SimpleBean category) {
        this.category = category;
    }

    public String getFormCode() {
        return this.formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTaxpayerNature() {
        return this.taxpayerNature;
    }

    public void setTaxpayerNature(String taxpayerNature) {
        this.taxpayerNature = taxpayerNature;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getRegisteredCapital() {
        return this.registeredCapital;
    }

    public void setRegisteredCapital(double registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getComments() {
        return this.comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getCoopStatus() {
        return this.coopStatus;
    }

    public void setCoopStatus(String coopStatus) {
        this.coopStatus = coopStatus;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public CompanyContactRowsBean getCompanyContactRows() {
        return this.companyContactRows;
    }

    public void setCompanyContactRows(CompanyContactRowsBean companyContactRows) {
        this.companyContactRows = companyContactRows;
    }

    public CompanyAccountRowsBean getCompanyAccountRows() {
        return this.companyAccountRows;
    }

    public void setCompanyAccountRows(CompanyAccountRowsBean companyAccountRows) {
        this.companyAccountRows = companyAccountRows;
    }

    public String getTaxAccount() {
        return this.taxAccount;
    }

    public void setTaxAccount(String taxAccount) {
        this.taxAccount = taxAccount;
    }


    /**
     * Writes every field except isCheck in a fixed sequence that Supplier(Parcel) reads back one
     * for one. Strings and nested Parcelables may be null: writeString and writeParcelable record
     * the null and the matching read returns null. organ and workflow go through Java
     * serialization instead of Parcelable, so their classes must be Serializable and are restored
     * by casting readSerializable.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.formCode);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.taxpayerNature);
        dest.writeString(this.address);
        dest.writeDouble(this.registeredCapital);
        dest.writeString(this.comments);
        dest.writeString(this.label);
        dest.writeParcelable(this.companyContactRows, flags);
        dest.writeParcelable(this.companyAccountRows, flags);
        dest.writeString(this.taxAccount);
        dest.writeString(this.coopStatus);
        dest.writeSerializable(this.organ);
        // Example: commitWorkflow false writes 0, and the reader's != 0 test turns it back into
        // false; any nonzero byte would read as true.
        dest.writeByte((byte)(this.commitWorkflow ? 1 : 0));
        dest.writeSerializable(this.workflow);
        dest.writeTypedList(this.businessLicense);
        dest.writeTypedList(this.attachments);
        dest.writeParcelable(this.province, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.creationName);
        dest.writeLong(this.creationDate);
        dest.writeString(this.id);
        dest.writeTypedList(this.listEmployees);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors to the Parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Field initializers have already set formCode to "supplier" and coopStatus to "WHITE" before
     * this body runs; every other reference stays null.
     */
    public Supplier() {
        this.commitWorkflow = true;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A mismatch misaligns every later
     * read: swapping the reads of comments and label would silently exchange their values, while
     * swapping a string read with the double read would corrupt the rest of the stream. The first
     * commitWorkflow assignment is overwritten by the byte read further down.
     */
    protected Supplier(Parcel in) {
        this.commitWorkflow = true;
        this.formCode = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.taxpayerNature = in.readString();
        this.address = in.readString();
        this.registeredCapital = in.readDouble();
        this.comments = in.readString();
        this.label = in.readString();
        // Each readParcelable gets the declared class's loader so the nested CREATOR can be found;
        // it returns null where null was written.
        this.companyContactRows = in.readParcelable(CompanyContactRowsBean.class.getClassLoader());
        this.companyAccountRows = in.readParcelable(CompanyAccountRowsBean.class.getClassLoader());
        this.taxAccount = in.readString();
        this.coopStatus = in.readString();
        // The cast depends on the write order: if a different serializable object sat at this
        // position, it would fail with ClassCastException.
        this.organ = (AllOrgansBean)in.readSerializable();
        this.commitWorkflow = in.readByte() != 0;
        this.workflow = (Workflow)in.readSerializable();
        // createTypedArrayList rebuilds each element through UpFileBean.CREATOR; a list written as
        // null yields null, and an empty list yields a new empty ArrayList.
        this.businessLicense = in.createTypedArrayList(UpFileBean.CREATOR);
        this.attachments = in.createTypedArrayList(UpFileBean.CREATOR);
        this.province = in.readParcelable(SimpleIntIdBean.class.getClassLoader());
        this.city = in.readParcelable(SimpleIntIdBean.class.getClassLoader());
        this.category = in.readParcelable(SimpleBean.class.getClassLoader());
        this.creationName = in.readString();
        this.creationDate = in.readLong();
        this.id = in.readString();
        this.listEmployees = in.createTypedArrayList(EmployeeInfo.CREATOR);
    }

    /**
     * Static CREATOR that Android looks up to rebuild a Supplier, including when SupplierInquiry
     * reads its company field.
     */
    public static final Creator<Supplier> CREATOR = new Creator<Supplier>() {
        public Supplier createFromParcel(Parcel source) {
            return new Supplier(source);
        }

        public Supplier[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when a Parcel reads Supplier
            // arrays.
            return new Supplier[size];
        }
    };

    /**
     * Groups SimpleBean account entries by change kind: added, updated and removed. writeToParcel
     * and the Parcel constructor handle the three lists in that same order, and any of them may be
     * null on both sides.
     */
    public static class CompanyAccountRowsBean implements Parcelable {
        private List<SimpleBean> added;
        private List<SimpleBean> updated;
        private List<SimpleBean> removed;

        public List<SimpleBean> getAdded() {
            return this.added;
        }

        public void setAdded(List<SimpleBean> added) {
            this.added = added;
        }

        public List<SimpleBean> getUpdated() {
            return this.updated;
        }

        public void setUpdated(List<SimpleBean> updated) {
            this.updated = updated;
        }

        public List<SimpleBean> getRemoved() {
            return this.removed;
        }

        public void setRemoved(List<SimpleBean> removed) {
            this.removed = removed;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.added);
            dest.writeTypedList(this.updated);
            dest.writeTypedList(this.removed);
        }

        public CompanyAccountRowsBean() {
        }

        protected CompanyAccountRowsBean(Parcel in) {
            this.added = in.createTypedArrayList(SimpleBean.CREATOR);
            this.updated = in.createTypedArrayList(SimpleBean.CREATOR);
            this.removed = in.createTypedArrayList(SimpleBean.CREATOR);
        }

        public static final Creator<CompanyAccountRowsBean> CREATOR = new Creator<CompanyAccountRowsBean>() {
            public CompanyAccountRowsBean createFromParcel(Parcel source) {
                return new CompanyAccountRowsBean(source);
            }

            public CompanyAccountRowsBean[] newArray(int size) {
                return new CompanyAccountRowsBean[size];
            }
        };
    }

    /**
     * Same shape as CompanyAccountRowsBean but holding Contact entries, rebuilt through
     * Contact.CREATOR; the order added, updated, removed must match between write and read.
     */
    public static class CompanyContactRowsBean implements Parcelable {
        private List<Contact> added;
        private List<Contact> updated;
        private List<Contact> removed;

        public List<Contact> getAdded() {
            return this.added;
        }

        public void setAdded(List<Contact> added) {
            this.added = added;
        }

        public List<Contact> getUpdated() {
            return this.updated;
        }

        public void setUpdated(List<Contact> updated) {
            this.updated = updated;
        }

        public List<Contact> getRemoved() {
            return this.removed;
        }

        public void setRemoved(List<Contact> removed) {
            this.removed = removed;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.added);
            dest.writeTypedList(this.updated);
            dest.writeTypedList(this.removed);
        }

        public CompanyContactRowsBean() {
        }

        protected CompanyContactRowsBean(Parcel in) {
            this.added = in.createTypedArrayList(Contact.CREATOR);
            this.updated = in.createTypedArrayList(Contact.CREATOR);
            this.removed = in.createTypedArrayList(Contact.CREATOR);
        }

        public static final Creator<CompanyContactRowsBean> CREATOR = new Creator<CompanyContactRowsBean>() {
            public CompanyContactRowsBean createFromParcel(Parcel source) {
                return new CompanyContactRowsBean(source);
            }

            public CompanyContactRowsBean[] newArray(int size) {
                return new CompanyContactRowsBean[size];
            }
        };
    }

    /**
     * One entry of the businessLicense or attachments list: the file itself plus an operate
     * string, a type and an id. operate starts as "add" for new instances, but the Parcel
     * constructor replaces it with the written value, so a round trip keeps a changed or null
     * operate.
     */
    public static class UpFileBean implements Parcelable {
        private FileListBean file;
        private String operate = "add";
        private String type;
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public FileListBean getFile() {
            return this.file;
        }

        public void setFile(FileListBean file) {
            this.file = file;
        }

        public String getOperate() {
            return this.operate;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }

        public String getType() {
            return this.type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int describeContents() {
            return 0;
        }

        /**
         * Order is file, operate, type, id; UpFileBean(Parcel) reads the same four values in the
         * same order.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.file, flags);
            dest.writeString(this.operate);
            dest.writeString(this.type);
            dest.writeString(this.id);
        }

        public UpFileBean() {
        }

        protected UpFileBean(Parcel in) {
            this.file = in.readParcelable(FileListBean.class.getClassLoader());
            this.operate = in.readString();
            this.type = in.readString();
            this.id = in.readString();
        }

        public static final Creator<UpFileBean> CREATOR = new Creator<UpFileBean>() {
            public UpFileBean createFromParcel(Parcel source) {
                return new UpFileBean(source);
            }

            public UpFileBean[] newArray(int size) {
                return new UpFileBean[size];
            }
        };
    }
}
