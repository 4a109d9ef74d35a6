package com.symerix.tai.tai_bean;

import java.io.Serializable;
import java.util.List;

/** A payment issued for a repay plan: the VA code, its expiry and how to pay it on each channel. */
public class RepayBean implements Serializable {
    public List<channelBean> process;
    public String repayAmount;
    public String vaNumber;
    public String expired;

    public static class channelBean implements Serializable {
        public String repayMethod;
        public String repayType;
        public List<ProcessDataDTO> processData;

        public static class ProcessDataDTO implements Serializable {
            public String processCode;
            public String processDesc;
        }
    }
}
