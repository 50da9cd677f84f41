/*
 * Holds one supplier filing as the app reads it and carries it between Android components through
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order with matching read and write calls. If one side changes and the other does not, every
 * later field is read from the wrong bytes. organ and owner have accessors but are never written
 * to the parcel, so a parcelled copy has them null.
 */
package com.zaltevo.supplier.report.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltevo.supplier.comments.bean.FileListBean;
import com.zaltevo.supplier.comments.bean.ProjectDetail;
import com.zaltevo.supplier.comments.bean.SimpleBean;
import com.zaltevo.supplier.comments.bean.User;
import com.zaltevo.supplier.login.bean.AllOrgansBean;

import java.util.List;

public class ProjectSupplierFiling implements Parcelable
{
    /**
     * Not parcelled; null after a round trip through a Parcel.
     */
    private AllOrgansBean organ;
    /**
     * Not parcelled; null after a round trip through a Parcel.
     */
    private User owner;
    /**
     * Both public and exposed through accessors. It is written as a typed list and rebuilt with
     * FileListBean.CREATOR, so a null list stays null and each element must be a FileListBean.
     */
    public List<FileListBean> airFileList;
    private String id;
    private String code;
    private ProjectDetail project;
    /**
     * The list row shows this date for pending filings only; confirmed and rejected ones show
     * supplierLinkManVerifyDate.
     */
    private long projectFilingDate;//报备日期
    private String supplierId;
    private String supplierName;
    private String supplierLinkManId;
    private String supplierLinkManName;
    private String supplierLinkManPhone;
    private String projectId;
    private String projectName;
    private String projectAddress;
    private String projectExplain;
    /**
     * Parcelled through writeValue and read back as a Double that is unboxed, so it remains 0.0
     * when never set.
     */
    private double estimatedAmount;
    /**
     * Like the other long dates here, it is 0 when never set and passes through the parcel
     * unchanged.
     */
    private long estimatedDate;
    private long planStartDate;
    private long planEndDate;
    private SimpleBean probability;
    /**
     * The adapter shows this date, formatted by DateUtil.formatYMD, for list types 1 and 2.
     */
    private long supplierLinkManVerifyDate;
    /**
     * The same key that ReportHttpUtil.postReport sends when it updates a filing's status.
     */
    private int supplierLinkManVerifyStatus;

    public AllOrgansBean getOrgan() {
        return organ;
    }

    public void setOrgan(AllOrgansBean organ) {
        this.organ = organ;
    }

    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public List<FileListBean> getAirFileList() {
        return airFileList;
    }

    public void setAirFileList(List<FileListBean> airFileList) {
        this.airFileList = airFileList;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public String getProjectExplain() {
        return projectExplain;
    }

    public void setProjectExplain(String projectExplain) {
        this.projectExplain = projectExplain;
    }

    public double getEstimatedAmount() {
        return estimatedAmount;
    }

    public void setEstimatedAmount(double estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }

    public long getEstimatedDate() {
        return estimatedDate;
    }

    public void setEstimatedDate(long estimatedDate) {
        this.estimatedDate = estimatedDate;
    }

    public long getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(long planStartDate) {
        this.planStartDate = planStartDate;
    }

    public long getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(long planEndDate) {
        this.planEndDate = planEndDate;
    }

    public SimpleBean getProbability() {
        return probability;
    }

    public void setProbability(SimpleBean probability) {
        this.probability = probability;
    }

    public String getSupplierLinkManPhone() {
        return supplierLinkManPhone;
    }

    public void setSupplierLinkManPhone(String supplierLinkManPhone) {
        this.supplierLinkManPhone = supplierLinkManPhone;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public ProjectDetail getProject()
    {
        return project;
    }

    public void setProject(ProjectDetail project)
    {
        this.project = project;
    }

    public long getProjectFilingDate()
    {
        return projectFilingDate;
    }

    public void setProjectFilingDate(long projectFilingDate)
    {
        this.projectFilingDate = projectFilingDate;
    }

    public String getSupplierId()
    {
        return supplierId;
    }

    public void setSupplierId(String supplierId)
    {
        this.supplierId = supplierId;
    }

    public String getSupplierName()
    {
        return supplierName;
    }

    public void setSupplierName(String supplierName)
    {
        this.supplierName = supplierName;
    }

    public String getSupplierLinkManId()
    {
        return supplierLinkManId;
    }

    public void setSupplierLinkManId(String supplierLinkManId)
    {
        this.supplierLinkManId = supplierLinkManId;
    }

    public String getSupplierLinkManName()
    {
        return supplierLinkManName;
    }

    public void setSupplierLinkManName(String supplierLinkManName)
    {
        this.supplierLinkManName = supplierLinkManName;
    }

    public long getSupplierLinkManVerifyDate()
    {
        return supplierLinkManVerifyDate;
    }

    public void setSupplierLinkManVerifyDate(long supplierLinkManVerifyDate)
    {
        this.supplierLinkManVerifyDate = supplierLinkManVerifyDate;
    }

    public int getSupplierLinkManVerifyStatus()
    {
        return supplierLinkManVerifyStatus;
    }

    public void setSupplierLinkManVerifyStatus(int supplierLinkManVerifyStatus)
    {
        this.supplierLinkManVerifyStatus = supplierLinkManVerifyStatus;
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The write order here is the format: the Parcel constructor reads these fields back in
        // exactly this sequence.
        parcel.writeTypedList(this.airFileList);
        parcel.writeString(this.id);
        parcel.writeString(this.code);
        // Read back with ProjectDetail's class loader, so the nested object must be a Parcelable
        // that loader can resolve.
        parcel.writeParcelable(this.project, flags);
        parcel.writeLong(this.projectFilingDate);
        parcel.writeString(this.supplierId);
        parcel.writeString(this.supplierName);
        parcel.writeString(this.supplierLinkManId);
        parcel.writeString(this.supplierLinkManName);
        parcel.writeString(this.supplierLinkManPhone);
        parcel.writeString(this.projectId);
        parcel.writeString(this.projectName);
        parcel.writeString(this.projectAddress);
        parcel.writeString(this.projectExplain);
        // The double is boxed to a Double here; the constructor casts the value back, and both
        // sides must change together.
        parcel.writeValue(this.estimatedAmount);
        parcel.writeLong(this.estimatedDate);
        parcel.writeLong(this.planStartDate);
        parcel.writeLong(this.planEndDate);
        parcel.writeParcelable(this.probability, flags);
        parcel.writeLong(this.supplierLinkManVerifyDate);
        parcel.writeInt(this.supplierLinkManVerifyStatus);
    }

    /**
     * Leaves every field at its Java default: null references, 0 numbers and dates.
     */
    public ProjectSupplierFiling()
    {
    }

    /**
     * Used only through CREATOR; it consumes the parcel in the order writeToParcel produced.
     */
    protected ProjectSupplierFiling(Parcel in)
    {
        // A null list was written as a marker that createTypedArrayList turns back into null.
        this.airFileList = in.createTypedArrayList(FileListBean.CREATOR);
        this.id = in.readString();
        this.code = in.readString();
        this.project = in.readParcelable(ProjectDetail.class.getClassLoader());
        this.projectFilingDate = in.readLong();
        this.supplierId = in.readString();
        this.supplierName = in.readString();
        this.supplierLinkManId = in.readString();
        this.supplierLinkManName = in.readString();
        this.supplierLinkManPhone = in.readString();
        this.projectId = in.readString();
        this.projectName = in.readString();
        this.projectAddress = in.readString();
        this.projectExplain = in.readString();
        // Unboxing this cast fails if the value in that slot is not a Double, which happens when
        // the read and write orders drift apart.
        this.estimatedAmount = (Double) in.readValue(Double.class.getClassLoader());
        this.estimatedDate = in.readLong();
        this.planStartDate = in.readLong();
        this.planEndDate = in.readLong();
        this.probability = in.readParcelable(SimpleBean.class.getClassLoader());
        this.supplierLinkManVerifyDate = in.readLong();
        this.supplierLinkManVerifyStatus = in.readInt();
    }

    /**
     * Android looks up this field by name to rebuild filings from Intents and Bundles, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<ProjectSupplierFiling> CREATOR =
            new Parcelable.Creator<ProjectSupplierFiling>()
            {
                @Override
                public ProjectSupplierFiling createFromParcel(Parcel source)
                {
                    return new ProjectSupplierFiling(source);
                }

                @Override
                public ProjectSupplierFiling[] newArray(int size)
                {
                    // Returns an array of the requested size with every slot null, for Parcel to
                    // fill.
                    return new ProjectSupplierFiling[size];
                }
            };
}
