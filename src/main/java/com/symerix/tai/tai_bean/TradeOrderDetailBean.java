/*
 * Data holder for one loan order, Serializable so it can travel in an Intent or Bundle; every
 * value stays the backend's text except the extension flag.
 */
package com.symerix.tai.tai_bean;

import java.io.Serializable;

/** One loan order; amounts are decimal strings, times "yyyy-MM-dd HH:mm:ss". */
public class TradeOrderDetailBean implements Serializable {
    public String icon;
    /**
     * The id that ApiService's repay and extension calls take as repayPlanId.
     */
    public String repayPlanId;
    public String productName;
    public String applyAmount;
    public String applyPeriod;
    public String interestAmount;
    public String serviceAmount;
    public String overdueAmount;
    public String unpaid;
    public String repayPaid;
    public String estimateRepayTime;
    public String applyStatus;
    public String repayDate;
    public String repayClearDate;
    public boolean extension;
}
