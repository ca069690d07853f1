/*
 * Around closure whose run calls fail_aroundBody4 with the completion from args[0] and the
 * ErrorCode kept at state[1], forwarding that error to the caller's completion.
 */
package org.fenlario.cas;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class CasLoginBackend$1$AjcClosure5 extends AroundClosure {
   public CasLoginBackend$1$AjcClosure5(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      CasLoginBackend$1.fail_aroundBody4((CasLoginBackend$1)args[0], (ErrorCode)state[1]);
      return null;
   }
}
