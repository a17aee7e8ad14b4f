// Stand-in for the maker's cn.tellerex.common library (not to be had): JSON conversion on one shared Jackson ObjectMapper.
package cn.tellerex.common.utils;

import cn.tellerex.common.vo.JsonResult;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * JSON to and from objects; unknown properties are ignored, Jackson's checked exceptions come out as {@link UncheckedIOException}.
 */
public class JsonUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static String obj2Json(Object obj) {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static <T> T json2Obj(String json, Class<T> clazz) {
        return read(json, MAPPER.constructType(clazz));
    }

    /** Reads a generic type, e.g. {@code json2Obj(json, List.class, Foo.class)} gives a {@code List<Foo>}. */
    public static <T> T json2Obj(String json, Class<T> clazz, Class<?>... parameterClasses) {
        return read(json, typeFactory().constructParametricType(clazz, parameterClasses));
    }

    /** Reads a {@link JsonResult} envelope whose data is a {@code dataClass}. */
    public static <T> JsonResult<T> parseJsonResult(String json, Class<T> dataClass) {
        return read(json, typeFactory().constructParametricType(JsonResult.class, dataClass));
    }

    /** Reads a {@link JsonResult} envelope whose data is a generic type, e.g. {@code (json, List.class, Foo.class)}. */
    public static <T> JsonResult<T> parseJsonResult(String json, Class<T> dataClass, Class<?>... parameterClasses) {
        JavaType dataType = typeFactory().constructParametricType(dataClass, parameterClasses);
        return read(json, typeFactory().constructParametricType(JsonResult.class, dataType));
    }

    private static TypeFactory typeFactory() {
        return MAPPER.getTypeFactory();
    }

    private static <T> T read(String json, JavaType type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
