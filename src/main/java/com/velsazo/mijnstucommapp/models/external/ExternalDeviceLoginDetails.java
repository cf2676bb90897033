/*
 * External device login details, with Gson mapping the JSON key `security_token` onto `loginCode`
 * and Lombok generating accessors and `toString`.
 */
package com.velsazo.mijnstucommapp.models.external;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ExternalDeviceLoginDetails implements Serializable {
    @SerializedName("security_token")
    private String loginCode;
    private String name;
}
