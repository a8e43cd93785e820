/*
 * Four exposure states, in the declared order Normal, Overflow, Exceed, Unknown.
 */
package app.ui;

public enum ExposureState {
    Normal,
    Overflow,
    Exceed,
    Unknown;
}
