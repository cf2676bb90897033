/*
 * Adds the app's LayoutBinderMapper to the merged mapper when it is constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velsazo.mijnstucommapp.LayoutBinderMapper());
  }
}
