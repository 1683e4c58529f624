/*
 * Maps an inflated view to its generated binding class by reading the view's tag, and only the
 * view_map layout is registered. The static block fills the lookup table that both getDataBinder
 * overloads consult first. collectDependencies lists the base adapters mapper as a further mapper.
 */
package ir.dorbenor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import ir.dorbenor.databinding.ViewMapBindingImpl;
import ir.dorbenor.mycarapp.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps the R.layout id to a small internal id that getDataBinder switches on; view_map is the
   * only entry, with internal id 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(View view) {
    // The table holds view_map, so this lookup yields 1 and the tag checks below always run.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.view_map);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag written for view_map must read exactly "layout/view_map_0"; any other view_map
          // tag throws, and tags of other layouts yield null.
          if (!isViewMapTag(tag)) {
            return null;
          }
          if ("layout/view_map_0".equals(tag)) {
            return new ViewMapBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for view_map is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * For "layout/view_map_0", the first slash is at 6 and the last underscore at 15, so
   * substring(7, 15) is "view_map" and the result is true; a tag such as "layout/main_0" gives
   * "main" and false.
   */
  private static boolean isViewMapTag(Object tag) {
    if (!(tag instanceof String)) {
      return false;
    }
    String s = (String) tag;
    int slash = s.indexOf('/');
    int underscore = s.lastIndexOf('_');
    return slash >= 0 && underscore > slash && "view_map".equals(s.substring(slash + 1, underscore));
  }

  @Override
  public final ViewDataBinding getDataBinder(View[] views) {
    // An empty array has no first view to read a tag from, so it returns null.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.view_map);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even with a tagged first view, this overload builds no binding and returns null.
    return null;
  }
}
