// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.utils;

import org.fenlario.utils.logging.CLogger;

public class Utils {
    public static CLogger getLogger(Class<?> clz) {
        return new CLogger(clz.getName());
    }
}
