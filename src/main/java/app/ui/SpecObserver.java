package app.ui;

/**
 * The shown callers invoke onRefresh and onSelectionChanged on each entry of
 * SpecRegistry.specObservers.
 */
public interface SpecObserver {
    void onNotify();
    void onRefresh();
    void onSelectionChanged();
}
