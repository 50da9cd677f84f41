/*
 * Carries a supplier registration form: the person's details, a password pair, a verification
 * code, image paths, business files and a nested Supplier. Fastjson annotations decide which
 * fields reach JSON output. The Parcelable half lets the whole form, local image paths included,
 * be flattened into a Parcel and rebuilt field by field through CREATOR and the protected Parcel
 * constructor.
 */
package com.zaltevo.supplier.login.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zaltevo.supplier.comments.bean.FileListBean;

import java.util.List;

public class Register implements Parcelable {

	private String realname;
	private String mobilePhone;
	private String identityCode;
	private String password;
	private String identityCodeImgFilePaths;//身份证照片
	/**
	 * Excluded from fastjson output, so this local path never reaches serialized JSON, yet
	 * writeToParcel still carries it and it survives a parcel round trip.
	 */
	@JSONField(serialize = false)
	private String localLicenseImg;//身份证照片本地地址
	/**
	 * Same rule as localLicenseImg: it is parceled but never serialized to JSON.
	 */
	@JSONField(serialize = false)
	private String localFormImg;//表格本地地址

	private String verificationCode;//验证码
	private String verifyPassword;
	private List<FileListBean> businessImgFileList;
	private String duty;
	private String email;
	private Supplier supplier;

	public String getLocalLicenseImg() {
		return localLicenseImg;
	}

	public void setLocalLicenseImg(String localLicenseImg) {
		this.localLicenseImg = localLicenseImg;
	}

	public String getLocalFormImg() {
		return localFormImg;
	}

	public void setLocalFormImg(String localFormImg) {
		this.localFormImg = localFormImg;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getIdentityCode() {
		return identityCode;
	}

	public void setIdentityCode(String identityCode) {
		this.identityCode = identityCode;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIdentityCodeImgFilePaths() {
		return identityCodeImgFilePaths;
	}

	public void setIdentityCodeImgFilePaths(String identityCodeImgFilePaths) {
		this.identityCodeImgFilePaths = identityCodeImgFilePaths;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	public String getVerifyPassword() {
		return verifyPassword;
	}

	public void setVerifyPassword(String verifyPassword) {
		this.verifyPassword = verifyPassword;
	}

	public List<FileListBean> getBusinessImgFileList() {
		return businessImgFileList;
	}

	public void setBusinessImgFileList(List<FileListBean> businessImgFileList) {
		this.businessImgFileList = businessImgFileList;
	}

	public String getDuty() {
		return duty;
	}

	public void setDuty(String duty) {
		this.duty = duty;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Supplier getSupplier() {
		return supplier;
	}

	public void setSupplier(Supplier supplier) {
		this.supplier = supplier;
	}

	/**
	 * Android rebuilds instances through this public static CREATOR field; createFromParcel
	 * delegates to the protected Parcel constructor, and newArray only allocates an empty array.
	 */
	public static final Creator<Register> CREATOR = new Creator<Register>() {
		@Override
		public Register createFromParcel(Parcel in) {
			return new Register(in);
		}

		@Override
		public Register[] newArray(int size) {
			return new Register[size];
		}
	};

	/**
	 * Needed because declaring the Parcel constructor removes the implicit no-arg one; it leaves
	 * every field null.
	 */
	public Register() {
	}

	/**
	 * Writes fields in a fixed order that the Parcel constructor reads back one by one. Adding,
	 * removing or reordering a write without the matching read shifts every later value, and the
	 * password pair and verification code go in as ordinary strings like the rest.
	 */
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(realname);
		parcel.writeString(mobilePhone);
		parcel.writeString(identityCode);
		parcel.writeString(password);
		parcel.writeString(identityCodeImgFilePaths);
		parcel.writeString(localLicenseImg);
		parcel.writeString(localFormImg);
		parcel.writeString(verificationCode);
		parcel.writeString(verifyPassword);
		// A null list is written as length -1, and createTypedArrayList turns that back into null
		// rather than an empty list.
		parcel.writeTypedList(businessImgFileList);
		parcel.writeString(duty);
		parcel.writeString(email);
		// writeParcelable records the Supplier class name before its fields, so a null supplier
		// comes back as null.
		parcel.writeParcelable(supplier,flags);
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads in exactly the order writeToParcel wrote; one missing or extra read leaves every later
	 * field holding the wrong value.
	 */
	protected Register(Parcel in) {
		realname = in.readString();
		mobilePhone = in.readString();
		identityCode = in.readString();
		password = in.readString();
		identityCodeImgFilePaths = in.readString();
		localLicenseImg = in.readString();
		localFormImg = in.readString();
		verificationCode = in.readString();
		verifyPassword = in.readString();
		businessImgFileList = in.createTypedArrayList(FileListBean.CREATOR);
		duty = in.readString();
		email = in.readString();
		// Supplier's class loader is passed so the class name written by writeParcelable can be
		// resolved while unparceling.
		supplier = in.readParcelable(Supplier.class.getClassLoader());
	}

}
