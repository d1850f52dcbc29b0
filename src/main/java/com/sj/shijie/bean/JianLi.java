/*
 * Holds one CV record as plain fields with getters and setters and no logic; every value passes
 * through unchanged. Name, contact details, birth date, education, skills, job wishes and display
 * details sit side by side, and the work history stays a single string.
 */
package com.sj.shijie.bean;

/**
 * A CV (api/recruit/checkresume). id 0 means not saved yet; gender 1 male, 2 female; work is a
 * JSON array of WorkExp.
 */
public class JianLi {
    /**
     * An int, so a value never set stays 0, which the class comment gives as the not-saved case.
     */
    private int id;
    private String user_id;
    private String re_name;
    /**
     * Stored as an int code; values other than 1 and 2 are kept as they are.
     */
    private int gender;
    /**
     * The phone number is text, so leading zeros and a leading plus sign are kept.
     */
    private String phone;
    /**
     * The birth date is unparsed text in whatever format the server sends.
     */
    private String birth_ymd;
    /**
     * Years of work are kept as text, not a number, so no arithmetic happens here.
     */
    private String job_years;
    private String educational;
    private String professional;
    private String graduation_school;
    private String skills;
    private String introduce;
    private String job_type;
    private String job_second_type;
    private String job_name;
    /**
     * avatar and user_avatar are separate fields with separate setters; changing one leaves the
     * other as it was.
     */
    private String avatar;
    private String user_avatar;
    private String nickname;
    /**
     * Raw JSON text rather than a list. Callers must parse it to read entries and serialize it
     * back to text before calling setWork.
     */
    private String work;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getRe_name() {
        return re_name;
    }

    public void setRe_name(String re_name) {
        this.re_name = re_name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirth_ymd() {
        return birth_ymd;
    }

    public void setBirth_ymd(String birth_ymd) {
        this.birth_ymd = birth_ymd;
    }

    public String getJob_years() {
        return job_years;
    }

    public void setJob_years(String job_years) {
        this.job_years = job_years;
    }

    public String getEducational() {
        return educational;
    }

    public void setEducational(String educational) {
        this.educational = educational;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getGraduation_school() {
        return graduation_school;
    }

    public void setGraduation_school(String graduation_school) {
        this.graduation_school = graduation_school;
    }

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getJob_type() {
        return job_type;
    }

    public void setJob_type(String job_type) {
        this.job_type = job_type;
    }

    public String getJob_second_type() {
        return job_second_type;
    }

    public void setJob_second_type(String job_second_type) {
        this.job_second_type = job_second_type;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }
}
