// Replaces RongCloud IMKit's io.rong.imkit.model.ProviderTag: working replacement. Names the content
// class a message item provider renders (read by RongIM.registerMessageTemplate) and how its rows look.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {

    Class<? extends MessageContent> messageContent();

    /** Whether message rows show the sender's portrait. */
    boolean showPortrait() default true;

    boolean showSummaryWithName() default true;

    boolean showProgress() default true;
}
