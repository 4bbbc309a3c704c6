/*
 * Registers the mapper of each of the four app modules with the merged mapper, so lookups can
 * reach layouts from any of them.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.oblalin.aurora.DataBinderMapperImpl());
    addMapper(new com.oblalin.aurora.commons.DataBinderMapperImpl());
    addMapper(new com.oblalin.aurora.sfcore.DataBinderMapperImpl());
    addMapper(new com.oblalin.aurora.zeus.DataBinderMapperImpl());
  }
}
