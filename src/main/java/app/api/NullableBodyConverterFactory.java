/*
 * Wraps the Retrofit converter that would otherwise handle a response type, so that a body
 * reporting zero length yields null instead of being parsed.
 */
package app.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;

public class NullableBodyConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // Empty bodies become null instead of reaching the next converter
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                // contentLength is -1 when the length is unknown, so only bodies declaring zero
                // length return null; unknown-length bodies still reach the delegate.
                if (value.contentLength() == 0L) {
                    return null;
                }
                return delegate.convert(value);
            }
        };
    }
}
