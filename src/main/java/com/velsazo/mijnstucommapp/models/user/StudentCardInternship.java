package com.velsazo.mijnstucommapp.models.user;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class StudentCardInternship implements Serializable {
    private String company;
    private String phoneNumber;
    private String email;
    private String residence;
}
