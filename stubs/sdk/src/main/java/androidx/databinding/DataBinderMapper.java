// Stand-in for the data binding runtime's mapper type (databinding-runtime is not served): it
// finds the binding for inflated views; the generated mappers extend it.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View view);

    public abstract ViewDataBinding getDataBinder(View[] views);

    /** The mappers of the libraries whose layouts this one may bind too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
