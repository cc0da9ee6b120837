/*
 * Answers whether a class itself declares a method with a given name and parameter types,
 * memoizing each reflective lookup in one static map. The two render-callback checks pass no
 * parameter types, so they look only for no-argument methods. For a null object both answer false
 * without touching the cache.
 */
package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

/***
 * 缓存某个类是否支持某个函数的结果，以减少反射次数
 */
public class MethodSupportCache {
    public static final Map<String, Boolean> supportCache = new HashMap<>();

    // whether the object's class declares onRenderFail
    public static boolean supportsOnRenderFail(Object object) {
        if (object == null) return false;
        return supportsMethod(object.getClass(), "onRenderFail");
    }

    // whether the object's class declares onRenderSuccess
    public static boolean supportsOnRenderSuccess(Object object) {
        if (object == null) return false;
        return supportsMethod(object.getClass(), "onRenderSuccess");
    }

    /***
     * 某个类是否支持某个指定函数
     * @param clazz 类
     * @param methodName 方法名
     * @param types 参数类型
     * @return 是否
     */
    public static boolean supportsMethod(Class clazz, String methodName, Class... types) {
        // The key is the class name, '#', the method name, then '_' plus each parameter type name,
        // e.g. com.a.Ad#onRenderFail_java.lang.String.
        String cacheName = "";
        if (clazz != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(clazz.getName()).append("#").append(methodName);
            for (Class t : types) {
                builder.append("_").append(t.getName());
            }
            cacheName = builder.toString();
        }
        Boolean result = supportCache.get(cacheName);
        if (result == null) {
            try {
                // getDeclaredMethod sees only the class's own methods, so a method inherited from
                // a superclass counts as unsupported and is cached as false.
                clazz.getDeclaredMethod(methodName, types);
                supportCache.put(cacheName, true);
                return true;
            } catch (NoSuchMethodException ignored) {
                supportCache.put(cacheName, false);
            }
        } else {
            return Boolean.TRUE.equals(result);
        }
        return false;
    }
}
