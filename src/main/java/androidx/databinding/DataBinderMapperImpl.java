package androidx.databinding;

/**
 * Written as the data binding compiler leaves it: DataBindingUtil creates it and it merges the
 * app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new mvg.dragonmoney.app.DataBinderMapperImpl());
  }
}
