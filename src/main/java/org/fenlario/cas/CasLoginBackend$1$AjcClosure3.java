/*
 * Around closure whose run calls success_aroundBody2 on the CasLoginBackend$1 in args[0], which
 * wraps success_aroundBody0 in the single-call aspect.
 */
package org.fenlario.cas;

import org.aspectj.runtime.internal.AroundClosure;

public class CasLoginBackend$1$AjcClosure3 extends AroundClosure {
   public CasLoginBackend$1$AjcClosure3(Object[] args) {
      super(args);
   }

   public Object run(Object[] args) {
      Object[] state = this.state;
      CasLoginBackend$1.success_aroundBody2((CasLoginBackend$1)args[0]);
      return null;
   }
}
