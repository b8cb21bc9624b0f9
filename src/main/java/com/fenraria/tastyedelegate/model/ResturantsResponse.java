/*
 * Gson target for the restaurant list: the JSON "data" array becomes a list of entries, each
 * holding an id and a display name as text.
 */
package com.fenraria.tastyedelegate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The restaurants a driver can register with, named in the requested language.
 */
public class ResturantsResponse {

    /**
     * Null if the response carries no "data" key.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<Data> arrayList;

    public ArrayList<Data> getArrayList() {
        return arrayList;
    }

    public static class Data {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("new_name")
        @Expose
        private String new_name;

        public String getId() {
            return id;
        }

        public String getNew_name() {
            return new_name;
        }
    }
}
