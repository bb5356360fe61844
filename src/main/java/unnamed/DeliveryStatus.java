/*
 * Lists the four outcomes a delivery attempt can report.
 */
package unnamed;

public enum DeliveryStatus {
    SUCCESS,
    PERMANENT_FAILURE,
    RETRIABLE_FAILURE,
    BUFFERED
}
