/*
 * Gson fills this from an orders answer. The outer "data" object carries the paging values and an
 * inner "data" array of DataOrders. Each order carries its values as the strings that were sent
 * and a nested user object describing the customer. DataOrders is public and static, so OrderModel
 * can extend it and be used as one row of the order lists.
 */
package com.fenraria.tastyedelegate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the driver's orders.
 */
public class OrderResponseModel {

    /**
     * This is null when the answer has no "data" object, and then getData returns null.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("current_page")
        @Expose
        private int current_page;
        @SerializedName("last_page")
        @Expose
        private int last_page;
        @SerializedName("next_page_url")
        @Expose
        private String next_page_url;
        /**
         * The inner "data" array maps to arrayList. It stays null when the key is missing and is
         * empty when the array is empty.
         */
        @SerializedName("data")
        @Expose
        private List<DataOrders> arrayList;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getNext_page_url() {
            return next_page_url;
        }

        public List<DataOrders> getArrayList() {
            return arrayList;
        }

        public static class DataOrders {
            /**
             * Every order value, including ids, numbers and the total price, is kept as a string,
             * so nothing here parses or checks numbers.
             */
            @SerializedName("delivery_id")
            @Expose
            private String delivery_id;
            @SerializedName("orders_num")
            @Expose
            private String orders_num;
            @SerializedName("payment_type")
            @Expose
            private String payment_type;
            @SerializedName("total_price")
            @Expose
            private String total_price;
            /**
             * This is the raw status string from the answer; nothing in this class maps it to a
             * fixed set of values.
             */
            @SerializedName("order_status_developer")
            @Expose
            private String order_status_developer;
            /**
             * The nested customer object is null when the order has no "user" key, so getUser can
             * return null.
             */
            @SerializedName("user")
            @Expose
            private user user;

            public String getDelivery_id() {
                return delivery_id;
            }

            public String getOrders_num() {
                return orders_num;
            }

            public String getPayment_type() {
                return payment_type;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getOrder_status_developer() {
                return order_status_developer;
            }

            public user getUser() {
                return user;
            }
        }
    }

    /**
     * The customer who ordered.
     */
    public static class user {
        @SerializedName("user_name")
        @Expose
        private String user_name;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("address")
        @Expose
        private String address;
        /**
         * The coordinates stay as strings, so a caller that needs numbers must parse them and deal
         * with null or malformed values.
         */
        @SerializedName("lat")
        @Expose
        private String lat;
        @SerializedName("lng")
        @Expose
        private String lng;

        public String getUser_name() {
            return user_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
