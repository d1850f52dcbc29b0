package com.sj.shijie.bean;

/**
 * Every criterion starts as an empty string, never null.
 */
public class FangChanFilter {

    public String fylx = "";//房源类型
    public String zj = "";//租金
    public String zuj = "";//租价（租房）
    public String hx = "";//户型
    public String mj = "";//面积
    public String zx = "";//装修
}
