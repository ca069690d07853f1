// Plain stand-in for the host platform's class of this name: only what the CAS plug-in calls.
package org.fenlario.iam2;

import org.fenlario.core.db.Q;
import org.fenlario.iam2.entity.IAM2VirtualIDVO;
import org.fenlario.iam2.entity.IAM2VirtualIDVO_;

public class LoginIAM2VirtualIDSessionHelper {
    /**
     * Whether the virtual ID of this uuid logs in to the platform.
     */
    public static boolean loginPlatform(String virtualIDUuid) {
        IAM2VirtualIDVO vid = Q.New(IAM2VirtualIDVO.class).eq(IAM2VirtualIDVO_.uuid, virtualIDUuid).find();
        return vid != null && vid.isPlatform();
    }
}
