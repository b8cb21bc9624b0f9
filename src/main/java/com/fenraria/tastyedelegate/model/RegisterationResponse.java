/*
 * Holds the driver record that Gson fills from the backend's JSON. Each field is bound to its JSON
 * key by @SerializedName and is read through a getter; no method in the class sets or changes a
 * value after parsing.
 */
package com.fenraria.tastyedelegate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The driver as the backend sends it.
 */
public class RegisterationResponse {

    /**
     * Stays 0 when the JSON has no "id", because Gson leaves a missing int field at the Java
     * default.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * This and every other String field is null when its key is absent from the JSON.
     */
    @SerializedName("first_name")
    @Expose
    private String first_name;
    @SerializedName("last_name")
    @Expose
    private String last_name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("car_model")
    @Expose
    private String car_model;
    @SerializedName("car_num")
    @Expose
    private String car_num;
    @SerializedName("car_image")
    @Expose
    private String car_image;
    /**
     * Balance and the order total are kept as the text the JSON gives, so any arithmetic on them
     * needs parsing first.
     */
    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("orders_total_prices")
    @Expose
    private String orders_total_prices;
    @SerializedName("api_token")
    @Expose
    private String api_token;

    public int getId() {
        return id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCar_model() {
        return car_model;
    }

    public String getCar_num() {
        return car_num;
    }

    public String getCar_image() {
        return car_image;
    }

    public String getBalance() {
        return balance;
    }

    public String getOrders_total_prices() {
        return orders_total_prices;
    }

    public String getApi_token() {
        return api_token;
    }
}
