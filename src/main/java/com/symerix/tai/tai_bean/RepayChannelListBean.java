package com.symerix.tai.tai_bean;

import java.util.List;

/** The channels a repay plan can be paid through: key is shown, value is sent back. */
public class RepayChannelListBean {
    public List<bean> repayChannels;

    public static class bean {
        public String key;
        public String value;
    }
}
