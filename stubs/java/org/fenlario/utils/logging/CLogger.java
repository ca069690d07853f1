// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.utils.logging;

import java.util.logging.Logger;

public class CLogger {
    private final Logger logger;

    public CLogger(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void info(String msg) {
        logger.info(msg);
    }

    public void error(String msg) {
        logger.severe(msg);
    }
}
