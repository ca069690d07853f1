/*
 * Pluggable credential checker that reports through a Completion and names its type.
 */
package org.fenlario.cas.driver;

import org.fenlario.header.core.Completion;

public interface CasDriver {
    void verification(String name, String pwd, Completion completion);

    String getType();
}
