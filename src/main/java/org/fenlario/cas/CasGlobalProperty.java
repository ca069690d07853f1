/*
 * Global settings bound by name: the CAS HTTP service URL, empty by default, and an HTTP read
 * timeout defaulting to 300000.
 */
package org.fenlario.cas;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

@GlobalPropertyDefinition
public class CasGlobalProperty {
    @GlobalProperty(name = "service.http.url", defaultValue = "")
    public static String URL;

    @GlobalProperty(name = "http.readTimeout", defaultValue = "300000")
    public static long HTTP_READ_TIMEOUT;
}
