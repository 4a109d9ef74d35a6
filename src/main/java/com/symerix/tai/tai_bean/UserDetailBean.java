package com.symerix.tai.tai_bean;

/** The logged-in user as the backend reports it: status is the verification status (6002..6010). */
public class UserDetailBean {
    public String userId;
    public String mobile;
    public String userName;
    public int status;
    public boolean shortFlow;

    @Override
    public String toString() {
        return "UserDetailBean{userId='" + userId + "', mobile='" + mobile + "', userName='" + userName
                + "', status=" + status + ", shortFlow=" + shortFlow + "}";
    }
}
