package com.sj.shijie.bean;

/**
 * Activities shown on the older map screen; it keeps its list but reads no field of the items.
 */
public class ActivitiesListResponse {
    public static class DataListBean {
    }
}
