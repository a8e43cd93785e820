package items;

import android.os.Parcelable;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;

/**
 * One row of a list. savedState holds the row view's saved hierarchy state once there is one.
 */
public abstract class ListItem {
    public final MutableLiveData<SparseArray<Parcelable>> savedState = new MutableLiveData<>();
}
