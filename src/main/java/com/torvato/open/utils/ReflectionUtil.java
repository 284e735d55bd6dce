package com.torvato.open.utils;

import java.lang.reflect.Method;

/**
 * 反射调用工具，失败时不抛异常。
 */
public class ReflectionUtil {

    /** 按方法名和参数个数调用 target 的公开方法，失败返回 null */
    public static Object invoke(Object target, String methodName, Object[] args) {
        if (target == null || methodName == null) {
            return null;
        }
        int count = args == null ? 0 : args.length;
        try {
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(methodName) && m.getParameterTypes().length == count) {
                    return m.invoke(target, args);
                }
            }
        } catch (Throwable e) {
            OUtils.log("invoke " + methodName + " fail: " + e);
        }
        return null;
    }
}
