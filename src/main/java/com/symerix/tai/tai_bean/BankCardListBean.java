package com.symerix.tai.tai_bean;

import java.util.List;

/** The banks a card can be bound to, with the codes that are sent back with the card. */
public class BankCardListBean {
    public List<BankListBean> bankList;

    public static class BankListBean {
        public String bankName;
        public String bankCode;
        public String code;
        public String thirdChannelCode;
    }
}
