/*
 * Holds the Donghai SSO settings as static strings filled from named global properties, each
 * falling back to its default. The driver reads them on every request rather than caching them.
 */
package org.fenlario.cas.driver.donghai;

import org.fenlario.core.GlobalProperty;
import org.fenlario.core.GlobalPropertyDefinition;

@GlobalPropertyDefinition
public class DongHaiCasGlobalProperty {
    @GlobalProperty(name = "SSO_URL", defaultValue = "10.26.3.90@7006/tcp")
    public static String SSO_URL;

    @GlobalProperty(name = "SSO_APP_ID", defaultValue = "YOUR_SSO_APP_ID")
    public static String SSO_APP_ID;

    @GlobalProperty(name = "SSO_ZHLX", defaultValue = "998")
    public static String SSO_ZHLX;

    @GlobalProperty(name = "SSO_MMLX", defaultValue = "998")
    public static String SSO_MMLX;

    @GlobalProperty(name = "SSO_UID_TYPE", defaultValue = "1")
    public static String SSO_UID_TYPE;
}
