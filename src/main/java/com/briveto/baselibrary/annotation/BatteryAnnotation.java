/*
 * Runtime-kept method marker naming the BatteryEvent a method handles, BATTERY_CHANGE when
 * omitted, so reflective scanners can route events to it.
 */
package com.briveto.baselibrary.annotation;

import device.event.BatteryEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)//编译时，JVM运行时把注解信息加载到内存并使用，框架扫描，
// 有注解的类，进行处理。通常反射编程或者动态编程的时候用到
public  @interface BatteryAnnotation {

    BatteryEvent value() default BatteryEvent.BATTERY_CHANGE;

}
