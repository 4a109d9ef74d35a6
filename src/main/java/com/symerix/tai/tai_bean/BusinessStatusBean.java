package com.symerix.tai.tai_bean;

/** The answer of a verification step: the KTP number and name the backend holds or read. */
public class BusinessStatusBean {
    public String idNo;
    public String name;
}
