package com.landano.ui.container;

/**
 * Contract for the screen that hosts a single fragment.
 */
public interface ContainerView {

    /**
     * Ends the screen once its fragment has done its job.
     */
    void close();
}
