package app.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import n.e_2;
import n.m_2;

import okhttp3.ResponseBody;

/**
 * Wraps the delegate for the same type and annotations, so a zero-length body yields null.
 */
public class NullableBodyConverterFactory extends e_2.a_2 {
    @Override
    public e_2<ResponseBody, ?> a(Type type, Annotation[] annotations, m_2 retrofit) {
        e_2<ResponseBody, ?> delegate = retrofit.a(this, type, annotations);
        // Empty bodies become null instead of reaching the next converter
        return new e_2<ResponseBody, Object>() {
            @Override
            public Object a(ResponseBody value) throws IOException {
                // Only a length of exactly 0 returns null. An unknown length (-1) still goes to
                // the delegate.
                if (value.contentLength() == 0L) {
                    return null;
                }
                return delegate.a(value);
            }
        };
    }
}
