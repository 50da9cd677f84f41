/*
 * Models a supplier company record that fastjson serializes and that can be flattened into an
 * Android Parcel. Field initializers preset formCode, coopStatus, commitWorkflow, isOriginal and
 * an empty attachments list for a record built with the no-arg constructor. Nested classes carry
 * uploaded files (UpFileBean) and change sets of added, updated and removed rows for contacts,
 * accounts and labels. Each nested class is Parcelable, and Supplier.writeToParcel writes them in
 * a set order that the Parcel constructor reads back; Register embeds a Supplier the same way
 * through writeParcelable.
 */
package com.zaltevo.supplier.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaltevo.supplier.comments.bean.FileListBean;
import com.zaltevo.supplier.comments.bean.SimpleBean;
import com.zaltevo.supplier.comments.bean.SimpleIntIdBean;

import java.util.ArrayList;
import java.util.List;

public class Supplier implements Parcelable {

	/**
	 * Default only for a record built with the no-arg constructor; the Parcel constructor
	 * overwrites it with whatever was written, null included.
	 */
	private String formCode = "supplier";
	private String code;
	private String name;
	private String taxpayerNature;
	private String address;
	/**
	 * Primitive, so it starts at 0.0 and can never be null; it travels through writeDouble and
	 * readDouble.
	 */
	private double registeredCapital;
	private String comments;
	private String coopStatus = "WHITE";
	private String label;
	/**
	 * Skipped by fastjson, so contact row changes stay out of JSON output, but writeToParcel still
	 * carries them.
	 */
	@JSONField(serialize = false)
	private CompanyContactRowsBean companyContactRows;
	private CompanyAccountRowsBean companyAccountRows;
	private CompanyLabelRowsBean companyLabelList;
	/**
	 * A plain Scope list kept beside the companyLabelList change set; the two are parceled
	 * separately.
	 */
	private List<Scope> labelList;
	private String taxAccount;
	private AllOrgansBean organ;
	private boolean commitWorkflow = true;
	/**
	 * Public and also exposed by a getter. It has no initializer, so it starts null while
	 * attachments starts empty, and a null list parcels back as null.
	 */
	public List<UpFileBean> businessLicense;
	public List<UpFileBean> attachments = new ArrayList<>();
	private SimpleIntIdBean province;//省
	private SimpleIntIdBean city;//市
	private SimpleBean category;//品类
	private boolean isOriginal = true;

	public List<Scope> getLabelList() {
		return labelList;
	}

	public void setLabelList(List<Scope> labelList) {
		this.labelList = labelList;
	}

	/**
	 * Named getIsOriginal rather than isOriginal, so bean-style accessors expose a property called
	 * isOriginal, matching the field name.
	 */
	public boolean getIsOriginal() {
		return isOriginal;
	}

	public void setIsOriginal(boolean original) {
		isOriginal = original;
	}

	private String id;
	private String creationName;
	/**
	 * Primitive long, so it is 0 when never set; parceled with writeLong.
	 */
	private long creationDate;
	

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


	public List<UpFileBean> getBusinessLicense() {
		return businessLicense;
	}

	public void setBusinessLicense(List<UpFileBean> businessLicense) {
		this.businessLicense = businessLicense;
	}


	public List<UpFileBean> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<UpFileBean> attachments) {
		this.attachments = attachments;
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

	public SimpleBean getCategory() {
		return category;
	}

	public void setCategory(SimpleBean category) {
		this.category = category;
	}

	public String getFormCode() {
		return formCode;
	}

	public void setFormCode(String formCode) {
		this.formCode = formCode;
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

	public String getTaxpayerNature() {
		return taxpayerNature;
	}

	public void setTaxpayerNature(String taxpayerNature) {
		this.taxpayerNature = taxpayerNature;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getRegisteredCapital() {
		return registeredCapital;
	}

	public void setRegisteredCapital(double registeredCapital) {
		this.registeredCapital = registeredCapital;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCoopStatus() {
		return coopStatus;
	}

	public void setCoopStatus(String coopStatus) {
		this.coopStatus = coopStatus;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public CompanyContactRowsBean getCompanyContactRows() {
		return companyContactRows;
	}

	public void setCompanyContactRows(CompanyContactRowsBean companyContactRows) {
		this.companyContactRows = companyContactRows;
	}

	public CompanyAccountRowsBean getCompanyAccountRows() {
		return companyAccountRows;
	}

	public void setCompanyAccountRows(CompanyAccountRowsBean companyAccountRows) {
		this.companyAccountRows = companyAccountRows;
	}

	public String getTaxAccount() {
		return taxAccount;
	}

	public void setTaxAccount(String taxAccount) {
		this.taxAccount = taxAccount;
	}


	/**
	 * Keeps the preset defaults. It is needed because the protected Parcel constructor would
	 * otherwise be the only constructor.
	 */
	public Supplier() {
	}

	public CompanyLabelRowsBean getCompanyLabelList() {
		return companyLabelList;
	}

	public void setCompanyLabelList(CompanyLabelRowsBean companyLabelList) {
		this.companyLabelList = companyLabelList;
	}


	/**
	 * One uploaded file entry: a FileListBean plus an operate action and a type tag, preset to add
	 * and businessLicense so a fresh entry needs only its file set.
	 */
	public static class UpFileBean implements Parcelable {
		private FileListBean file;
		private String operate = "add";
		private String type = "businessLicense";
		private String id;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public FileListBean getFile() {
			return file;
		}

		public void setFile(FileListBean file) {
			this.file = file;
		}

		public String getOperate() {
			return operate;
		}

		public void setOperate(String operate) {
			this.operate = operate;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public static final Parcelable.Creator<UpFileBean> CREATOR = new Parcelable.Creator<UpFileBean>() {
			@Override
			public UpFileBean createFromParcel(Parcel source) {
				return new UpFileBean(source);
			}

			@Override
			public UpFileBean[] newArray(int size) {
				return new UpFileBean[size];
			}
		};

		public UpFileBean() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * The order file, operate, type, id must match the reads in the Parcel constructor below.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(this.file, flags);
			dest.writeString(this.operate);
			dest.writeString(this.type);
			dest.writeString(this.id);
		}

		/**
		 * Field initializers run before this body, but each default is then replaced by the
		 * parceled value, so a null written for operate reads back as null, not add.
		 */
		protected UpFileBean(Parcel in) {
			this.file = in.readParcelable(FileListBean.class.getClassLoader());
			this.operate = in.readString();
			this.type = in.readString();
			this.id = in.readString();
		}
	}

	/**
	 * Change set of account rows split into added, updated and removed lists of SimpleBean; the
	 * contact and label beans below follow the same three-list pattern with Contact and Scope.
	 */
	public static class CompanyAccountRowsBean implements Parcelable {

		private List<SimpleBean> added;
		private List<SimpleBean> updated;
		private List<SimpleBean> removed;

		public List<SimpleBean> getAdded() {
			return added;
		}

		public void setAdded(List<SimpleBean> added) {
			this.added = added;
		}

		public List<SimpleBean> getUpdated() {
			return updated;
		}

		public void setUpdated(List<SimpleBean> updated) {
			this.updated = updated;
		}

		public List<SimpleBean> getRemoved() {
			return removed;
		}

		public void setRemoved(List<SimpleBean> removed) {
			this.removed = removed;
		}

		public static final Parcelable.Creator<CompanyAccountRowsBean> CREATOR = new Parcelable.Creator<CompanyAccountRowsBean>() {
			@Override
			public CompanyAccountRowsBean createFromParcel(Parcel source) {
				return new CompanyAccountRowsBean(source);
			}

			@Override
			public CompanyAccountRowsBean[] newArray(int size) {
				return new CompanyAccountRowsBean[size];
			}
		};

		public CompanyAccountRowsBean() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		/**
		 * Three typed lists are written in added, updated, removed order. A null list writes -1
		 * and reads back as null.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(this.added);
			dest.writeTypedList(this.updated);
			dest.writeTypedList(this.removed);
		}

		protected CompanyAccountRowsBean(Parcel in) {
			this.added = in.createTypedArrayList(SimpleBean.CREATOR);
			this.updated = in.createTypedArrayList(SimpleBean.CREATOR);
			this.removed = in.createTypedArrayList(SimpleBean.CREATOR);
		}
	}

	/**
	 * Holds the contact changes that the outer class keeps out of JSON through its
	 * companyContactRows field, while still parceling them.
	 */
	public static class CompanyContactRowsBean implements Parcelable {
		private List<Contact> added;
		private List<Contact> updated;
		private List<Contact> removed;

		public List<Contact> getAdded() {
			return added;
		}

		public void setAdded(List<Contact> added) {
			this.added = added;
		}

		public List<Contact> getUpdated() {
			return updated;
		}

		public void setUpdated(List<Contact> updated) {
			this.updated = updated;
		}

		public List<Contact> getRemoved() {
			return removed;
		}

		public void setRemoved(List<Contact> removed) {
			this.removed = removed;
		}

		public static final Creator<CompanyContactRowsBean> CREATOR = new Creator<CompanyContactRowsBean>() {
			@Override
			public CompanyContactRowsBean createFromParcel(Parcel source) {
				return new CompanyContactRowsBean(source);
			}

			@Override
			public CompanyContactRowsBean[] newArray(int size) {
				return new CompanyContactRowsBean[size];
			}
		};

		public CompanyContactRowsBean() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(this.added);
			dest.writeTypedList(this.updated);
			dest.writeTypedList(this.removed);
		}

		protected CompanyContactRowsBean(Parcel in) {
			this.added = in.createTypedArrayList(Contact.CREATOR);
			this.updated = in.createTypedArrayList(Contact.CREATOR);
			this.removed = in.createTypedArrayList(Contact.CREATOR);
		}
	}

	/**
	 * Label change set using Scope elements, parceled in the same added, updated, removed order as
	 * the other row beans.
	 */
	public static class CompanyLabelRowsBean implements Parcelable {

		private List<Scope> added;
		private List<Scope> updated;
		private List<Scope> removed;

		public List<Scope> getAdded() {
			return added;
		}

		public void setAdded(List<Scope> added) {
			this.added = added;
		}

		public List<Scope> getUpdated() {
			return updated;
		}

		public void setUpdated(List<Scope> updated) {
			this.updated = updated;
		}

		public List<Scope> getRemoved() {
			return removed;
		}

		public void setRemoved(List<Scope> removed) {
			this.removed = removed;
		}

		public CompanyLabelRowsBean() {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeTypedList(this.added);
			dest.writeTypedList(this.updated);
			dest.writeTypedList(this.removed);
		}

		protected CompanyLabelRowsBean(Parcel in) {
			this.added = in.createTypedArrayList(Scope.CREATOR);
			this.updated = in.createTypedArrayList(Scope.CREATOR);
			this.removed = in.createTypedArrayList(Scope.CREATOR);
		}

		/**
		 * Declared after the constructor; placement does not matter, since Android only looks for
		 * a public static field named CREATOR.
		 */
		public static final Parcelable.Creator<CompanyLabelRowsBean> CREATOR = new Parcelable.Creator<CompanyLabelRowsBean>() {
			@Override
			public CompanyLabelRowsBean createFromParcel(Parcel source) {
				return new CompanyLabelRowsBean(source);
			}

			@Override
			public CompanyLabelRowsBean[] newArray(int size) {
				return new CompanyLabelRowsBean[size];
			}
		};
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Write order differs from declaration order (label before the row beans, coopStatus after
	 * taxAccount); only agreement with the Parcel constructor matters, so any change must be made
	 * to both together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.formCode);
		dest.writeString(this.code);
		dest.writeString(this.name);
		dest.writeString(this.taxpayerNature);
		dest.writeString(this.address);
		dest.writeDouble(this.registeredCapital);
		dest.writeString(this.comments);
		dest.writeString(this.label);
		// writeParcelable stores the nested class name first, so null row beans come back null,
		// and on read the passed class loader must be able to load that class.
		dest.writeParcelable(this.companyContactRows, flags);
		dest.writeParcelable(this.companyAccountRows, flags);
		dest.writeParcelable(this.companyLabelList, flags);
		dest.writeTypedList(this.labelList);
		dest.writeString(this.taxAccount);
		dest.writeString(this.coopStatus);
		// organ goes through Java serialization rather than Parcelable, and the constructor casts
		// readSerializable's result back to AllOrgansBean, so that type has to stay Serializable.
		dest.writeSerializable(this.organ);
		// Booleans travel as a byte: true becomes 1 and false 0, and the read side treats any
		// nonzero byte as true.
		dest.writeByte(this.commitWorkflow ? (byte) 1 : (byte) 0);
		dest.writeTypedList(this.businessLicense);
		dest.writeTypedList(this.attachments);
		dest.writeParcelable(this.province, flags);
		dest.writeParcelable(this.city, flags);
		dest.writeParcelable(this.category, flags);
		dest.writeString(this.creationName);
		dest.writeLong(this.creationDate);
		dest.writeString(this.id);
		dest.writeByte(this.isOriginal ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads fields in writeToParcel's order. Field initializers ran first and are then
	 * overwritten, so attachments ends up null, not an empty list, if a null list was written.
	 */
	protected Supplier(Parcel in) {
		this.formCode = in.readString();
		this.code = in.readString();
		this.name = in.readString();
		this.taxpayerNature = in.readString();
		this.address = in.readString();
		this.registeredCapital = in.readDouble();
		this.comments = in.readString();
		this.label = in.readString();
		this.companyContactRows = in.readParcelable(CompanyContactRowsBean.class.getClassLoader());
		this.companyAccountRows = in.readParcelable(CompanyAccountRowsBean.class.getClassLoader());
		this.companyLabelList = in.readParcelable(CompanyLabelRowsBean.class.getClassLoader());
		this.labelList = in.createTypedArrayList(Scope.CREATOR);
		this.taxAccount = in.readString();
		this.coopStatus = in.readString();
		this.organ = (AllOrgansBean) in.readSerializable();
		this.commitWorkflow = in.readByte() != 0;
		this.businessLicense = in.createTypedArrayList(UpFileBean.CREATOR);
		this.attachments = in.createTypedArrayList(UpFileBean.CREATOR);
		this.province = in.readParcelable(SimpleIntIdBean.class.getClassLoader());
		this.city = in.readParcelable(SimpleIntIdBean.class.getClassLoader());
		this.category = in.readParcelable(SimpleBean.class.getClassLoader());
		this.creationName = in.readString();
		this.creationDate = in.readLong();
		this.id = in.readString();
		this.isOriginal = in.readByte() != 0;
	}

	/**
	 * Entry point Android uses to rebuild a Supplier, including the one nested in Register through
	 * readParcelable.
	 */
	public static final Parcelable.Creator<Supplier> CREATOR = new Parcelable.Creator<Supplier>() {
		@Override
		public Supplier createFromParcel(Parcel source) {
			return new Supplier(source);
		}

		@Override
		public Supplier[] newArray(int size) {
			return new Supplier[size];
		}
	};
}
