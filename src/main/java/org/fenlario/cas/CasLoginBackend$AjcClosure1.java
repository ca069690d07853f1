/*
 * Around closure whose run calls login_aroundBody0 with the backend, login context, completion and
 * join point stored at state[0] through state[3], in the order login packs them.
 */
package org.fenlario.cas;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.identity.login.LoginContext;

public class CasLoginBackend$AjcClosure1 extends AroundClosure {
   public CasLoginBackend$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      CasLoginBackend.login_aroundBody0((CasLoginBackend)state[0], (LoginContext)state[1], (ReturnValueCompletion)state[2], (JoinPoint)state[3]);
      return null;
   }
}
