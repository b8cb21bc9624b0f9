package com.fenraria.tastyedelegate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A refused registration: one entry per field that the backend refused.
 */
public class RegisterationErrorResponse {

    @SerializedName("error")
    @Expose
    private List<Error> error;

    public List<Error> getError() {
        return error;
    }

    public static class Error {
        @SerializedName("key")
        @Expose
        private String key;

        public String getKey() {
            return key;
        }
    }
}
