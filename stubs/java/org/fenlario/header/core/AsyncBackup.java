// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.header.core;

public interface AsyncBackup {
}
