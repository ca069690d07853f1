// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.header.rest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RestResponse {
    String[] fieldsTo();
}
