// Stand-in for the host's response check annotation: marks a field that should not be null.
package com.meituan.checkexception.reponsecheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CheckNotNull {
}
