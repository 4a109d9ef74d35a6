/*
 * Data holder for one home config looked up by key, whose extInfoJSON nests the loan products the
 * home tab lists. Each level's toString calls the next level's, so printing the outer bean prints
 * every product with all its fields.
 */
package com.symerix.tai.tai_bean;

import java.util.List;

/** One home config by key; extInfoJSON carries the home list of loan products. */
public class HomeConfigBean {
    public String configKey;
    public ExtInfoJSONDTO extInfoJSON;

    @Override
    public String toString() {
        return "HomeConfigBean{configKey='" + configKey + "', extInfoJSON=" + extInfoJSON + "}";
    }

    public static class ExtInfoJSONDTO {
        public List<HomeListDTO> homeList;

        /**
         * Returns the list itself, not a copy, so a caller that changes it changes this bean.
         */
        public List<HomeListDTO> getHomeList() {
            return homeList;
        }

        @Override
        public String toString() {
            return "ExtInfoJSONDTO{homeList=" + homeList + "}";
        }

        /** One loan product of the home list. */
        public static class HomeListDTO {
            public String icon;
            public String productName;
            public String amount;
            public String period;
            public String rate;

            @Override
            public String toString() {
                return "HomeListDTO{icon='" + icon + "', productName='" + productName + "', amount='" + amount
                        + "', period='" + period + "', rate='" + rate + "'}";
            }
        }
    }
}
