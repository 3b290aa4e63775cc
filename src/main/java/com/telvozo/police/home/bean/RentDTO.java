/*
 * Holder for one rental registration entry: the tenant's identity, sex and age, registration time,
 * tags, identity and change codes, address, remark, photo and collect flag. All fields are public
 * and also have getters and setters.
 */
package com.telvozo.police.home.bean;

/**
 * Summary: 房屋出租
 */
public class RentDTO {

    /**
     * Tenant's name.
     */
    public String name;
    public int age;
    /**
     * Sex as a numeric code.
     */
    public int sex;
    /**
     * Certificate number of the tenant.
     */
    public String certificatesNum;
    /**
     * Registration time as a long.
     */
    public long registerTime;
    /**
     * Tag text attached to the tenant.
     */
    public String tagSign;
    /**
     * Identity category as a numeric code.
     */
    public int identityType;
    /**
     * Change category as a numeric code.
     */
    public int changeType;
    /**
     * Address of the rented property.
     */
    public String address;
    /**
     * Identifier of the tenant entry.
     */
    public long tenantId;
    public String remark;
    /**
     * URL of the tenant's photo.
     */
    public String imgUrl;
    /**
     * Collect flag as an int, kept alongside the other fields with its own accessors.
     */
    public int isCollect;

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCertificatesNum() {
        return certificatesNum;
    }

    public void setCertificatesNum(String certificatesNum) {
        this.certificatesNum = certificatesNum;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getTagSign() {
        return tagSign;
    }

    public void setTagSign(String tagSign) {
        this.tagSign = tagSign;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public int getChangeType() {
        return changeType;
    }

    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getTenantId() {
        return tenantId;
    }

    public void setTenantId(long tenantId) {
        this.tenantId = tenantId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
