// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.utils;

import org.reflections.Reflections;

public class BeanUtils {
    public static final Reflections reflections = new Reflections("org.fenlario");
}
