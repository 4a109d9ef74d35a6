package com.symerix.tai.tai_bean;

import java.util.List;

/** The answer to applying again: one entry per order asked for, each accepted or refused with a message. */
public class ConfirmBean {
    public List<OrdersDTO> orders;

    @Override
    public String toString() {
        return "ConfirmBean{orders=" + orders + "}";
    }

    public static class OrdersDTO {
        public boolean status;
        public String message;

        @Override
        public String toString() {
            return "OrdersDTO{status=" + status + ", message='" + message + "'}";
        }
    }
}
