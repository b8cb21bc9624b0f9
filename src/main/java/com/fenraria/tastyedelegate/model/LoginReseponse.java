package com.fenraria.tastyedelegate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reads only the "code" of any answer, whatever its "data" holds.
 */
public class LoginReseponse {

    @SerializedName("code")
    @Expose
    private int code;

    public int getCode() {
        return code;
    }
}
