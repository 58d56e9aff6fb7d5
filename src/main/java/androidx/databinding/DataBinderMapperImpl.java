package androidx.databinding;

/**
 * What the data-binding compiler generates: the mapper DataBindingUtil loads, merging the app's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's mapper is merged in, so every layout must be listed there.
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
