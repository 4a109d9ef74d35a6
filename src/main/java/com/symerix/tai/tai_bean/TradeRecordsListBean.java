/*
 * Data holder for the order list: the orders matching one status filter, plus how many orders each
 * status has, kept as text. The nested record is one row of that list. Both toString methods print
 * their fields for logging, except that a row's icon is left out.
 */
package com.symerix.tai.tai_bean;

import java.util.List;

/** The user's loan orders (filtered by status) and the count of each status as strings. */
public class TradeRecordsListBean {
    public List<LoanOrderRecordsDTO> loanOrderRecords;
    public String underReviewCount;
    public String repayCount;
    public String overdueCount;
    public String refuseCount;

    @Override
    public String toString() {
        return "TradeRecordsListBean{loanOrderRecords=" + loanOrderRecords + ", underReviewCount='" + underReviewCount
                + "', repayCount='" + repayCount + "', overdueCount='" + overdueCount + "', refuseCount='" + refuseCount + "'}";
    }

    public static class LoanOrderRecordsDTO {
        /**
         * The key getTradeOrderDetail takes as applyId to fetch the full order.
         */
        public String applyId;
        public String applyStatus;
        public String testRemotStatue;
        public String icon;
        public String productName;
        public String applyAmount;
        public String applyTime;
        public boolean doubleLoan;
        /**
         * The code the two-argument applyLoan sends when applying again for this product.
         */
        public String productCode;

        @Override
        public String toString() {
            return "LoanOrderRecordsDTO{applyId='" + applyId + "', applyStatus='" + applyStatus + "', testRemotStatue='"
                    + testRemotStatue + "', productName='" + productName + "', applyAmount='" + applyAmount
                    + "', applyTime='" + applyTime + "', doubleLoan=" + doubleLoan + ", productCode='" + productCode + "'}";
        }
    }
}
