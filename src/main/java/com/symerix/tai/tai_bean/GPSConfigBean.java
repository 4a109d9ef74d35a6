package com.symerix.tai.tai_bean;

import java.util.List;

/** One entry of a config group: a key with a value, or with a list of coded options. */
public class GPSConfigBean {
    public String configKey;
    public String configValue;
    public List<ExtInfoArrBean> extInfoArr;

    public static class ExtInfoArrBean {
        public String code;
        public String name;
        public String desc;
    }
}
