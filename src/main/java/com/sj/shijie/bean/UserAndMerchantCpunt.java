/*
 * Holds two int counts, merchant and user, and a list mll of BaseStore entries; the counts are
 * stored separately and are not worked out from the list.
 */
package com.sj.shijie.bean;

import java.util.List;

public class UserAndMerchantCpunt {
    private int merchant;
    private int user;

    public int getMerchant() {
        return merchant;
    }

    public void setMerchant(int merchant) {
        this.merchant = merchant;
    }

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public List<BaseStore> getMll() {
        return mll;
    }

    public void setMll(List<BaseStore> mll) {
        this.mll = mll;
    }

    private List<BaseStore> mll;
}
