// Stand-in for the maker's response conversion annotation: the field takes the envelope's value
// of the given key (callers name the key under several attribute names).
package com.meituan.android.trafficayers.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConvertField {
    String a() default "";

    String b() default "";

    String from() default "";

    String to() default "";

    String source() default "";

    String target() default "";

    String sourceKey() default "";

    String targetKey() default "";
}
