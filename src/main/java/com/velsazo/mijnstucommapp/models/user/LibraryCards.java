package com.velsazo.mijnstucommapp.models.user;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class LibraryCards implements Serializable {
    private List<LibraryCard> libraryCardList;
}
