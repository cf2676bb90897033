package com.velsazo.mijnstucommapp.models.modal_overlay;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Contains all information and strategies to correctly render & display a modal overlay.
 */
@Getter
@Setter
@ToString
public class ModalOverlay implements Serializable {

    /**
     * Transient, so it is null after deserializing and must be set again.
     */
    public transient Runnable overlayButtonRunnable;
    public int layoutResId;
    public String modalOverlayMessageString;
    public String modalOverlayStrategyString;

}
