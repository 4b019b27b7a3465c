package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up (normally generated): the app's mapper, which brings in the
 * mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only androidx.databinding code such as DataBindingUtil constructs it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.galtavex.zmcash.DataBinderMapperImpl());
    }
}
