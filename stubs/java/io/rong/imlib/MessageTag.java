// Replaces RongCloud IMLib's io.rong.imlib.MessageTag: working replacement. Names the object name of
// a message class and whether it is stored (ISPERSISTED) and counted as unread (ISCOUNTED).
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {

    int ISPERSISTED = 1;

    /** Counted messages are persisted too. */
    int ISCOUNTED = 3;

    String value();

    int flag();
}
