/*
 * Builds the one merged mapper by registering five module mappers in a fixed order. A layout
 * lookup is answered by whichever registered mapper recognises the layout.
 */
package androidx.databinding;

/** The mapper DataBindingUtil loads: this app's module mappers (each adds its dependencies). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garrilix.ttxs.DataBinderMapperImpl());
        addMapper(new com.garrilix.song.DataBinderMapperImpl());
        addMapper(new com.garrilix.player.DataBinderMapperImpl());
        addMapper(new com.garrilix.setting.DataBinderMapperImpl());
        addMapper(new com.brivalio.v.show.DataBinderMapperImpl());
    }
}
