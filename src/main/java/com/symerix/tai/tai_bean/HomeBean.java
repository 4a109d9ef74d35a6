/*
 * Data holder for the home screen's loan figures as a list of key/value configs; toString prints
 * every pair for logging.
 */
package com.symerix.tai.tai_bean;

import java.util.List;

/** The home screen's loan figures as key/value configs. */
public class HomeBean {
    public List<CashConfigsDTO> cashConfigs;

    @Override
    public String toString() {
        return "HomeBean{cashConfigs=" + cashConfigs + "}";
    }

    /**
     * One figure: configKey names it, and configValue holds it as text.
     */
    public static class CashConfigsDTO {
        public String configKey;
        public String configValue;

        @Override
        public String toString() {
            return "CashConfigsDTO{configKey='" + configKey + "', configValue='" + configValue + "'}";
        }
    }
}
