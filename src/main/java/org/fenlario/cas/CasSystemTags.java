/*
 * Declares a system tag with the pattern driver::{cas} on AccountVO, whose one token is named cas.
 */
package org.fenlario.cas;

import org.fenlario.header.identity.AccountVO;
import org.fenlario.tag.PatternedSystemTag;

public class CasSystemTags {
    public static final String CAS_DRIVER_TOKEN = "cas";

    public static final PatternedSystemTag CAS_DRIVER = new PatternedSystemTag(String.format("driver::{%s}", CAS_DRIVER_TOKEN), AccountVO.class);
}
