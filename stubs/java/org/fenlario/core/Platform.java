// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.core;

import java.lang.reflect.Field;
import java.util.UUID;

import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.exception.CloudRuntimeException;
import org.fenlario.utils.BeanUtils;

public class Platform {
    public static ErrorCode operr(String fmt, Object... args) {
        return new ErrorCode("OPERATION_ERROR", String.format(fmt, args));
    }

    public static ErrorCode err(Enum code, String fmt, Object... args) {
        return new ErrorCode(code.toString(), String.format(fmt, args));
    }

    public static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Sets every @GlobalProperty static field from the JVM system property of its name, else from
     * its default.
     */
    public static void loadGlobalProperties() {
        for (Class<?> clz : BeanUtils.reflections.getTypesAnnotatedWith(GlobalPropertyDefinition.class)) {
            for (Field f : clz.getDeclaredFields()) {
                GlobalProperty p = f.getAnnotation(GlobalProperty.class);
                if (p == null) {
                    continue;
                }
                String value = System.getProperty(p.name(), p.defaultValue());
                try {
                    if (f.getType() == long.class) {
                        f.setLong(null, Long.parseLong(value));
                    } else if (f.getType() == boolean.class) {
                        f.setBoolean(null, Boolean.parseBoolean(value));
                    } else {
                        f.set(null, value);
                    }
                } catch (IllegalAccessException e) {
                    throw new CloudRuntimeException(e);
                }
            }
        }
    }
}
