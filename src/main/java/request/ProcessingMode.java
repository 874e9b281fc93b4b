/*
 * Processing modes a record builder can hold; only one is defined.
 */
package request;

public enum ProcessingMode {
    INPUT_IMAGE_CONSTRUCTION
}
