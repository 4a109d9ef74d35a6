package com.symerix.tai.tai_bean;

/** The profile tab's user: name, mobile and the total still to repay. */
public class MineUserBean {
    public String userName;
    public String mobile;
    public String repayAmountTotal;
}
