/*
 * Keys for the CAS login type and its driver-type property.
 */
package org.fenlario.cas;

public interface CasConstant {
    String SERVICE_ID = "cas";
    String LOGIN_TYPE = "cas";

    String DRIVER_TYPE = "CAS.DRIVER.TYPE";
}
