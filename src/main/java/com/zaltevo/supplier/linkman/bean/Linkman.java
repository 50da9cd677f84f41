/*
 * Holds one supplier contact as parsed from server JSON and sent back as JSON. It can be passed
 * between screens as a Parcelable, and gives its name to the pinyin index library as the text to
 * index. The two SimpleBean fields are nested objects, and entryDate and birthday are plain longs.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.zaltevo.supplier.linkman.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltevo.supplier.comments.bean.SimpleBean;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * The list screen gets instances through JSON parsing, and the edit screen gets one through the
 * "data" Intent extra.
 */
public class Linkman extends BaseIndexPinyinBean implements Parcelable {

    /**
     * 主键
     */
    private String id;

    /**
     * 编码
     */
    private String code;

    /**
     * 员工名称
     */
    private String name;

    /**
     * 职务名称
     */
    private String positionTitle;

    /**
     * 所属行业
     */
    private SimpleBean professionType;

    /**
     * 员工属性
     */
    private SimpleBean employeeStatus;

    /**
     * 入职日期
     */
    private long entryDate;

    /**
     * 手机
     */
    private String mobilePhone;

    /**
     * 身份证号码
     */
    private String cardNumber;

    /**
     * 生日
     */
    private long birthday;

    /**
     * 性别
     */
    private String gender;

    /**
     * 居住地址
     */
    private String address;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 备注
     */
    private String comment;

    /**
     * 附件
     */
    private String attachmentFilePaths;

    /**
     * 所属工厂
     */
    private String companyId;

    /**
     * 联系人照片
     */
    private String headImagePahts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPositionTitle() {
        return positionTitle;
    }

    public void setPositionTitle(String positionTitle) {
        this.positionTitle = positionTitle;
    }

    public SimpleBean getProfessionType() {
        return professionType;
    }

    public void setProfessionType(SimpleBean professionType) {
        this.professionType = professionType;
    }

    public SimpleBean getEmployeeStatus() {
        return employeeStatus;
    }

    public void setEmployeeStatus(SimpleBean employeeStatus) {
        this.employeeStatus = employeeStatus;
    }

    /**
     * Returns 0 when the value was never set or was absent from the parsed JSON.
     */
    public long getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(long entryDate) {
        this.entryDate = entryDate;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * Like entryDate, 0 when never set or not present.
     */
    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getAttachmentFilePaths() {
        return attachmentFilePaths;
    }

    public void setAttachmentFilePaths(String attachmentFilePaths) {
        this.attachmentFilePaths = attachmentFilePaths;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * JSON mapping takes the property name from this getter and setter pair as spelled, so
     * renaming them changes the key sent and read.
     */
    public String getHeadImagePahts() {
        return headImagePahts;
    }

    public void setHeadImagePahts(String headImagePahts) {
        this.headImagePahts = headImagePahts;
    }

    /**
     * The write order here is the read order in Linkman(Parcel). For example, the 17 values go id,
     * code, name, positionTitle, then the two nested beans, then entryDate.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.positionTitle);
        // writeParcelable records the class and then the object, or a null marker, so a null
        // professionType or employeeStatus comes back as null.
        dest.writeParcelable(this.professionType, flags);
        dest.writeParcelable(this.employeeStatus, flags);
        dest.writeLong(this.entryDate);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.cardNumber);
        dest.writeLong(this.birthday);
        dest.writeString(this.gender);
        dest.writeString(this.address);
        dest.writeString(this.email);
        dest.writeString(this.comment);
        dest.writeString(this.attachmentFilePaths);
        dest.writeString(this.companyId);
        dest.writeString(this.headImagePahts);
    }

    /**
     * Needed for new contacts on the edit screen and for JSON parsing, which fills fields through
     * the setters.
     */
    public Linkman() {
    }

    /**
     * The index library builds its index letter from this text, so contacts are grouped by name.
     */
    @Override
    public String getTarget() {
        return name;
    }

    /**
     * Reads must match writeToParcel one for one. Adding a field to only one side shifts every
     * later read onto the wrong value.
     */
    protected Linkman(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.positionTitle = in.readString();
        // The SimpleBean class loader is passed so the nested bean's class can be resolved when it
        // is read back.
        this.professionType = in.readParcelable(SimpleBean.class.getClassLoader());
        this.employeeStatus = in.readParcelable(SimpleBean.class.getClassLoader());
        this.entryDate = in.readLong();
        this.mobilePhone = in.readString();
        this.cardNumber = in.readString();
        this.birthday = in.readLong();
        this.gender = in.readString();
        this.address = in.readString();
        this.email = in.readString();
        this.comment = in.readString();
        this.attachmentFilePaths = in.readString();
        this.companyId = in.readString();
        this.headImagePahts = in.readString();
    }

    /**
     * No file descriptors are written, so there are no special contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static field. getParcelableExtra in EditLinkmanActivity rebuilds
     * the contact through it.
     */
    public static final Parcelable.Creator<Linkman> CREATOR = new Parcelable.Creator<Linkman>() {
        @Override
        public Linkman createFromParcel(Parcel source) {
            return new Linkman(source);
        }

        @Override
        public Linkman[] newArray(int size) {
            // Gives typed arrays for Parcel code that reads lists of contacts.
            return new Linkman[size];
        }
    };
}
