/*
 * Runtime-kept marker for types. It carries no values and is readable by reflection while the app
 * runs.
 */
package com.briveto.baselibrary.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventBus {
}
