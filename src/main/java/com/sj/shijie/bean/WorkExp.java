/*
 * Holds an entry with an id and text fields, where t_job keeps a period as one comma-joined
 * String. The public start and end fields keep the two halves of that period and fall back to
 * placeholder text.
 */
package com.sj.shijie.bean;

import android.text.TextUtils;

public class WorkExp {

    /**
     * c_name : 公司名
     * id : 1
     * p_job : 岗位名称
     * t_job : 2012,2015
     * d_job : 工作描述
     */

    private String c_name;
    private int id;
    private String p_job;

    public WorkExp() {
    }

    private String t_job;
    public String start = "开始时间";
    public String end = "结束时间";

    private String d_job;

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getP_job() {
        return p_job;
    }

    public void setP_job(String p_job) {
        this.p_job = p_job;
    }

    public String getT_job() {
        return t_job;
    }

    /**
     * Only this setter updates start and end. For example, "2012,2015" gives start 2012 and end
     * 2015, while a null or empty value resets both to placeholders. Setting start or end directly
     * leaves t_job unchanged.
     */
    public void setT_job(String t_job) {
        if (!TextUtils.isEmpty(t_job)) {
            String[] s = t_job.split(",");
            start = s[0];
            // an end time may be missing, e.g. "2012" or "2012,"
            end = s.length > 1 ? s[1] : "结束时间";
        } else {
            start = "开始时间";
            end = "结束时间";
        }
        this.t_job = t_job;
    }

    public String getD_job() {
        return d_job;
    }

    public void setD_job(String d_job) {
        this.d_job = d_job;
    }
}
