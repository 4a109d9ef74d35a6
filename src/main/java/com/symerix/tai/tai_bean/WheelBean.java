package com.symerix.tai.tai_bean;

/** One option of a picker: key is the code sent, value the text shown. */
public class WheelBean {
    public String key;
    public String value;
    public String desc;
}
