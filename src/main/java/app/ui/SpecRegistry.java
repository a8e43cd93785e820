/*
 * Process-wide static state shared by the UI. It holds the ND, ISO, aperture and focus spec lists
 * and the current EV value as LiveData starting at 0. It also holds the observers told of
 * refreshes and selection changes, and the selected specs, which stay null until assigned.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import live.paleblue.aperture.ISOSpec;
import live.paleblue.aperture.NumericSpec;
import live.paleblue.aperture.SpecParam;

public final class SpecRegistry {
    public final static ArrayList<SpecParam> ndSpecs = new ArrayList<>();
    public final static ArrayList<ISOSpec> isoSpecs = new ArrayList<>();
    public final static ArrayList<NumericSpec> apertureSpecs = new ArrayList<>();
    public final static ArrayList<NumericSpec> focusSpecs = new ArrayList<>();
    public final static MutableLiveData<Float> evValue = new MutableLiveData<>(Float.valueOf(0.0F));
    public final static ArrayList<SpecObserver> specObservers = new ArrayList<>();
    public static ISOSpec selectedIsoSpec;
    public static NumericSpec selectedExposureSpec;
    public static NumericSpec selectedApertureSpec;
    public static SpecParam selectedNdSpec;

}
