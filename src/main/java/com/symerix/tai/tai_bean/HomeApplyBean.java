package com.symerix.tai.tai_bean;

/** The answer to a loan application: the H5 page of that application. */
public class HomeApplyBean {
    public String applyUrl;
}
