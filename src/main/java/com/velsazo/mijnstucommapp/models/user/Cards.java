/*
 * Bundles a student card, library cards and an integer status code, with Lombok-generated
 * accessors.
 */
package com.velsazo.mijnstucommapp.models.user;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class Cards {
    private StudentCard studentCard;
    private LibraryCards libraryCards;
    private int statusCode;
}
