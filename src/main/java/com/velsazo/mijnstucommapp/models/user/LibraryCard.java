/*
 * Serializable pairing of a borrower id string and a Barcode, with Lombok-generated getters,
 * setters and toString.
 */
package com.velsazo.mijnstucommapp.models.user;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class LibraryCard implements Serializable {
    private String borrowerId;
    private Barcode barcode;
}
