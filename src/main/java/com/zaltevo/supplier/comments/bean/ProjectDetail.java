/*
 * Holds one project's details as a bean with getters and setters, and lets it travel between
 * Android components through Parcel. writeToParcel flattens the object, and the protected
 * constructor, called through CREATOR, rebuilds it. Both walk the same fixed field sequence, so
 * the parcel layout comes from that order, not from field names. Nested users and simple beans
 * travel as Parcelables, the two AllOrgansBean fields as Serializable, the file list as a typed
 * list, and the nullable number wrappers as tagged values. No getter or setter checks or derives
 * anything: setters store what they are given.
 */
package com.zaltevo.supplier.comments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltevo.supplier.login.bean.AllOrgansBean;

import java.util.List;

/**
 * Parcelable needs writeToParcel, describeContents and a public static field named exactly
 * CREATOR. Parcel finds CREATOR by that name, so renaming it breaks unparcelling.
 */
public class ProjectDetail implements Parcelable {
    /**
     * manager is written and read first. It is a User restored through readParcelable, so a null
     * manager survives the round trip as null.
     */
    private User manager;

    public User getManager() {
        return manager;
    }

    public void setManager(User manager) {
        this.manager = manager;
    }

    /**
     * approvalStatus and the date fields are primitives, so an unset value travels as 0 and never
     * comes back as null, unlike the Double and Integer wrappers further down.
     */
    private int approvalStatus;
    private long approvalDate;
    private long creationDate;
    private User owner;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * organ and company go through writeSerializable, not as Parcelables. The constructor casts
     * the result of readSerializable back to AllOrgansBean.
     */
    private AllOrgansBean organ;
    private SimpleBean customer;
    /**
     * id and companyId are declared here, but in the parcel stream they come after
     * predictedDuration. Their place is set by the write order, not by where they are declared.
     */
    private String id;
    private String companyId;

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * bean.
     */
    public List<FileListBean> getAirFileList() {
        return airFileList;
    }

    public void setAirFileList(List<FileListBean> airFileList) {
        this.airFileList = airFileList;
    }

    /**
     * Parcelled with writeTypedList and rebuilt with createTypedArrayList over
     * FileListBean.CREATOR, so every element must be a FileListBean. A null list is written as a
     * marker and read back as null; an empty list comes back as a new empty list.
     */
    private List<FileListBean> airFileList;

    public SimpleBean getWorkflow() {
        return workflow;
    }

    public void setWorkflow(SimpleBean workflow) {
        this.workflow = workflow;
    }

    /**
     * workflow is the second-to-last value in the stream, just before remark.
     */
    private SimpleBean workflow;

    public void setId(String id) {
        this.id = id;
    }

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(int approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public long getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(long approvalDate) {
        this.approvalDate = approvalDate;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }


    public User getOwner() {
        return owner;
    }

    public void setOwner(User owner) {
        this.owner = owner;
    }

    public AllOrgansBean getOrgan() {
        return organ;
    }

    public void setOrgan(AllOrgansBean organ) {
        this.organ = organ;
    }

    public SimpleBean getCustomer() {
        return customer;
    }

    public void setCustomer(SimpleBean customer) {
        this.customer = customer;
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

    public SimpleBean getCatalog() {
        return catalog;
    }

    public void setCatalog(SimpleBean catalog) {
        this.catalog = catalog;
    }

    public double getAddValueTaxIncidenceScale() {
        return addValueTaxIncidenceScale;
    }

    public void setAddValueTaxIncidenceScale(double addValueTaxIncidenceScale) {
        this.addValueTaxIncidenceScale = addValueTaxIncidenceScale;
    }

    public double getIncomeTaxIncidenceScale() {
        return incomeTaxIncidenceScale;
    }

    public void setIncomeTaxIncidenceScale(double incomeTaxIncidenceScale) {
        this.incomeTaxIncidenceScale = incomeTaxIncidenceScale;
    }

    public SimpleBean getPhase() {
        return phase;
    }

    public void setPhase(SimpleBean phase) {
        this.phase = phase;
    }

    public SimpleBean getLevel() {
        return level;
    }

    public void setLevel(SimpleBean level) {
        this.level = level;
    }

    public SimpleIntIdBean getProvince() {
        return province;
    }

    public void setProvince(SimpleIntIdBean province) {
        this.province = province;
    }

    public SimpleIntIdBean getCity() {
        return city;
    }

    public void setCity(SimpleIntIdBean city) {
        this.city = city;
    }

    public SimpleBean getProjectArea() {
        return projectArea;
    }

    public void setProjectArea(SimpleBean projectArea) {
        this.projectArea = projectArea;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * contractSum is kept as text, while contractTotalAmount is a nullable Double. They are
     * separate fields, and no code here computes one from the other.
     */
    public String getContractSum() {
        return contractSum;
    }

    public void setContractSum(String contractSum) {
        this.contractSum = contractSum;
    }

    public String getIntelligence() {
        return intelligence;
    }

    public void setIntelligence(String intelligence) {
        this.intelligence = intelligence;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public SimpleBean getGovernmentRecord() {
        return governmentRecord;
    }

    public void setGovernmentRecord(SimpleBean governmentRecord) {
        this.governmentRecord = governmentRecord;
    }

    public SimpleBean getSupervisor() {
        return supervisor;
    }

    public void setSupervisor(SimpleBean supervisor) {
        this.supervisor = supervisor;
    }

    public long getEstimatedDate() {
        return estimatedDate;
    }

    public void setEstimatedDate(long estimatedDate) {
        this.estimatedDate = estimatedDate;
    }

    /**
     * A Double rather than a double, so the field can hold null. The parcel code uses writeValue
     * and readValue for it, which keep null distinct from zero.
     */
    public Double getEstimatedAmount() {
        return estimatedAmount;
    }

    public void setEstimatedAmount(Double estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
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

    public String getProjectManageMode() {
        return projectManageMode;
    }

    public void setProjectManageMode(String projectManageMode) {
        this.projectManageMode = projectManageMode;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public double getProjectManagerFeeRate() {
        return projectManagerFeeRate;
    }

    public void setProjectManagerFeeRate(double projectManagerFeeRate) {
        this.projectManagerFeeRate = projectManagerFeeRate;
    }

    public double getBusinessUnitSeparateRate() {
        return businessUnitSeparateRate;
    }

    public void setBusinessUnitSeparateRate(double businessUnitSeparateRate) {
        this.businessUnitSeparateRate = businessUnitSeparateRate;
    }

    public double getPlatformSeparateRate() {
        return platformSeparateRate;
    }

    public void setPlatformSeparateRate(double platformSeparateRate) {
        this.platformSeparateRate = platformSeparateRate;
    }

    public String getProjectManageModeRemarks() {
        return projectManageModeRemarks;
    }

    public void setProjectManageModeRemarks(String projectManageModeRemarks) {
        this.projectManageModeRemarks = projectManageModeRemarks;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public User getPm() {
        return pm;
    }

    public void setPm(User pm) {
        this.pm = pm;
    }

    public AllOrgansBean getCompany() {
        return company;
    }

    public void setCompany(AllOrgansBean company) {
        this.company = company;
    }

    public Double getContractTotalAmount() {
        return contractTotalAmount;
    }

    public void setContractTotalAmount(Double contractTotalAmount) {
        this.contractTotalAmount = contractTotalAmount;
    }

    public SimpleBean getQualityRequirements() {
        return qualityRequirements;
    }

    public void setQualityRequirements(SimpleBean qualityRequirements) {
        this.qualityRequirements = qualityRequirements;
    }

    public SimpleBean getAQ_A() {
        return AQ_A;
    }

    public void setAQ_A(SimpleBean bean) {
        AQ_A = bean;
    }

    public String getSupervisionUnitName() {
        return supervisionUnitName;
    }

    public void setSupervisionUnitName(String supervisionUnitName) {
        this.supervisionUnitName = supervisionUnitName;
    }

    public String getDesignUnitName() {
        return designUnitName;
    }

    public void setDesignUnitName(String designUnitName) {
        this.designUnitName = designUnitName;
    }

    public String getTurnkeyUnitName() {
        return turnkeyUnitName;
    }

    public void setTurnkeyUnitName(String turnkeyUnitName) {
        this.turnkeyUnitName = turnkeyUnitName;
    }

    public String getBuildUnitName() {
        return buildUnitName;
    }

    public void setBuildUnitName(String buildUnitName) {
        this.buildUnitName = buildUnitName;
    }

    public long getPredictedStartDate() {
        return predictedStartDate;
    }

    public void setPredictedStartDate(long predictedStartDate) {
        this.predictedStartDate = predictedStartDate;
    }

    public long getPredictedEndDate() {
        return predictedEndDate;
    }

    public void setPredictedEndDate(long predictedEndDate) {
        this.predictedEndDate = predictedEndDate;
    }

    /**
     * An Integer rather than an int, so it can be null. It is read back by casting the result of
     * readValue.
     */
    public Integer getPredictedDuration() {
        return predictedDuration;
    }

    public void setPredictedDuration(Integer predictedDuration) {
        this.predictedDuration = predictedDuration;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The fields from code down to predictedDuration are declared in the same order they are
     * parcelled, starting right after customer. id, companyId, airFileList and workflow are
     * parcelled between predictedDuration and remark.
     */
    private String code;
    private String name;
    private SimpleBean catalog;
    private double addValueTaxIncidenceScale;
    private double incomeTaxIncidenceScale;
    private SimpleBean phase;
    private SimpleBean level;
    private SimpleIntIdBean province;
    private SimpleIntIdBean city;
    private SimpleBean projectArea;
    private String address;
    private String comment;
    private String contractSum;
    private String intelligence;
    private String proportion;
    private SimpleBean governmentRecord;
    private SimpleBean supervisor;
    private long estimatedDate;
    private Double estimatedAmount;
    private long planStartDate;
    private long planEndDate;
    private SimpleBean probability;
    private String projectManageMode;
    private String paymentMode;
    private double projectManagerFeeRate;
    private double businessUnitSeparateRate;
    private double platformSeparateRate;
    private String projectManageModeRemarks;
    private String projectName;
    private User pm;
    private AllOrgansBean company;
    private Double contractTotalAmount;
    private SimpleBean qualityRequirements;
    private SimpleBean AQ_A;
    private String supervisionUnitName;
    private String designUnitName;
    private String turnkeyUnitName;
    private String buildUnitName;
    private long predictedStartDate;
    private long predictedEndDate;
    private Integer predictedDuration;

    private String remark;
    /**
     * Leaves every reference field null and every numeric primitive at 0, for a bean that is
     * filled in later through its setters.
     */
    public ProjectDetail() {

    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. A parcel carries no field
     * names, so a mismatch shifts every later read. Example: if code and name were swapped on one
     * side only, both are strings, so nothing fails, and a project with code "A1" and name "Tower"
     * comes back with the two exchanged. A swap between a long and a String misreads the data for
     * every field after it.
     */
    protected ProjectDetail(Parcel in) {
        // Passing User's class loader lets readParcelable find User's CREATOR. Each nested read
        // uses the loader of its own class.
        manager = in.readParcelable(User.class.getClassLoader());
        approvalStatus = in.readInt();
        approvalDate = in.readLong();
        creationDate = in.readLong();
        owner = in.readParcelable(User.class.getClassLoader());
        // readSerializable returns a plain Serializable, so the cast to AllOrgansBean restores the
        // field type. A null written for organ reads back as null.
        organ = (AllOrgansBean) in.readSerializable();
        customer = in.readParcelable(SimpleBean.class.getClassLoader());
        code = in.readString();
        name = in.readString();
        catalog = in.readParcelable(SimpleBean.class.getClassLoader());
        addValueTaxIncidenceScale = in.readDouble();
        incomeTaxIncidenceScale = in.readDouble();
        phase = in.readParcelable(SimpleBean.class.getClassLoader());
        level = in.readParcelable(SimpleBean.class.getClassLoader());
        province = in.readParcelable(SimpleIntIdBean.class.getClassLoader());
        city = in.readParcelable(SimpleIntIdBean.class.getClassLoader());
        projectArea = in.readParcelable(SimpleBean.class.getClassLoader());
        address = in.readString();
        comment = in.readString();
        contractSum = in.readString();
        intelligence = in.readString();
        proportion = in.readString();
        governmentRecord = in.readParcelable(SimpleBean.class.getClassLoader());
        supervisor = in.readParcelable(SimpleBean.class.getClassLoader());
        estimatedDate = in.readLong();
        // readValue returns Object, hence the cast to Double. A null written by writeValue reads
        // back as null, so getEstimatedAmount can return null after a round trip.
        estimatedAmount = (Double) in.readValue(Double.class.getClassLoader());
        planStartDate = in.readLong();
        planEndDate = in.readLong();
        probability = in.readParcelable(SimpleBean.class.getClassLoader());
        projectManageMode = in.readString();
        paymentMode = in.readString();
        projectManagerFeeRate = in.readDouble();
        businessUnitSeparateRate = in.readDouble();
        platformSeparateRate = in.readDouble();
        projectManageModeRemarks = in.readString();
        projectName = in.readString();
        pm = in.readParcelable(User.class.getClassLoader());
        company = (AllOrgansBean) in.readSerializable();
        contractTotalAmount = (Double) in.readValue(Double.class.getClassLoader());
        qualityRequirements = in.readParcelable(SimpleBean.class.getClassLoader());
        AQ_A = in.readParcelable(SimpleBean.class.getClassLoader());
        supervisionUnitName = in.readString();
        designUnitName = in.readString();
        turnkeyUnitName = in.readString();
        buildUnitName = in.readString();
        predictedStartDate = in.readLong();
        predictedEndDate = in.readLong();
        predictedDuration = (Integer) in.readValue(Integer.class.getClassLoader());
        id = in.readString();
        companyId = in.readString();
        // Uses FileListBean.CREATOR directly, so no class loader is needed for the elements.
        airFileList = in.createTypedArrayList(FileListBean.CREATOR);
        workflow = in.readParcelable(SimpleBean.class.getClassLoader());
        remark = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form contains no file descriptors.
        return 0;
    }

    /**
     * Writes every field once, in the fixed sequence the Parcel constructor reads. Adding a field
     * means inserting its write here and its read there at the same position. flags is passed
     * unchanged to each nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(manager, flags);
        dest.writeInt(approvalStatus);
        dest.writeLong(approvalDate);
        dest.writeLong(creationDate);
        dest.writeParcelable(owner, flags);
        // writeSerializable uses Java serialization for organ. The constructor reads it back at
        // the same position with readSerializable.
        dest.writeSerializable(organ);
        dest.writeParcelable(customer, flags);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeParcelable(catalog, flags);
        dest.writeDouble(addValueTaxIncidenceScale);
        dest.writeDouble(incomeTaxIncidenceScale);
        dest.writeParcelable(phase, flags);
        dest.writeParcelable(level, flags);
        dest.writeParcelable(province, flags);
        dest.writeParcelable(city, flags);
        dest.writeParcelable(projectArea, flags);
        dest.writeString(address);
        dest.writeString(comment);
        dest.writeString(contractSum);
        dest.writeString(intelligence);
        dest.writeString(proportion);
        dest.writeParcelable(governmentRecord, flags);
        dest.writeParcelable(supervisor, flags);
        dest.writeLong(estimatedDate);
        // writeValue puts a type tag before the value, so null and a number are both encoded and
        // told apart on read. For example, 1200.5 is written as a Double tag followed by 1200.5,
        // and null as a null tag with no value.
        dest.writeValue(estimatedAmount);
        dest.writeLong(planStartDate);
        dest.writeLong(planEndDate);
        dest.writeParcelable(probability, flags);
        dest.writeString(projectManageMode);
        dest.writeString(paymentMode);
        dest.writeDouble(projectManagerFeeRate);
        dest.writeDouble(businessUnitSeparateRate);
        dest.writeDouble(platformSeparateRate);
        dest.writeString(projectManageModeRemarks);
        dest.writeString(projectName);
        dest.writeParcelable(pm, flags);
        dest.writeSerializable(company);
        dest.writeValue(contractTotalAmount);
        dest.writeParcelable(qualityRequirements, flags);
        dest.writeParcelable(AQ_A, flags);
        dest.writeString(supervisionUnitName);
        dest.writeString(designUnitName);
        dest.writeString(turnkeyUnitName);
        dest.writeString(buildUnitName);
        dest.writeLong(predictedStartDate);
        dest.writeLong(predictedEndDate);
        dest.writeValue(predictedDuration);
        dest.writeString(id);
        dest.writeString(companyId);
        // writeTypedList writes the element count and then each element. A null list is written as
        // a count of -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(airFileList);
        dest.writeParcelable(workflow, flags);
        // remark closes the stream. A field added after it must also be read after remark in the
        // constructor.
        dest.writeString(remark);
    }

    /**
     * createFromParcel hands the parcel to the protected constructor. newArray returns an array of
     * the requested size with all entries null, for Parcel to fill.
     */
    public static final Creator<ProjectDetail> CREATOR = new Creator<ProjectDetail>() {
        @Override
        public ProjectDetail createFromParcel(Parcel in) {
            return new ProjectDetail(in);
        }

        @Override
        public ProjectDetail[] newArray(int size) {
            return new ProjectDetail[size];
        }
    };
}
