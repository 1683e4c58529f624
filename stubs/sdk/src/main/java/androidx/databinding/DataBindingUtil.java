// Stand-in for the data binding runtime's entry point (databinding-runtime is not served): its
// mapper asks the app's generated mapper and the mappers that it depends on, in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class DataBindingUtil {
    /**
     * The app's mapper, which the data binding compiler would name in a generated class; the app
     * is built after this module, so it is found by name.
     */
    private static final String APP_MAPPER = "ir.dorbenor.DataBinderMapperImpl";

    public static final DataBinderMapper sMapper = new MergedMapper();

    private DataBindingUtil() {
    }

    private static final class MergedMapper extends DataBinderMapper {
        private final List<DataBinderMapper> mappers = new ArrayList<>();

        MergedMapper() {
            try {
                add((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data binding mapper " + APP_MAPPER, e);
            }
        }

        private void add(DataBinderMapper mapper) {
            for (DataBinderMapper known : mappers) {
                if (known.getClass() == mapper.getClass()) {
                    return;
                }
            }
            mappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                add(dependency);
            }
        }

        @Override
        public ViewDataBinding getDataBinder(View view) {
            for (DataBinderMapper mapper : mappers) {
                ViewDataBinding binding = mapper.getDataBinder(view);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }

        @Override
        public ViewDataBinding getDataBinder(View[] views) {
            for (DataBinderMapper mapper : mappers) {
                ViewDataBinding binding = mapper.getDataBinder(views);
                if (binding != null) {
                    return binding;
                }
            }
            return null;
        }
    }
}
