/*
 * Gson model for the register-driver reply: the JSON "code" integer and the "data" object, read as
 * RegisterationResponse.
 */
package com.fenraria.tastyedelegate.viewModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fenraria.tastyedelegate.model.RegisterationResponse;

public class ServerResponse {

    @SerializedName("code")
    @Expose
    private int code;
    /**
     * The JSON key is "data" although the field and getter say response; registerUser reads the
     * user's id, names, contact data and token from it.
     */
    @SerializedName("data")
    @Expose
    private RegisterationResponse response;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public RegisterationResponse getResponse() {
        return response;
    }

    public void setResponse(RegisterationResponse response) {
        this.response = response;
    }

}
