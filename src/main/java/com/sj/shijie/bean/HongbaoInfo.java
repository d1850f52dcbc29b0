/*
 * Wraps a single DataBean under data, which stays null until setData is called, so callers must
 * null-check getData(). DataBean holds the record's fields behind plain getters and setters and
 * does no parsing or validation.
 */
package com.sj.shijie.bean;

public class HongbaoInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * is_get and user_hongbao_id are ints here, while Hongbao keeps user_hongbao_id as a
         * String, so code that moves the id between the two types must convert it.
         */
        private int is_get;
        private int user_hongbao_id;
        /**
         * The remaining fields are Strings, ids and create_date among them, so no number parsing
         * or date check happens in this class, and unset ones are null.
         */
        private String log_id;
        private String create_date;
        private String storefront_id;
        private String relation_name;
        private String relation_icon;
        private String activity_name;
        /**
         * content_type is a free String; this class does not tie it to content_url, oss_url or
         * content.
         */
        private String content_type;
        private String content_url;
        private String oss_url;
        private String content;
        /**
         * The contact fields are independent of one another, and any of them may be null.
         */
        private String tel_phone;
        private String weixinhao;
        private String qq;
        private String linkman;
        private String link_url;

        public int getIs_get() {
            return is_get;
        }

        public void setIs_get(int is_get) {
            this.is_get = is_get;
        }

        public int getUser_hongbao_id() {
            return user_hongbao_id;
        }

        public void setUser_hongbao_id(int user_hongbao_id) {
            this.user_hongbao_id = user_hongbao_id;
        }

        public String getLog_id() {
            return log_id;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getStorefront_id() {
            return storefront_id;
        }

        public void setStorefront_id(String storefront_id) {
            this.storefront_id = storefront_id;
        }

        public String getRelation_name() {
            return relation_name;
        }

        public void setRelation_name(String relation_name) {
            this.relation_name = relation_name;
        }

        public String getRelation_icon() {
            return relation_icon;
        }

        public void setRelation_icon(String relation_icon) {
            this.relation_icon = relation_icon;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getContent_type() {
            return content_type;
        }

        public void setContent_type(String content_type) {
            this.content_type = content_type;
        }

        public String getContent_url() {
            return content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public String getOss_url() {
            return oss_url;
        }

        public void setOss_url(String oss_url) {
            this.oss_url = oss_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTel_phone() {
            return tel_phone;
        }

        public void setTel_phone(String tel_phone) {
            this.tel_phone = tel_phone;
        }

        public String getWeixinhao() {
            return weixinhao;
        }

        public void setWeixinhao(String weixinhao) {
            this.weixinhao = weixinhao;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

    }
}
