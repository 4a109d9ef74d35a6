package com.symerix.tai.tai_bean;

import java.io.Serializable;

/** The figures of an extension (rollover) of one repay plan; amounts are decimal strings. */
public class SpreadBean implements Serializable {
    public String extensionPlanAmount;
    public String extServiceAmount;
    public String serviceAmount;
    public String overdueAmount;
    public String extensionAmount;
    public String extensionTime;
}
