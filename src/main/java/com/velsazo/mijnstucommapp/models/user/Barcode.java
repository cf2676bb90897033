package com.velsazo.mijnstucommapp.models.user;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * type names the format, e.g. "kBarcodeFormatCode39" or "codabar" (see BarcodeUtils).
 */
@Getter
@Setter
@ToString
public class Barcode implements Serializable {
    private String type;
    private String value;
}
