/*
 * Carries four parallel groups of String values, marked xc, uv, xt and ct, each with the same five
 * members: id, typeno, typenm, attr and dese. It also carries six single values: weaid, days,
 * week_1, simcode, citynm and cityid. Every member is a String with a plain getter and setter.
 * Nothing is computed, checked or converted, so a getter returns null until its setter has run.
 */
package com.sj.shijie.bean;

public class LifestyleResponse {
    /**
     * First of the four parallel groups. Its accessors sit at the end of the class, after the
     * field declarations of the other three groups.
     */
    private String lifeindex_xc_id;
    private String lifeindex_xc_typeno;
    private String lifeindex_xc_typenm;
    private String lifeindex_xc_attr;
    private String lifeindex_xc_dese;
    /**
     * These are the single values outside the groups. cityid belongs with them but is declared
     * further down, after its own accessors.
     */
    private String weaid;
    private String days;
    private String week_1;
    private String simcode;
    private String citynm;

    public String getWeaid() {
        return weaid;
    }

    public void setWeaid(String weaid) {
        this.weaid = weaid;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getWeek_1() {
        return week_1;
    }

    public void setWeek_1(String week_1) {
        this.week_1 = week_1;
    }

    public String getSimcode() {
        return simcode;
    }

    public void setSimcode(String simcode) {
        this.simcode = simcode;
    }

    public String getCitynm() {
        return citynm;
    }

    public void setCitynm(String citynm) {
        this.citynm = citynm;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    /**
     * Declared after the accessors that use it, which Java allows for fields; its position has no
     * effect on behaviour.
     */
    private String cityid;
    /**
     * Accessors for the uv, xt and ct groups follow in that order, each group with the same five
     * accessors as the xc group.
     */
    public String getLifeindex_uv_id() {
        return lifeindex_uv_id;
    }

    public void setLifeindex_uv_id(String lifeindex_uv_id) {
        this.lifeindex_uv_id = lifeindex_uv_id;
    }

    public String getLifeindex_uv_typeno() {
        return lifeindex_uv_typeno;
    }

    public void setLifeindex_uv_typeno(String lifeindex_uv_typeno) {
        this.lifeindex_uv_typeno = lifeindex_uv_typeno;
    }

    public String getLifeindex_uv_typenm() {
        return lifeindex_uv_typenm;
    }

    public void setLifeindex_uv_typenm(String lifeindex_uv_typenm) {
        this.lifeindex_uv_typenm = lifeindex_uv_typenm;
    }

    public String getLifeindex_uv_attr() {
        return lifeindex_uv_attr;
    }

    public void setLifeindex_uv_attr(String lifeindex_uv_attr) {
        this.lifeindex_uv_attr = lifeindex_uv_attr;
    }

    public String getLifeindex_uv_dese() {
        return lifeindex_uv_dese;
    }

    public void setLifeindex_uv_dese(String lifeindex_uv_dese) {
        this.lifeindex_uv_dese = lifeindex_uv_dese;
    }

    public String getLifeindex_xt_id() {
        return lifeindex_xt_id;
    }

    public void setLifeindex_xt_id(String lifeindex_xt_id) {
        this.lifeindex_xt_id = lifeindex_xt_id;
    }

    public String getLifeindex_xt_typeno() {
        return lifeindex_xt_typeno;
    }

    public void setLifeindex_xt_typeno(String lifeindex_xt_typeno) {
        this.lifeindex_xt_typeno = lifeindex_xt_typeno;
    }

    public String getLifeindex_xt_typenm() {
        return lifeindex_xt_typenm;
    }

    public void setLifeindex_xt_typenm(String lifeindex_xt_typenm) {
        this.lifeindex_xt_typenm = lifeindex_xt_typenm;
    }

    public String getLifeindex_xt_attr() {
        return lifeindex_xt_attr;
    }

    public void setLifeindex_xt_attr(String lifeindex_xt_attr) {
        this.lifeindex_xt_attr = lifeindex_xt_attr;
    }

    public String getLifeindex_xt_dese() {
        return lifeindex_xt_dese;
    }

    public void setLifeindex_xt_dese(String lifeindex_xt_dese) {
        this.lifeindex_xt_dese = lifeindex_xt_dese;
    }

    public String getLifeindex_ct_id() {
        return lifeindex_ct_id;
    }

    public void setLifeindex_ct_id(String lifeindex_ct_id) {
        this.lifeindex_ct_id = lifeindex_ct_id;
    }

    public String getLifeindex_ct_typeno() {
        return lifeindex_ct_typeno;
    }

    public void setLifeindex_ct_typeno(String lifeindex_ct_typeno) {
        this.lifeindex_ct_typeno = lifeindex_ct_typeno;
    }

    public String getLifeindex_ct_typenm() {
        return lifeindex_ct_typenm;
    }

    public void setLifeindex_ct_typenm(String lifeindex_ct_typenm) {
        this.lifeindex_ct_typenm = lifeindex_ct_typenm;
    }

    public String getLifeindex_ct_attr() {
        return lifeindex_ct_attr;
    }

    public void setLifeindex_ct_attr(String lifeindex_ct_attr) {
        this.lifeindex_ct_attr = lifeindex_ct_attr;
    }

    public String getLifeindex_ct_dese() {
        return lifeindex_ct_dese;
    }

    public void setLifeindex_ct_dese(String lifeindex_ct_dese) {
        this.lifeindex_ct_dese = lifeindex_ct_dese;
    }

    /**
     * Second group, with the same five members as the xc group. The id and typeno values are kept
     * as Strings too, so no numeric check is made on them.
     */
    private String lifeindex_uv_id;
    private String lifeindex_uv_typeno;
    private String lifeindex_uv_typenm;
    private String lifeindex_uv_attr;
    private String lifeindex_uv_dese;

    /**
     * Third group, laid out member for member like the uv group.
     */
    private String lifeindex_xt_id;
    private String lifeindex_xt_typeno;
    private String lifeindex_xt_typenm;
    private String lifeindex_xt_attr;
    private String lifeindex_xt_dese;

    /**
     * Fourth group, laid out the same way. A caller reading all four groups must call each getter
     * by its prefix, as there is no shared type or list for them.
     */
    private String lifeindex_ct_id;
    private String lifeindex_ct_typeno;
    private String lifeindex_ct_typenm;
    private String lifeindex_ct_attr;
    private String lifeindex_ct_dese;

    /**
     * Accessors for the xc group, kept apart from its fields, which are declared at the top of the
     * class.
     */
    public String getLifeindex_xc_id() {
        return lifeindex_xc_id;
    }

    public void setLifeindex_xc_id(String lifeindex_xc_id) {
        this.lifeindex_xc_id = lifeindex_xc_id;
    }

    public String getLifeindex_xc_typeno() {
        return lifeindex_xc_typeno;
    }

    public void setLifeindex_xc_typeno(String lifeindex_xc_typeno) {
        this.lifeindex_xc_typeno = lifeindex_xc_typeno;
    }

    public String getLifeindex_xc_typenm() {
        return lifeindex_xc_typenm;
    }

    public void setLifeindex_xc_typenm(String lifeindex_xc_typenm) {
        this.lifeindex_xc_typenm = lifeindex_xc_typenm;
    }

    public String getLifeindex_xc_attr() {
        return lifeindex_xc_attr;
    }

    public void setLifeindex_xc_attr(String lifeindex_xc_attr) {
        this.lifeindex_xc_attr = lifeindex_xc_attr;
    }

    public String getLifeindex_xc_dese() {
        return lifeindex_xc_dese;
    }

    public void setLifeindex_xc_dese(String lifeindex_xc_dese) {
        this.lifeindex_xc_dese = lifeindex_xc_dese;
    }
}
