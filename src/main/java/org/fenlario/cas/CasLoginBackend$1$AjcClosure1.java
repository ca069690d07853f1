/*
 * Around closure whose run calls success_aroundBody0 on the CasLoginBackend$1 passed in args[0],
 * the body that resolves the virtual ID.
 */
package org.fenlario.cas;

import org.aspectj.runtime.internal.AroundClosure;

public class CasLoginBackend$1$AjcClosure1 extends AroundClosure {
   public CasLoginBackend$1$AjcClosure1(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      CasLoginBackend$1.success_aroundBody0((CasLoginBackend$1)args[0]);
      return null;
   }
}
